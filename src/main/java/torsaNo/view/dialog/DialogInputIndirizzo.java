package torsaNo.view.dialog;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JLabel;

import libreria.model.AlfanumericUppercaseDocument;
import libreria.model.NumericDocument;

import torsaNo.view.beans.MyTextField;

/**
 * Dialog per l'inserimento di un indirizzo dell'avvocato: descrizione, cap, citta' e provincia.
 */
public class DialogInputIndirizzo extends DialogInserimentoCampi {

	private MyTextField[] ivjCampi = null;

	public DialogInputIndirizzo(DialogModificaDatiPersonali owner) {
		super(owner);
		// A null note means no note label, so yNota 0 is ignored.
		initialize("DialogInputIndirizzo", 494, 205, new Rectangle(8, 8, 476, 116), null, 0, 140);
		setTitle("Indirizzo");
	}

	/**
	 * Le etichette, tutte di campi obbligatori, sono di un rosso piu' scuro.
	 */
	protected JLabel creaEtichetta(int indice) {
		JLabel label = super.creaEtichetta(indice);
		// Every field here is required. This red (112, 0, 0) replaces the base one (132, 0, 0).
		label.setForeground(new Color(112, 0, 0));
		return label;
	}

	/**
	 * I campi nell'ordine delle colonne della tabella degli indirizzi: descrizione, cap, citta',
	 * provincia.
	 */
	protected MyTextField[] getCampi() {
		if (ivjCampi == null) {
			NumericDocument cap = new NumericDocument();
			// CAP is exactly 5 digits.
			cap.setNumeroMinimoCaratteri(5);
			cap.setNumeroMassimoCaratteri(5);
			AlfanumericUppercaseDocument provincia = new AlfanumericUppercaseDocument();
			// Province is exactly 2 upper-case alphanumeric characters.
			provincia.setNumeroMinimoCaratteri(2);
			provincia.setNumeroMassimoCaratteri(2);
			// Built once, so the same fields keep their text across the base class's repeated
			// getCampi calls.
			ivjCampi = new MyTextField[] { new MyTextField(), new MyTextField(cap), new MyTextField(), new MyTextField(provincia) };
			String[] nomi = { "Descrizione", "Cap", "Citta", "Provincia" };
			String[] descrizioni = { "Indirizzo", "CAP", "Citta'", "Provincia" };
			int[] larghezze = { 316, 60, 316, 40 };
			for (int i = 0; i < ivjCampi.length; i++) {
				ivjCampi[i].setName(nomi[i]);
				// Rows at y 9, 35, 61 and 87 fit the 116-high panel.
				ivjCampi[i].setBounds(142, 9 + i * 26, larghezze[i], 20);
				ivjCampi[i].setObbligatorio(true);
				ivjCampi[i].setDescrizione(descrizioni[i]);
			}
		}
		return ivjCampi;
	}
}
