/*
 * Capitalizes a name typed into an empty field: only while the document is empty is the text
 * trimmed, dropped if blank, and given an uppercase first character.
 */
package libreria.model;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class NomeCognomeDocument extends AbstractDocument {

	public void insertString(int offs, String testo, AttributeSet attributes) throws BadLocationException {
		if (getLength()==0){
			testo=testo.trim();
			if (testo.length()==0){
				return;
			}
            //Converte il primo carattere in maiuscolo.
			testo=testo.substring(0, 1).toUpperCase().concat(testo.substring(1, testo.length()));
		}
		super.insertString(offs, testo, attributes );
	}
}
