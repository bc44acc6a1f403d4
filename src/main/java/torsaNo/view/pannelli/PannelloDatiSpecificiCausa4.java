package torsaNo.view.pannelli;

import javax.swing.JComponent;

import torsaNo.view.beans.DateTextField;
import torsaNo.view.beans.MyTextField;

/**
 * Scheda 4 dei dati specifici della causa: separazione consensuale (oggetto 400000). I coniugi sono
 * le parti: chiede data e comune del matrimonio, che individuano l'atto di matrimonio.
 */
public class PannelloDatiSpecificiCausa4 extends PannelloDatiSpecificiCausaCampi {
	public static final String DATA_MATRIMONIO = "DataMatrimonio";
	/**
	 * Same names as in scheda 2, so both write DataMatrimonio and ComuneMatrimonio children, but
	 * under different parent elements.
	 */
	public static final String COMUNE_MATRIMONIO = "ComuneMatrimonio";

	// nomi e descrizioni dei campi, nell'ordine di getCampo e dello schermo
	private static final String[] NOMI = { DATA_MATRIMONIO, COMUNE_MATRIMONIO };
	private static final String[] DESCRIZIONI = { "Data del matrimonio", "Comune del matrimonio" };
	private static final int[] LARGHEZZE = { 80, 300 };

	public PannelloDatiSpecificiCausa4() {
		// The element is "DatiAggiuntiviSeparazioneConsensuale"; its "desc" in the summary is
		// "Dati del matrimonio".
		super("PannelloDatiSpecificiCausa4", NOMI, DESCRIZIONI, LARGHEZZE, "DatiAggiuntiviSeparazioneConsensuale", "Dati del matrimonio");
	}

	protected JComponent[] creaCampi() {
		DateTextField dataMatrimonio = new DateTextField();
		dataMatrimonio.setObbligatorio(true);
		dataMatrimonio.setDescrizione(DESCRIZIONI[0]);
		MyTextField comuneMatrimonio = new MyTextField();
		comuneMatrimonio.setObbligatorio(true);
		comuneMatrimonio.setDescrizione(DESCRIZIONI[1]);
		return new JComponent[] { dataMatrimonio, comuneMatrimonio };
	}

	public String getTitolo() {
		return "DATI SPECIFICI DELLA CAUSA (SEPARAZIONE CONSENSUALE)";
	}
}
