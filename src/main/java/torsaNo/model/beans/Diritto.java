package torsaNo.model.beans;

/**
 * Diritto su un bene immobile letto da Diritti.xml: codice e descrizione.
 */
public class Diritto {

	private String codice = null;
	private String descrizione = null;

	/**
	 * Both values are stored as given, null included; nothing is checked or trimmed.
	 */
	public Diritto(String codice, String descrizione) {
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
