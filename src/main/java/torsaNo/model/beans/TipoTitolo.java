package torsaNo.model.beans;

/**
 * Tipo di titolo esecutivo letto da TipiTitolo.xml: codice e descrizione.
 */
public class TipoTitolo {

	private String codice = null;
	private String descrizione = null;

	/**
	 * Stored unchanged, null allowed; equals stays Object's, so comparing by content means
	 * comparing codice.
	 */
	public TipoTitolo(String codice, String descrizione) {
		this.codice = codice;
		this.descrizione = descrizione;
	}

	public String getCodice() {
		return codice;
	}

	public String getDescrizione() {
		return descrizione;
	}
}
