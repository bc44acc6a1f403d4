/*
 * Cleans inserted text before it reaches AlfanumericDocument's insertion: the text is trimmed,
 * dropped if blank, and uppercased.
 */
package libreria.model;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class AlfanumericUppercaseDocument extends AlfanumericDocument {

	public void insertString(int offs , String testo, AttributeSet attributes) throws BadLocationException {
		testo=testo.trim();
		if (testo.length()==0){
			return;
		}
		//Converte il testo in maiuscolo.
		testo=testo.toUpperCase();
		super.insertString(offs, testo, attributes );
	}
}
