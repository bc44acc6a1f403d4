package torsaNo.model.beans;

/**
 * Classe di un bene immobile letta da Classi_IMC.xml, Classi_IMN.xml o Classi_IMM.xml: codice e descrizione.
 */
public class TipoClasse {

	private String codice = null;
	private String descrizione = null;

	/**
	 * Kept as read, null included; two distinct instances never compare equal by content.
	 */
	public TipoClasse(String codice, String descrizione) {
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
