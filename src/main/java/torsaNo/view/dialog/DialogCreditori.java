package torsaNo.view.dialog;

import java.awt.Rectangle;

import javax.swing.JLabel;

import torsaNo.view.TorsaNo;
import torsaNo.view.beans.AbstractTextField;
import torsaNo.view.beans.CodiceFiscaleTextField;
import torsaNo.view.beans.NomeCognomeTextField;

/**
 * Dialog per l'inserimento di un altro creditore: cognome o denominazione, nome e codice fiscale,
 * gli stessi campi del pannello del creditore.
 */
public class DialogCreditori extends DialogInserimentoCampi {

	private AbstractTextField[] ivjCampi = null;

	public DialogCreditori(TorsaNo owner, String titolo) {
		super(owner);
		// Three rows 26 apart fit in the 90-high panel. The note is at y 122 and the buttons at y
		// 150.
		initialize("DialogCreditori", 494, 215, new Rectangle(8, 8, 476, 90), NOTA_OBBLIGATORI, 122, 150);
		setTitolo(titolo);
	}

	/**
	 * Le descrizioni sono lunghe: le etichette partono dal bordo del pannello e sono larghe 195.
	 */
	protected JLabel creaEtichetta(int indice) {
		JLabel label = super.creaEtichetta(indice);
		// Fields start at x 205, so a label from 5 to 200 leaves the same 5 px gap. The base
		// placement (x - 137, width 130) is too narrow for "Cognome / Denominazione".
		label.setBounds(5, label.getY(), 195, 14);
		return label;
	}

	/**
	 * I campi nell'ordine delle colonne della tabella degli altri creditori: cognome o
	 * denominazione, nome, codice fiscale.
	 */
	protected AbstractTextField[] getCampi() {
		if (ivjCampi == null) {
			// The array is built once, because the base class calls getCampi repeatedly. New
			// fields on each call would lose what was typed.
			ivjCampi = new AbstractTextField[] { new NomeCognomeTextField(), new NomeCognomeTextField(), new CodiceFiscaleTextField() };
			String[] nomi = { "CognomeDenominazione", "Nome", "CodiceFiscale" };
			String[] descrizioni = { "Cognome / Denominazione", "Nome", "Codice fiscale" };
			// Nome is optional, so a row can hold just a company name.
			boolean[] obbligatori = { true, false, true };
			int[] larghezze = { 260, 260, 154 };
			for (int i = 0; i < ivjCampi.length; i++) {
				ivjCampi[i].setName(nomi[i]);
				// Rows at y 9, 35 and 61.
				ivjCampi[i].setBounds(205, 9 + i * 26, larghezze[i], 20);
				ivjCampi[i].setObbligatorio(obbligatori[i]);
				ivjCampi[i].setDescrizione(descrizioni[i]);
			}
		}
		return ivjCampi;
	}
}
