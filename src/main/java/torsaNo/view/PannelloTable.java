package torsaNo.view;

import torsaNo.avvocato.Indirizzo;

/**
 * Tabella delle righe inserite con una DialogInserimento: altri soggetti, altri avvocati o, con
 * una riga per Indirizzo (descrizione, cap, citta', provincia), gli indirizzi dell'avvocato.
 */
public class PannelloTable extends PannelloTableGenerale {

	public PannelloTable(String tipoSoggetto) {
		super(tipoSoggetto);
	}

	private static Indirizzo toIndirizzo(String[] riga) {
		// Column order is descrizione, cap, citta', provincia, matching setValori; a row with
		// under four cells throws.
		return new Indirizzo(riga[0], riga[1], riga[2], riga[3]);
	}

	/**
	 * Restituisce l'indirizzo della riga selezionata come primo elemento, o null senza selezione.
	 */
	public Indirizzo[] getIndirizzoImpostato() {
		String[] riga = getValoreImpostato();
		// Always exactly one element when a row is selected, never an empty array.
		return riga == null ? null : new Indirizzo[] { toIndirizzo(riga) };
	}

	/**
	 * Restituisce gli indirizzi di tutte le righe.
	 */
	public Indirizzo[] getIndirizzoValori() {
		String[][] valori = getValori();
		Indirizzo[] indirizzi = new Indirizzo[valori.length];
		for (int i = 0; i < valori.length; i++)
			indirizzi[i] = toIndirizzo(valori[i]);
		return indirizzi;
	}

	public void setTitolo(String titolo) {
		getDialog().setTitolo(titolo);
	}

	public void setValori(Indirizzo[] indirizzi) {
		// Each Indirizzo becomes one row, so getIndirizzoValori returns them in the same order.
		String[][] valori = new String[indirizzi.length][];
		for (int i = 0; i < indirizzi.length; i++)
			valori[i] = new String[] { indirizzi[i].getDescrizione(), indirizzi[i].getCap(), indirizzi[i].getCitta(), indirizzi[i].getProvincia() };
		setValori(valori);
	}
}
