package libreria.util;

/**
 * Estensione del concetto di StringBuffer. StringBuffer e' final, quindi
 * questa classe lo contiene e gli delega le operazioni.
 *
 */
public class MyStringBuffer {

  /**
   * Built in the constructor. A null testo makes new StringBuffer throw NullPointerException.
   */
  private StringBuffer buffer = null;

  /**
   * Costruttore a partire da una stringa.
   *
   * @param testo il contenuto iniziale
   */
  public MyStringBuffer(String testo) {buffer = new StringBuffer(testo);}

  /**
   * Inserisce la stringa nella posizione indicata.
   *
   * @param offset la posizione di inserimento, fra 0 e la lunghezza
   * @param testo la stringa da inserire
   * @return questo MyStringBuffer
   */
  public MyStringBuffer insert(int offset, String testo) {
    // An offset outside 0..length makes StringBuffer throw StringIndexOutOfBoundsException.
    // Returning this allows chaining, e.g. insert(0, "a").insert(1, "b").
    buffer.insert(offset, testo);
    return this;
  }

  public String toString() {return buffer.toString();}
}
