/*
 * Free-text field; without an argument it keeps Swing's plain document, so any text counts as
 * correct.
 */
package torsaNo.view.beans;

import javax.swing.text.Document;

/**
 * Campo di testo libero.
 */
public class MyTextField extends AbstractTextField {

	public MyTextField() {
		super();
	}

	public MyTextField(Document documento) {
		super(documento);
	}
}
