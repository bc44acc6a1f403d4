package torsaNo.view.dialog;

import java.awt.Rectangle;

import javax.swing.JComponent;

import libreria.xml.utility.UtilityXML;

import torsaNo.model.beans.OggettoGenerico;
import torsaNo.model.beans.OggettoGenericoModel;
import torsaNo.utility.Utility;
import torsaNo.utility.UtilityXMLTorsaNo;
import torsaNo.view.TorsaNo;
import torsaNo.view.beans.MyComboBox;
import torsaNo.view.beans.MyTextField;
import torsaNo.view.beans.ValutaTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Dialog per l'inserimento di un bene mobile pignorato: la parte presso cui si trova (il
 * debitore nel pignoramento presso il debitore, il terzo pignorato in quello presso terzi), la
 * descrizione e il valore presunto. Colonne della tabella dei beni: 0 parte, 1 descrizione,
 * 2 valore.
 */
public class DialogBeniMobili extends DialogInserimentoCampi {

	private MyComboBox ivjParte = null;
	private MyTextField ivjDescrizione = null;
	private ValutaTextField ivjValore = null;

	public DialogBeniMobili(TorsaNo owner, String titolo, OggettoGenerico[] parti) {
		super(owner);
		// The panel is 92 high for three rows 26 apart. Buttons go at y 130, and initialize places
		// them at 494 - 204 = 290 and 494 - 106 = 388.
		initialize("DialogBeniMobili", 494, 195, new Rectangle(8, 8, 476, 92), NOTA_OBBLIGATORI, 106, 130);
		setTitolo(titolo);
		AggiornaDati(parti);
	}

	/**
	 * Ricarica l'elenco delle parti presso cui si trovano i beni; il codice e' il numero della
	 * parte nella nota.
	 */
	public void AggiornaDati(OggettoGenerico[] parti) {
		// A new model replaces the old one on every reload, so the party numbers written by
		// toXmlCodiceBarre always come from the latest list.
		getParte().setModel(new OggettoGenericoModel(parti));
	}

	/**
	 * I campi nell'ordine delle colonne della tabella dei beni.
	 */
	protected JComponent[] getCampi() {
		// The order must match the table columns, because toXmlCodiceBarre reads valori[0], [1]
		// and [2] by position.
		return new JComponent[] { getParte(), getDescrizione(), getValore() };
	}

	private MyTextField getDescrizione() {
		if (ivjDescrizione == null) {
			try {
				ivjDescrizione = new MyTextField();
				ivjDescrizione.setName("Descrizione");
				ivjDescrizione.setBounds(142, 35, 316, 20);
				ivjDescrizione.setObbligatorio(true);
				ivjDescrizione.setDescrizione("Descrizione");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDescrizione;
	}

	private MyComboBox getParte() {
		if (ivjParte == null) {
			try {
				ivjParte = new MyComboBox();
				ivjParte.setName("Parte");
				ivjParte.setBounds(142, 9, 316, 20);
				ivjParte.setObbligatorio(true);
				ivjParte.setDescrizione("Parte");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjParte;
	}

	private ValutaTextField getValore() {
		if (ivjValore == null) {
			try {
				ivjValore = new ValutaTextField();
				ivjValore.setName("Valore");
				ivjValore.setBounds(142, 61, 120, 20);
				// The value is not required, so the OK check rejects it only when it is filled in
				// and not correct.
				ivjValore.setDescrizione("Valore presunto");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjValore;
	}

	/**
	 * Il document del bene numero docid: l'elemento refparte con il numero della parte (che
	 * GeneratoreXmlCodiceBarre usa per scrivere il diritto della parte sul bene e poi toglie),
	 * la descrizione e il valore in formato internazionale.
	 */
	public Element toXmlCodiceBarre(String[] valori, Document doc, Integer docid) {
		// One document element per good, with class "beni" and the given docid as attributes.
		Element bene = UtilityXML.createChild(doc, "document", "", new String[] { "class", "docid" }, new String[] { "beni", docid.toString() });
		// The row holds the text shown in the list, and its number is looked up in the current
		// model. The party must therefore still be in the list when the XML is built.
		bene.appendChild(UtilityXML.createChild(doc, "refparte", ((OggettoGenericoModel) getParte().getModel()).getCodice("", valori[0])));
		bene.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "descrizione", valori[1]));
		// The amount is converted to international format and tagged as float.
		bene.appendChild(UtilityXML.createChild(doc, "property", Utility.ConvertToInternationalFormat(valori[2]), new String[] { "name", "type" }, new String[] { "valore", "float" }));
		return bene;
	}
}
