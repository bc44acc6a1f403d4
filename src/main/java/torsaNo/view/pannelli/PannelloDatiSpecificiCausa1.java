package torsaNo.view.pannelli;

import javax.swing.JComponent;

import torsaNo.view.beans.DateTextField;
import torsaNo.view.beans.MyTextField;

/**
 * Scheda 1 dei dati specifici della causa: procedimenti possessori e di nunciazione (oggetti
 * 03xxxx). Chiede il bene conteso e la data del fatto (spoglio, turbativa o inizio della nuova
 * opera), da cui decorre l'anno utile per l'azione; la data e' facoltativa perche' manca nella
 * denuncia di danno temuto.
 */
public class PannelloDatiSpecificiCausa1 extends PannelloDatiSpecificiCausaCampi {
	public static final String UBICAZIONE_BENE = "UbicazioneBene";
	public static final String DATA_FATTO = "DataFatto";

	// nomi e descrizioni dei campi, nell'ordine di getCampo e dello schermo
	private static final String[] NOMI = { UBICAZIONE_BENE, DATA_FATTO };
	private static final String[] DESCRIZIONI = { "Ubicazione del bene", "Data del fatto" };
	/**
	 * Pixel widths of the fields, in the same order as NOMI. The base places every field at x 210.
	 */
	private static final int[] LARGHEZZE = { 440, 80 };

	public PannelloDatiSpecificiCausa1() {
		// "DatiAggiuntiviPossessori" is the XML element that holds one child for each name in
		// NOMI.
		super("PannelloDatiSpecificiCausa1", NOMI, DESCRIZIONI, LARGHEZZE, "DatiAggiuntiviPossessori", "Dati dei procedimenti possessori e di nunciazione");
	}

	protected JComponent[] creaCampi() {
		MyTextField ubicazioneBene = new MyTextField();
		ubicazioneBene.setObbligatorio(true);
		ubicazioneBene.setDescrizione(DESCRIZIONI[0]);
		// Not mandatory: if left empty it is written as "" and its label stays black.
		DateTextField dataFatto = new DateTextField();
		dataFatto.setDescrizione(DESCRIZIONI[1]);
		return new JComponent[] { ubicazioneBene, dataFatto };
	}

	public String getTitolo() {
		return "DATI SPECIFICI DELLA CAUSA (PROCEDIMENTI POSSESSORI E DI NUNCIAZIONE)";
	}
}
