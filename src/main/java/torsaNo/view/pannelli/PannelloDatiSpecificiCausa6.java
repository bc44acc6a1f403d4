package torsaNo.view.pannelli;

import javax.swing.JComponent;

import torsaNo.view.beans.DateTextField;
import torsaNo.view.beans.NomeCognomeTextField;

/**
 * Scheda 6 dei dati specifici della causa: successioni (oggetti 420300, 420302, 420304, 420340,
 * 420999). Il procedimento riguarda l'eredita' di una persona che non e' parte: ne chiede cognome,
 * nome e data del decesso, che apre la successione.
 */
public class PannelloDatiSpecificiCausa6 extends PannelloDatiSpecificiCausaCampi {
	public static final String COGNOME_DEFUNTO = "CognomeDefunto";
	public static final String NOME_DEFUNTO = "NomeDefunto";
	/**
	 * These strings are both the component names and the XML tags under
	 * "DatiAggiuntiviSuccessione".
	 */
	public static final String DATA_DECESSO = "DataDecesso";

	// nomi e descrizioni dei campi, nell'ordine di getCampo e dello schermo
	private static final String[] NOMI = { COGNOME_DEFUNTO, NOME_DEFUNTO, DATA_DECESSO };
	private static final String[] DESCRIZIONI = { "Cognome del defunto", "Nome del defunto", "Data del decesso" };
	/**
	 * Must have the same length as NOMI, because the base indexes the two arrays together.
	 */
	private static final int[] LARGHEZZE = { 250, 250, 80 };

	public PannelloDatiSpecificiCausa6() {
		super("PannelloDatiSpecificiCausa6", NOMI, DESCRIZIONI, LARGHEZZE, "DatiAggiuntiviSuccessione", "Dati del defunto");
	}

	protected JComponent[] creaCampi() {
		NomeCognomeTextField cognomeDefunto = new NomeCognomeTextField();
		cognomeDefunto.setObbligatorio(true);
		cognomeDefunto.setDescrizione(DESCRIZIONI[0]);
		NomeCognomeTextField nomeDefunto = new NomeCognomeTextField();
		nomeDefunto.setObbligatorio(true);
		nomeDefunto.setDescrizione(DESCRIZIONI[1]);
		DateTextField dataDecesso = new DateTextField();
		// Mandatory like the names: an empty date is reported together with them.
		dataDecesso.setObbligatorio(true);
		dataDecesso.setDescrizione(DESCRIZIONI[2]);
		return new JComponent[] { cognomeDefunto, nomeDefunto, dataDecesso };
	}

	public String getTitolo() {
		return "DATI SPECIFICI DELLA CAUSA (SUCCESSIONI: DATI DEL DEFUNTO)";
	}
}
