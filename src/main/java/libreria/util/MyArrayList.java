package libreria.util;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Estensione del concetto di ArrayList.
 *
 */
public class MyArrayList extends ArrayList {

  /**
   * Costruttore di default
   */
  public MyArrayList() {
    super();
  }

  /**
   * Costruttore a partire da un array di Object
   */
  public MyArrayList(Object[] elementData) {
    // The array is only wrapped here. The ArrayList constructor then copies its elements.
    super(arrayToCollection(elementData));
  }

  /**
   * Costruttore con una capacita' iniziale.
   */
  public MyArrayList(int initialCapacity) {
    super(initialCapacity);
  }

  /**
   * Costruttore a partire da una collezione.
   */
  public MyArrayList(Collection c) {
    super(c);
  }

  /**
   * Aggiunge un array di Object alla lista corrente.
   *
   * @param elementData l'array da aggiungene
   */
  public boolean addAll(Object[] elementData) { return addAll(arrayToCollection(elementData)); }

  /**
   * Ritorna una collezione contenente gli elemeti di un array dato.
   *
   * @param array l'array da cui ritornare la relativa collezione
   */
  static public Collection arrayToCollection(final Object[] array) {
    // This is a live view over the array: size and iteration read it directly, so later changes to
    // the array show through.
    return new AbstractCollection() {

      public Iterator iterator() {
        return new Iterator() {

          private int index = 0;

          public boolean hasNext() { return index < array.length; }

          public Object next() { return array[index++]; }

          // The array cannot shrink, so the slot of the element last returned by next is nulled.
          public void remove() { array[index - 1] = null; }

        };

      }

      public int size() { return array.length; }

    };

  }

  /**
   * Ritorna un ArrayList di una sottoparte dell'ArrayList corrente.
   *
   * @param start l'indice della posizione iniziale
   * @return l'ArrayList della sottoparte corrente
   */
  public MyArrayList subMyArrayList(int start) {
    return subMyArrayList(start, size());
  }
  /**
   * Ritorna un ArrayList di una sottoparte dell'ArrayList corrente.
   *
   * @param start l'indice della posizione iniziale
   * @param end l'indice della posizione finale (esclusa)
   * @return l'ArrayList della sottoparte corrente
   */
  public MyArrayList subMyArrayList(final int start, final int end) {
    return new MyArrayList(new AbstractCollection() {

      public Iterator iterator() { return new Iterator() {

          private int index = start;

          public boolean hasNext() { if (index < end) return true; else return false; }

          // Elements are read through get at iteration time, so an index at or past size() throws
          // IndexOutOfBoundsException.
          public Object next() { return get(index++); }

          public void remove() {}

        };

      }

      // end is exclusive. If end is less than start the size is negative.
      public int size() { return end - start; }

    });

  }

  /**
   * Converte l'ArrayList corrente in un array del tipo indicato.
   */
  public Object[] toArray(Class type)  {
    // The list's elements are copied into an array of the given type. An element that is not an
    // instance of it causes ArrayStoreException.
    return ((MyArray) new MyArray(toArray(), type).clone()).arrayValue();
  }

}
