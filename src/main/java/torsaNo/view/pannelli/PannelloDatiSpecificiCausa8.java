package torsaNo.view.pannelli;

import javax.swing.JComponent;

import torsaNo.view.beans.DateTextField;

/**
 * Scheda 8 dei dati specifici della causa: impugnativa di licenziamento individuale in primo grado
 * (oggetti 210001, 210002, 210003). Chiede la data del licenziamento, da cui decorrono i termini
 * dell'impugnazione.
 */
public class PannelloDatiSpecificiCausa8 extends PannelloDatiSpecificiCausaCampi {
	public static final String DATA_LICENZIAMENTO = "DataLicenziamento";

	// nomi e descrizioni dei campi, nell'ordine di getCampo e dello schermo
	private static final String[] NOMI = { DATA_LICENZIAMENTO };
	private static final String[] DESCRIZIONI = { "Data del licenziamento" };
	/**
	 * A single field: the base puts it on the first row, with the field at y 40 and the label at y
	 * 43.
	 */
	private static final int[] LARGHEZZE = { 80 };

	public PannelloDatiSpecificiCausa8() {
		// Written as the only child of "DatiAggiuntiviLicenziamento".
		super("PannelloDatiSpecificiCausa8", NOMI, DESCRIZIONI, LARGHEZZE, "DatiAggiuntiviLicenziamento", "Dati del licenziamento");
	}

	protected JComponent[] creaCampi() {
		DateTextField dataLicenziamento = new DateTextField();
		// Mandatory, so its label is dark red.
		dataLicenziamento.setObbligatorio(true);
		dataLicenziamento.setDescrizione(DESCRIZIONI[0]);
		return new JComponent[] { dataLicenziamento };
	}

	public String getTitolo() {
		return "DATI SPECIFICI DELLA CAUSA (LICENZIAMENTO INDIVIDUALE)";
	}
}
