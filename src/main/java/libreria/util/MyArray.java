package libreria.util;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

/**
 * Estensione del concetto di array.
 *
 */
public class MyArray implements Cloneable {

  private Object[] array = null;
  /**
   * This is the element class for every new backing array, so results of insert, replace and
   * delete keep the same runtime component type.
   */
  private Class type = null;

  /**
   * Costruttore di default
   */
  public MyArray() {this(new Object[0]);}

  /**
   * Costruttore di array di oggetti (Object[]).
   *
   * @param array l'array
   */
  public MyArray(Object[] array) {this(array,  array.getClass().getComponentType());}

  /**
   * Costruttore di array di oggetti (Object[]).
   *
   * @param array l'array
   * @param type la classe degli elementi dell'array
   */
  public MyArray(Object[] array, Class type) {
    this.type = type;
    // The passed array is copied, so later changes made by the caller to it do not reach this
    // object.
    this.array = getCopy(array, type);
  }

  /**
   * Costruttore di array di stringhe (String[]).
   *
   * @param array l'array
   */
  public MyArray(String[] array) {this(array, array.getClass().getComponentType());}

  /**
   * Costruttore di un array vuoto del tipo indicato.
   *
   * @param type la classe degli elementi dell'array
   */
  public MyArray(Class type) {this(newInstance(type, 0));}

  /**
   * Aggiunge un array al array corrente.
   *
   * @param anotherArray l'array da aggiungene
   */
  public MyArray append(Object[] anotherArray) {return insert(anotherArray, array.length);}

  /**
   * Aggiunge un object al array corrente.
   *
   * @param anotherElement l'elemento da aggiungene
   */
  public MyArray append(Object anotherElement) {return append(new Object[]{anotherElement});}

  /**
   * Metodo per accedere l'array corrente.
   *
   * @return l'array corrente
   */
  public Object[] arrayValue() {return array;}

  /**
   * Costrutore di array char[] da array byte[].
   *
   * @param b        l'array di byte
   */
  static public char[] byteToChar(byte[] b) {return byteToChar(b, 0, b.length);}

  /**
   * Costrutore di array char[] da array byte[].
   *
   * @param bytes    l'array di byte
   * @param start    la posizione iniziale per la conversione da array byte[]
   * @param length   il numero di byte per la conversione da array byte[]
   */
  static public char[] byteToChar(byte[] bytes, int start, int length) {
    char[] value;
    int count = 0;

    CharsetDecoder btc = Charset.defaultCharset().newDecoder();
    // The buffer is sized for the worst case. For example, 10 bytes at up to 2 chars per byte
    // gives 20 slots.
    int estCount = (int) Math.ceil(btc.maxCharsPerByte() * length);
    value = new char[estCount];
    CharBuffer out = CharBuffer.wrap(value);
    // On malformed input decode stops and reports it instead of throwing: the chars converted so
    // far are kept and the rest is dropped. No exception reaches the caller.
    if (!btc.decode(ByteBuffer.wrap(bytes, start, length), out, true).isError()) {
      // Flush writes any chars the decoder still holds after the last input byte.
      btc.flush(out);
    }
    count = out.position();
    // riduce l'array alla dimensione effettiva dei caratteri convertiti
    if (count < estCount) {
      char[] result = new char[count];
      System.arraycopy(value, 0, result, 0, count);
      value = result;
    }

    return value;
  }

  /**
   * Viene clonato l'array corrente
   */
  public Object clone() {return new MyArray(array);}

  /**
   * Rimuove la parte di array compresa fra la posizione start e end
   */
  public MyArray delete(int start, int end) {
    // end - start is the number of elements removed, so start must not exceed end.
    if (start > end) {throw new IllegalArgumentException();}

    Object[] temp = newInstance(type, array.length - (end - start));
    System.arraycopy(array, 0, temp, 0, temp.length);
    System.arraycopy(array, start + end - start, temp, start, array.length - end);
    array = temp;

    return this;
  }

  /**
   * Ritorna una copia esatta dell'array passato.
   *
   * @param anotherArray l'altro array
   * @return l'array copia esatta di quello dato in ingresso
   */
  static public Object[] getCopy(Object[] anotherArray) {return getCopy(anotherArray, Object.class);}

  /**
   * Ritorna un array di una certa classe, copia esatta dell'array passato.
   *
   * @param anotherArray l'altro array
   * @param type la classe da usare nella creazione dell'array da ritornare
   * @return l'array copia esatta di quello dato in ingresso
   */
  static public Object[] getCopy(Object[] anotherArray, Class type) {
    // The result uses the given type, so arraycopy throws ArrayStoreException if an element is not
    // an instance of it.
    Object[] result = newInstance(type, anotherArray.length);
    System.arraycopy(anotherArray, 0, result, 0, result.length);
    return result;
  }

  /**
   * Ritorna l'indice della prima apparizione di un Object all'interno
   * dell'array corrente.
   *
   * @param obj l'oggetto da cercare all'interno dell'array
   * @return l'indice della prima apparizione all'interno dell'array corrente
   */
  public int indexOf(Object obj) {
    for (int i = 0; i < array.length; i++) {
      // The element's equals is called, so a null element throws NullPointerException. A null obj
      // matches nothing and gives -1.
      if (array[i].equals(obj)) return i;
    }

    return -1;
  }

  /**
   * Inserisce l'array dato in ingresso nella posizione indicata
   * dall'indice.
   *
   * @param anotherArray l'altro array
   * @param index l'indice nella quale deve cominciare l'array da inserire
   */
  public MyArray insert(Object[] anotherArray, int index) {
    // An index equal to the length is allowed and appends at the end.
    if (index < 0)
      throw new IllegalArgumentException("L'indice non puo' essere minore di zero");
    if (index > array.length)
      throw new IllegalArgumentException("L'indice non puo' essere maggiore al numero degli elementi dell'array corrente");

    // Inserting is a replace of the empty range [index, index), so no existing element is removed.
    return replace(index, index, anotherArray);
  }

  /**
   * Inserisce l'elemento dato in ingresso nella posizione indicata
   * dall'indice.
   *
   * @param anotherElement l'elemento da inserire
   * @param index l'indice nella quale deve essere inserito l'elemento
   */
  public MyArray insert(Object anotherElement, int index) {return insert(new Object[]{anotherElement}, index);}

  /**
   * Ritorna l'indice dell'ultima apparizione di un Object all'interno
   * dell'array corrente.
   *
   * @param obj l'object da cercare all'interno dell'array
   * @return l'indice dell'ultima apparizione all'interno dell'array corrente
   */
  public int lastIndexOf(Object obj) {
    for (int i = array.length - 1; i >= 0; i--) {
      // As in indexOf, a null element throws NullPointerException.
      if (array[i].equals(obj)) return i;
    }

    return -1;
  }

  /**
   * Ritorna la lunghezza dell'array
   */
  public int length() {return array.length;}

  /**
   * Crea un nuovo array del tipo e della lunghezza indicati.
   */
  static private Object[] newInstance(Class type, int length) {
    // A primitive type would yield a primitive array and this cast would fail with
    // ClassCastException.
    return (Object[]) Array.newInstance(type, length);
  }

  /**
   * Ritorna una sottoparte dell'array corrente a partire da un indice
   * iniziale.
   *
   * @param start l'indice iniziale
   * @return una parte dell'array corrente a partire dalla posizione start
   */
  public MyArray subArray(int start) {return subArray(start, length());}

  /**
   * Ritorna una sottoparte dell'array corrente a partire da un indice
   * iniziale ed un indice finale.
   *
   * @param start l'indice iniziale
   * @param end l'indice finale
   * @return una parte dell'array corrente a partire dalla posizione start
   */
  public MyArray subArray(int start, int end) {return new MyArray(subArray(array, type, start, end));}

  /**
   * Ritorna una stringa (String) vista come insieme degli elementi dell'array
   * corrente.
   *
   * @return la stringa rappresentante l'array corrente
   */
  public String toString() {
    StringBuffer result = new StringBuffer();

    for (int i = 0; i < array.length; i++) {
      result.append(", ").append(array[i]);
    }

    // Each element is preceded by ", ", and substring(2) drops the first separator. For example
    // {a, b} builds ", a, b" and returns "a, b". An empty array gives "".
    return result.length() == 0 ? "" : result.toString().substring(2);
  }

  /**
   * Ritorna una stringa (String) vista come insieme degli elementi
   * dell'array dato in input.
   *
   * @return la stringa rappresentante l'array dato
   */
  static public String toString(Object[] array) {return toString(array, 0, array.length);}

  /**
   * Ritorna una stringa (String) vista come insieme degli elementi
   * della parte indicata dell'array passato in input.
   *
   * @return la stringa rappresentante la parte dell'array dato
   */
  static public String toString(Object[] array, int start) {return toString(array, start, array.length);}

  /**
   * Ritorna una stringa (String) vista come insieme degli elementi
   * della parte indicata dell'array passato in input.
   *
   * @return la stringa rappresentante la parte dell'array dato
   */
  static public String toString(Object[] array, int start, int end) {
    // The first element is read before the loop, so start must be a valid index and an empty range
    // throws. A null element throws NullPointerException. The separator here is "," with no space,
    // unlike the instance toString.
    StringBuffer result = new StringBuffer(array[start].toString());

    for (int i = start + 1; i < end; i++) {
      result.append(",").append(array[i].toString());
    }

    return result.toString();
  }

  /**
   * Ritorna l'elemento di posizione indicata da indice dell'
   * array corrente.
   *
   * @param indice l'indice dell'elemento da riornare
   * @return l'elemento dell'array corrente
   */
  public Object get(int indice) {return array[indice];}

  /**
   * Rimpiazza l'array indicato tra l'indice di partenza
   * e l'indice finale, con l'array di ingresso.
   *
   * @param start L'indice iniziale dal quale cominciare a rimpiazzare
   * @param end L'indice finale con cui rimpiazzare
   * @param anotherArray l'altro array
   */
  public MyArray replace(int start, int end, Object[] anotherArray) {
    // The new length is the old length minus the replaced range plus the inserted elements. For
    // example, length 5 with [1,3) replaced by 4 elements gives 5 - 2 + 4 = 7.
    Object[] temp = newInstance(type, array.length - (end - start) + anotherArray.length);
    System.arraycopy(array, 0, temp, Math.max(0, start - array.length), start);
    // The inserted elements occupy positions start to start + anotherArray.length - 1.
    System.arraycopy(anotherArray, 0, temp, start, anotherArray.length);
    // The old tail from end onward follows the inserted elements and fills the rest of the new
    // array.
    System.arraycopy(array, end, temp, start + anotherArray.length, temp.length - (start + anotherArray.length));
    array = temp;
    return this;
  }

  /**
   * Setta l'elemento dell'array corrente.
   *
   * @param indice l'indice dell'elemento da settare
   * @param obj l'oggetto da mettere al posto di quello di indice indice
   */
  public void set(int indice, Object obj) {array[indice] = obj;}


  /**
   * Proietta l'array di oggetto (Object[]), dato in ingresso, in un array di
   * oggetti selezionati (Object[] selezione).
   *
   * @param array l'array da cui estrarre il sotto set di oggetti
   * @param start l'indice di inizio per l'array
   * @param end l'indice di fine per l'array
   * @return l'array di oggetti Object[] contenente la selezione dell'array
   */
  static public Object[] subArray(Object[] array, int start, int end) {return subArray(array, Object.class, start, end);}

  /**
   * Proietta l'array di oggetto (Object[]), dato in ingresso, in un array di
   * oggetti selezionati (Object[] selezione).
   *
   * @param array l'array da cui estrarre il sotto set di oggetti
   * @param type la classe da usare nella creazione dell'array da ritornare
   * @param start l'indice di inizio per l'array
   * @param end l'indice di fine per l'array
   * @return l'array di oggetti Object[] contenente la selezione dell'array
   */
  static public Object[] subArray(Object[] array, Class type, int start, int end) {
    if (start < 0)
      throw new IllegalArgumentException("L'indice della posizione iniziale non puo' essere minore di zero");
    if (end < 0)
      throw new IllegalArgumentException("L'indice della posizione finale non puo' essere minore di zero");
    if (start > end)
      throw new IllegalArgumentException("L'indice della posizione iniziale non puo' essere maggiore dell'indice della posizione finale");
    // start equal to the length is allowed and gives an empty selection when end equals it too.
    if (start > array.length)
      throw new IllegalArgumentException("L'indice della posizione iniziale non puo' essere maggiore o uguale al numero degli elementi dell'array corrente");
    if (end > array.length)
      throw new IllegalArgumentException("L'indice della posizione finale non puo' essere maggiore o uguale al numero degli elementi dell'array corrente");

    // end is exclusive: start 2 and end 5 give 3 elements.
    Object[] selection = newInstance(type, end - start);

    System.arraycopy(array, start, selection, 0, selection.length);

    return selection;
  }
}
