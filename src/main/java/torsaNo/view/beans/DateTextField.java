package torsaNo.view.beans;

import libreria.model.DateDocument;

/**
 * Campo per le date nella forma gg/mm/aaaa.
 */
public class DateTextField extends AbstractTextField {

	public DateTextField() {
		// All input rules and the mask come from DateDocument, not from this class.
		super(new DateDocument());
	}

	/**
	 * Finche' il campo mostra solo la maschera "__/__/____" il suo testo e' vuoto.
	 */
	public String getText() {
		return isValorizzato() ? super.getText() : "";
	}
}
