/*
 * Holds one lawyer's personal data, which FileDatiAvvocato reads from and writes to XML: names,
 * codes, notes, a list of addresses and a selected address. Values are set only by the constructor
 * and read through getters. The selected address is its own object, not a position in the list,
 * and gets its own XML element.
 */
package torsaNo.avvocato;

/**
 * Dati personali dell'avvocato: gli indirizzi e, fra questi, quello selezionato.
 */
public class Avvocato {
	private String cognome = null;
	private String nome = null;
	private String codiceFiscale = null;
	private String numeroIscrizioneAlbo = null;
	private String codiceIdentificativo = null;
	private Indirizzo indirizzoSelezionato = null;
	/**
	 * The constructor stores the caller's array as is and getIndirizzi returns that same array, so
	 * a change to its elements is seen by both.
	 */
	private Indirizzo[] indirizzi = null;
	private String note = null;

	public Avvocato(String cognome, String nome, String codiceFiscale, String numeroIscrizioneAlbo, String codiceIdentificativo,
			Indirizzo indirizzoSelezionato, Indirizzo[] indirizzi, String note) {
		this.cognome = cognome;
		this.nome = nome;
		this.codiceFiscale = codiceFiscale;
		this.numeroIscrizioneAlbo = numeroIscrizioneAlbo;
		this.codiceIdentificativo = codiceIdentificativo;
		this.indirizzoSelezionato = indirizzoSelezionato;
		this.indirizzi = indirizzi;
		this.note = note;
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public String getCodiceIdentificativo() {
		return codiceIdentificativo;
	}

	public String getCognome() {
		return cognome;
	}

	public Indirizzo[] getIndirizzi() {
		return indirizzi;
	}

	public Indirizzo getIndirizzoSelezionato() {
		return indirizzoSelezionato;
	}

	public String getNome() {
		return nome;
	}

	public String getNote() {
		return note;
	}

	public String getNumeroIscrizioneAlbo() {
		return numeroIscrizioneAlbo;
	}
}
