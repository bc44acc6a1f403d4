package torsaNo.view.beans;

import libreria.model.NomeCognomeDocument;

/**
 * Campo per nomi e cognomi: la prima lettera viene resa maiuscola.
 */
public class NomeCognomeTextField extends MyTextField {

	public NomeCognomeTextField() {
		// Only the document differs from MyTextField; no initial text is set.
		super(new NomeCognomeDocument());
	}
}
