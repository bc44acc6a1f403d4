package torsaNo.view.pannelli;

import javax.swing.JComponent;

import torsaNo.view.beans.DateTextField;
import torsaNo.view.beans.NomeCognomeTextField;

/**
 * Scheda 7 dei dati specifici della causa: autorizzazioni per il minore (oggetti 413010, 413017,
 * 413018). Il ricorso e' del genitore o del tutore: chiede cognome, nome e data di nascita del
 * minore nel cui interesse si chiede l'autorizzazione.
 */
public class PannelloDatiSpecificiCausa7 extends PannelloDatiSpecificiCausaCampi {
	public static final String COGNOME_MINORE = "CognomeMinore";
	public static final String NOME_MINORE = "NomeMinore";
	/**
	 * DataNascita is also used by scheda 5. The two tags stay distinct only because their parent
	 * elements differ.
	 */
	public static final String DATA_NASCITA = "DataNascita";

	// nomi e descrizioni dei campi, nell'ordine di getCampo e dello schermo
	private static final String[] NOMI = { COGNOME_MINORE, NOME_MINORE, DATA_NASCITA };
	private static final String[] DESCRIZIONI = { "Cognome del minore", "Nome del minore", "Data di nascita" };
	/**
	 * Pixel widths in the order of NOMI; the base lays them out at x 210.
	 */
	private static final int[] LARGHEZZE = { 250, 250, 80 };

	public PannelloDatiSpecificiCausa7() {
		super("PannelloDatiSpecificiCausa7", NOMI, DESCRIZIONI, LARGHEZZE, "DatiAggiuntiviMinore", "Dati del minore");
	}

	protected JComponent[] creaCampi() {
		NomeCognomeTextField cognomeMinore = new NomeCognomeTextField();
		cognomeMinore.setObbligatorio(true);
		cognomeMinore.setDescrizione(DESCRIZIONI[0]);
		NomeCognomeTextField nomeMinore = new NomeCognomeTextField();
		nomeMinore.setObbligatorio(true);
		nomeMinore.setDescrizione(DESCRIZIONI[1]);
		DateTextField dataNascita = new DateTextField();
		// All three fields are mandatory, so every label is drawn in dark red.
		dataNascita.setObbligatorio(true);
		dataNascita.setDescrizione(DESCRIZIONI[2]);
		return new JComponent[] { cognomeMinore, nomeMinore, dataNascita };
	}

	public String getTitolo() {
		return "DATI SPECIFICI DELLA CAUSA (AUTORIZZAZIONI PER IL MINORE)";
	}
}
