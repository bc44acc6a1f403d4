package libreria.io;

/**
 * Costanti di utilita' per i file.
 *
 */
public class MyFile {

	/**<code>String</code> Separatore di riga del sistema, per esempio "\n" o "\r\n".*/
	public static final String lineSeparator = System.getProperty("line.separator");
}
