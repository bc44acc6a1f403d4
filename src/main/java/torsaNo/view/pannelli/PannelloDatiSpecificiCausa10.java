package torsaNo.view.pannelli;

import javax.swing.JComponent;

import torsaNo.view.beans.DateTextField;
import torsaNo.view.beans.NomeCognomeTextField;

/**
 * Scheda 10 dei dati specifici della causa: dichiarazione di assenza o di morte presunta (oggetto
 * 413061). Chiede cognome e nome dello scomparso e la data delle ultime notizie, da cui decorrono
 * i termini dell'assenza e della morte presunta.
 */
public class PannelloDatiSpecificiCausa10 extends PannelloDatiSpecificiCausaCampi {
	public static final String COGNOME_SCOMPARSO = "CognomeScomparso";
	public static final String NOME_SCOMPARSO = "NomeScomparso";
	/**
	 * These strings are both the component names and the XML tags under "DatiAggiuntiviScomparso",
	 * so renaming one changes the output.
	 */
	public static final String DATA_ULTIME_NOTIZIE = "DataUltimeNotizie";

	// nomi e descrizioni dei campi, nell'ordine di getCampo e dello schermo
	private static final String[] NOMI = { COGNOME_SCOMPARSO, NOME_SCOMPARSO, DATA_ULTIME_NOTIZIE };
	private static final String[] DESCRIZIONI = { "Cognome dello scomparso", "Nome dello scomparso", "Data ultime notizie" };
	/**
	 * Pixel widths in the order of NOMI. The base indexes NOMI, DESCRIZIONI and LARGHEZZE
	 * together, so all three must have the same length.
	 */
	private static final int[] LARGHEZZE = { 250, 250, 80 };

	public PannelloDatiSpecificiCausa10() {
		super("PannelloDatiSpecificiCausa10", NOMI, DESCRIZIONI, LARGHEZZE, "DatiAggiuntiviScomparso", "Dati dello scomparso");
	}

	protected JComponent[] creaCampi() {
		NomeCognomeTextField cognomeScomparso = new NomeCognomeTextField();
		cognomeScomparso.setObbligatorio(true);
		cognomeScomparso.setDescrizione(DESCRIZIONI[0]);
		NomeCognomeTextField nomeScomparso = new NomeCognomeTextField();
		nomeScomparso.setObbligatorio(true);
		nomeScomparso.setDescrizione(DESCRIZIONI[1]);
		DateTextField dataUltimeNotizie = new DateTextField();
		// All three fields are mandatory, so every label is drawn in dark red.
		dataUltimeNotizie.setObbligatorio(true);
		dataUltimeNotizie.setDescrizione(DESCRIZIONI[2]);
		return new JComponent[] { cognomeScomparso, nomeScomparso, dataUltimeNotizie };
	}

	public String getTitolo() {
		return "DATI SPECIFICI DELLA CAUSA (ASSENZA O MORTE PRESUNTA)";
	}
}
