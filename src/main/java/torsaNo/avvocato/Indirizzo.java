/*
 * Holds one address (description, postal code, city, province), set only by the constructor;
 * FileDatiAvvocato stores it as the child elements Descrizione, Cap, Citta and Provincia.
 */
package torsaNo.avvocato;

/**
 * Indirizzo di domicilio dell'avvocato.
 */
public class Indirizzo {
	private String descrizione = null;
	private String cap = null;
	private String citta = null;
	private String provincia = null;

	public Indirizzo(String descrizione, String cap, String citta, String provincia) {
		this.descrizione = descrizione;
		this.cap = cap;
		this.citta = citta;
		this.provincia = provincia;
	}

	public String getCap() {
		return cap;
	}

	public String getCitta() {
		return citta;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public String getProvincia() {
		return provincia;
	}
}
