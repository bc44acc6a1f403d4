package libreria.model;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Documento che accetta solo lettere, cifre e spazi.
 */
public class AlfanumericDocument extends AbstractDocument {

	public void insertString(int offs, String testo, AttributeSet attributes) throws BadLocationException {
		// Un testo con anche un solo carattere non valido viene rifiutato per intero con un beep.
		for (int i = 0; i < testo.length(); i++) {
			// Character.isLetterOrDigit also accepts accented and other Unicode letters. Tabs,
			// newlines and punctuation make the whole insert fail.
			if (!Character.isLetterOrDigit(testo.charAt(i)) && testo.charAt(i) != ' ') {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
		}
		super.insertString(offs, testo, attributes);
	}
}
