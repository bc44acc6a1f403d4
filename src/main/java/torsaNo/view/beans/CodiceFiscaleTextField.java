package torsaNo.view.beans;

import libreria.model.CodiceFiscaleDocument;

/**
 * Campo per il codice fiscale: e' corretto solo se il carattere di controllo torna.
 */
public class CodiceFiscaleTextField extends AbstractTextField {

	public CodiceFiscaleTextField() {
		// The document is used as given; no initial text is set.
		super(new CodiceFiscaleDocument());
	}
}
