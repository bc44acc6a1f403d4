package libreria.model;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

import libreria.util.MyString;

/**
 * Documento che accetta solo cifre.
 */
public class NumericDocument extends AbstractDocument {

	/**
	 * Empty by default. Only the value set through setDefaultValue changes what counts as not
	 * filled in.
	 */
	private String defaultValue = "";

	/**
	 * Il valore che indica un campo non valorizzato.
	 */
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * A paste that mixes digits and letters inserts nothing at all. An empty text passes the check
	 * and is handed to super.
	 */
	public void insertString(int offs, String testo, AttributeSet attributes) throws BadLocationException {
		//Un testo che contiene caratteri non numerici viene rifiutato con un beep.
		if (!isDigit(testo))
			Toolkit.getDefaultToolkit().beep();
		else
			super.insertString(offs, testo, attributes);
	}

	/**
	 * Controlla se il testo e' composto solo da cifre.
	 * 
	 * @param testo <code>String</code> Testo da controllare.
	 * @return <code>boolean</code> <b>True</b> se ogni carattere e' una cifra.
	 */
	public static boolean isDigit(String testo) {
		// Character.isDigit counts non-ASCII Unicode digits too, so this is not limited to 0-9.
		return MyString.isDigit(testo);
	}

	/**
	 * Setta il valore che indica un campo non valorizzato, confrontato da isValorizzato.
	 * 
	 * @param defaultValue
	 *            <code>String</code> Nuovo valore
	 */
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
