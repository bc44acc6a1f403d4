package torsaNo.view.dialog;

import java.awt.Rectangle;

import javax.swing.JComponent;

import torsaNo.model.beans.OggettoGenerico;
import torsaNo.model.beans.OggettoGenericoModel;
import torsaNo.model.beans.TipoTitoloModel;
import torsaNo.utility.UtilityXMLTorsaNo;
import torsaNo.view.TorsaNo;
import torsaNo.view.beans.MyComboBox;
import torsaNo.view.beans.MyTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Dialog per l'inserimento di un titolo esecutivo: il creditore a favore del quale e' emesso,
 * il tipo di titolo (da TipiTitolo.xml) e una breve descrizione, nelle colonne 0, 1 e 2 della
 * tabella dei titoli.
 */
public class DialogTitoli extends DialogInserimentoCampi {

	private MyComboBox ivjCreditore = null;
	private MyComboBox ivjTipoTitolo = null;
	private MyTextField ivjDescrizione = null;

	public DialogTitoli(TorsaNo owner, String titolo, OggettoGenerico[] creditori) {
		super(owner);
		initialize("DialogTitoli", 494, 195, new Rectangle(8, 8, 476, 92), null, 0, 130);
		setTitolo(titolo);
		AggiornaDati(creditori);
	}

	/**
	 * Ricarica l'elenco dei creditori (l'attore e gli altri attori).
	 */
	public void AggiornaDati(OggettoGenerico[] creditori) {
		// Called again when the parties change. toXmlCodiceBarre takes the creditor code from this
		// model, so the model must hold the creditor named in each row.
		getCreditore().setModel(new OggettoGenericoModel(creditori));
	}

	/**
	 * I campi nell'ordine delle colonne della tabella dei titoli.
	 */
	protected JComponent[] getCampi() {
		// This order fixes columns 0, 1 and 2, which toXmlCodiceBarre reads by position.
		// Reordering here changes the codes written.
		return new JComponent[] { getCreditore(), getTipoTitolo(), getDescrizione() };
	}

	private MyComboBox getCreditore() {
		if (ivjCreditore == null) {
			try {
				ivjCreditore = new MyComboBox();
				ivjCreditore.setName("Creditore");
				ivjCreditore.setBounds(142, 9, 316, 20);
				ivjCreditore.setObbligatorio(true);
				ivjCreditore.setDescrizione("Creditore");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCreditore;
	}

	private MyTextField getDescrizione() {
		if (ivjDescrizione == null) {
			try {
				ivjDescrizione = new MyTextField();
				ivjDescrizione.setName("Descrizione");
				ivjDescrizione.setBounds(142, 61, 316, 20);
				ivjDescrizione.setObbligatorio(true);
				ivjDescrizione.setDescrizione("Descrizione");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDescrizione;
	}

	private MyComboBox getTipoTitolo() {
		if (ivjTipoTitolo == null) {
			try {
				ivjTipoTitolo = new MyComboBox();
				ivjTipoTitolo.setName("TipoTitolo");
				// The title types come from their own model, so AggiornaDati does not change them.
				ivjTipoTitolo.setModel(new TipoTitoloModel());
				ivjTipoTitolo.setBounds(142, 35, 316, 20);
				ivjTipoTitolo.setObbligatorio(true);
				ivjTipoTitolo.setDescrizione("Tipo titolo");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTipoTitolo;
	}

	/**
	 * Scrive nel document del titolo il codice del creditore (refparte, il numero della parte),
	 * il codice del tipo di titolo e la descrizione; i codici si ricavano dalle descrizioni della
	 * riga attraverso gli elenchi della dialog.
	 */
	public Element toXmlCodiceBarre(String[] valori, Document doc, Element titolo) {
		// valori needs at least three entries. The creditor and the title type are looked up by
		// description, so a row must keep the exact text shown in the lists.
		titolo.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "refparte", ((OggettoGenericoModel) getCreditore().getModel()).getCodice("", valori[0])));
		titolo.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "tipotitolo", ((TipoTitoloModel) getTipoTitolo().getModel()).getCodice("", valori[1])));
		titolo.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "descrizione", valori[2]));
		return titolo;
	}
}
