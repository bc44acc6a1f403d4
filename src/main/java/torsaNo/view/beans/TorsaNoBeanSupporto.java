package torsaNo.view.beans;

import javax.swing.text.JTextComponent;

/**
 * Supporto comune ai TorsaNoBean: conserva descrizione e obbligatorieta' del campo.
 */
public class TorsaNoBeanSupporto {

	private String descrizione = "";
	private boolean obbligatorio = false;

	/**
	 * La descrizione riportata dalle label puo' tornare indietro con l'asterisco: viene tolto
	 * prima di rimetterlo, cosi' gli asterischi non si accumulano.
	 */
	public String getDescrizione() {
		// The getter rewrites the field: stored "Comune *" becomes "Comune", then " *" is added
		// back only if obligatory.
		if (descrizione != null && descrizione.endsWith("*"))
			descrizione = descrizione.substring(0, descrizione.length() - 1).trim();
		return descrizione + (obbligatorio ? " *" : "");
	}

	public boolean isObbligatorio() {
		return obbligatorio;
	}

	/**
	 * Un campo di testo e' valorizzato se contiene almeno un carattere diverso dallo spazio.
	 */
	public static boolean isValorizzato(JTextComponent textComponent) {
		// trim also drops tabs and newlines, so those alone count as empty.
		return textComponent.getText().trim().length() > 0;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public void setObbligatorio(boolean obbligatorio) {
		this.obbligatorio = obbligatorio;
	}
}
