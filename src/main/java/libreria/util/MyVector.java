package libreria.util;

import java.util.Arrays;
import java.util.Vector;

/**
 * Estensione del concetto di Vector.
 * Il metodo toArray() restituisce un array della classe degli elementi
 * indicata alla costruzione, per esempio Materia[] per new MyVector(Materia.class).
 *
 */
public class MyVector extends Vector {

  /**
   * La classe degli elementi, usata da toArray() per creare l'array.
   */
  private Class classeElementi = null;

  /**
   * Costruttore di un vettore di Object.
   */
  public MyVector() {this(Object.class);}

  /**
   * Costruttore di un vettore vuoto con elementi della classe indicata.
   *
   * @param classeElementi la classe degli elementi
   */
  public MyVector(Class classeElementi) {
    super();
    // Vector.add does not check this class. An element of another class is accepted and only fails
    // when toArray() builds the typed array.
    this.classeElementi = classeElementi;
  }

  /**
   * Costruttore di un vettore di stringhe che contiene gli elementi dell'array.
   *
   * @param elementi le stringhe da inserire, nello stesso ordine
   */
  public MyVector(String[] elementi) {
    // The Vector copies the elements, so later changes to the array do not show in the vector. A
    // null array throws NullPointerException.
    super(Arrays.asList(elementi));
    this.classeElementi = String.class;
  }

  /**
   * Converte il vettore in un array della classe indicata alla costruzione.
   */
  public Object[] toArray() {return toArray(classeElementi);}

  /**
   * Converte il vettore in un array del tipo indicato. Un elemento che non
   * e' istanza del tipo provoca ArrayStoreException.
   *
   * @param tipo la classe degli elementi dell'array
   */
  public Object[] toArray(Class tipo) {return new MyArray(super.toArray(), tipo).arrayValue();}
}
