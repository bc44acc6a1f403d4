package libreria.util;

/**
 * Metodi di utilita' sulle stringhe.
 *
 */
public class MyString {

  /**
   * Controlla se la stringa e' composta solo da cifre.
   *
   * @param testo la stringa da controllare
   * @return <b>true</b> se ogni carattere e' una cifra; una stringa vuota da' <b>true</b>
   */
  static public boolean isDigit(String testo) {
    // A null testo throws NullPointerException, and an empty one gives true.
    for (int i = 0; i < testo.length(); i++) {
      if (!Character.isDigit(testo.charAt(i))) return false;
    }
    return true;
  }
}
