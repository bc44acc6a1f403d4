package torsaNo.model.beans;

/**
 * Voce generica di un elenco (creditore, parte, bene, unita' negoziale): codice e descrizione.
 */
public class OggettoGenerico {

	private String codice = null;
	private String descrizione = null;

	/**
	 * Values are kept as passed, null included; equals is not overridden, so equality is identity.
	 */
	public OggettoGenerico(String codice, String descrizione) {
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
