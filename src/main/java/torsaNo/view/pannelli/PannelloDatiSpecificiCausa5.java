package torsaNo.view.pannelli;

import javax.swing.JComponent;

import torsaNo.view.beans.DateTextField;
import torsaNo.view.beans.NomeCognomeTextField;

/**
 * Scheda 5 dei dati specifici della causa: nomina dell'amministratore di sostegno (oggetto 411620).
 * Il beneficiario non e' tra le parti del ricorso: ne chiede cognome, nome e data di nascita.
 */
public class PannelloDatiSpecificiCausa5 extends PannelloDatiSpecificiCausaCampi {
	public static final String COGNOME_BENEFICIARIO = "CognomeBeneficiario";
	public static final String NOME_BENEFICIARIO = "NomeBeneficiario";
	public static final String DATA_NASCITA = "DataNascita";

	// nomi e descrizioni dei campi, nell'ordine di getCampo e dello schermo
	private static final String[] NOMI = { COGNOME_BENEFICIARIO, NOME_BENEFICIARIO, DATA_NASCITA };
	private static final String[] DESCRIZIONI = { "Cognome del beneficiario", "Nome del beneficiario", "Data di nascita" };
	/**
	 * Pixel widths in the order of NOMI: two names of 250 and a date of 80.
	 */
	private static final int[] LARGHEZZE = { 250, 250, 80 };

	public PannelloDatiSpecificiCausa5() {
		// The element is "DatiAggiuntiviAmministrazioneSostegno". Each child is named after an
		// entry of NOMI and carries its description as "desc".
		super("PannelloDatiSpecificiCausa5", NOMI, DESCRIZIONI, LARGHEZZE, "DatiAggiuntiviAmministrazioneSostegno", "Dati del beneficiario");
	}

	protected JComponent[] creaCampi() {
		NomeCognomeTextField cognomeBeneficiario = new NomeCognomeTextField();
		cognomeBeneficiario.setObbligatorio(true);
		cognomeBeneficiario.setDescrizione(DESCRIZIONI[0]);
		NomeCognomeTextField nomeBeneficiario = new NomeCognomeTextField();
		nomeBeneficiario.setObbligatorio(true);
		nomeBeneficiario.setDescrizione(DESCRIZIONI[1]);
		DateTextField dataNascita = new DateTextField();
		// The birth date is mandatory like the names, so all three labels are dark red.
		dataNascita.setObbligatorio(true);
		dataNascita.setDescrizione(DESCRIZIONI[2]);
		return new JComponent[] { cognomeBeneficiario, nomeBeneficiario, dataNascita };
	}

	public String getTitolo() {
		return "DATI SPECIFICI DELLA CAUSA (AMMINISTRAZIONE DI SOSTEGNO)";
	}
}
