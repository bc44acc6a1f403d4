package torsaNo.view.dialog;

import java.awt.Rectangle;

import javax.swing.JComponent;

import libreria.model.NumericDocument;
import libreria.xml.utility.UtilityXML;

import torsaNo.model.beans.DirittoModel;
import torsaNo.model.beans.OggettoGenerico;
import torsaNo.model.beans.OggettoGenericoModel;
import torsaNo.utility.Utility;
import torsaNo.utility.UtilityXMLTorsaNo;
import torsaNo.view.TorsaNo;
import torsaNo.view.beans.MyComboBox;
import torsaNo.view.beans.MyTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Dialog per l'inserimento di un diritto su un bene immobile: la parte (debitore) che lo
 * detiene, il bene oppure l'unita' negoziale su cui grava, il diritto (da Diritti.xml) e la
 * quota (frazione su totale frazioni). Colonne della tabella dei diritti: 0 parte, 1 bene,
 * 2 diritto, 3 frazione, 4 totale frazioni, 5 unita' negoziale.
 */
public class DialogDiritti extends DialogInserimentoCampi {

	private MyComboBox ivjParte = null;
	private MyComboBox ivjBene = null;
	private MyComboBox ivjDiritto = null;
	private MyTextField ivjFrazione = null;
	private MyTextField ivjTotaleFrazioni = null;
	private MyComboBox ivjUnitaNegoziale = null;

	public DialogDiritti(TorsaNo owner, String titolo, OggettoGenerico[] debitori, OggettoGenerico[] beni, OggettoGenerico[] unitaNegoziali) {
		super(owner);
		// Neither the good nor the negotiating unit is required on its own, so the note states the
		// either/or rule.
		initialize("DialogDiritti", 494, 275, new Rectangle(8, 8, 476, 164), "*Campi obbligatori; indicare il bene o l'unita' negoziale", 180, 210);
		setTitolo(titolo);
		AggiornaDati(debitori, beni, unitaNegoziali);
	}

	/**
	 * Ricarica gli elenchi dei debitori, dei beni e delle unita' negoziali (nulle se il
	 * pannello dei beni non e' stato ancora visitato).
	 */
	public void AggiornaDati(OggettoGenerico[] debitori, OggettoGenerico[] beni, OggettoGenerico[] unitaNegoziali) {
		getParte().setModel(new OggettoGenericoModel(debitori));
		getBene().setModel(new OggettoGenericoModel(beni));
		// A null list of negotiating units becomes empty. Debtors and goods are passed as they
		// are.
		getUnitaNegoziale().setModel(new OggettoGenericoModel(unitaNegoziali == null ? new OggettoGenerico[0] : unitaNegoziali));
	}

	/**
	 * Del bene e dell'unita' negoziale, facoltativi (le loro liste iniziano con una voce vuota),
	 * ne basta uno.
	 */
	protected boolean controllaAltriDati() {
		// Empty selection and empty text both read as "", so either list left blank counts as not
		// set.
		if (getValore(getBene()).length() == 0 && getValore(getUnitaNegoziale()).length() == 0) {
			// Fields 1 and 5 are the good and the negotiating unit in getCampi.
			Utility.showWarningMessageDialog(this, "E' necessario impostare il campo '" + getDescrizioneCampo(1) + "' o il campo '" + getDescrizioneCampo(5) + "'");
			return false;
		}
		return true;
	}

	private MyComboBox getBene() {
		if (ivjBene == null) {
			try {
				ivjBene = new MyComboBox();
				ivjBene.setName("Bene");
				ivjBene.setBounds(142, 35, 316, 20);
				// Not required by itself; controllaAltriDati asks for it or the negotiating unit.
				ivjBene.setDescrizione("Bene");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBene;
	}

	/**
	 * I campi nell'ordine delle colonne della tabella dei diritti.
	 */
	protected JComponent[] getCampi() {
		// The order matches the table columns and the valori indices in toXmlCodiceBarre. On
		// screen the negotiating unit is third (y 61) although it is column 5.
		return new JComponent[] { getParte(), getBene(), getDiritto(), getFrazione(), getTotaleFrazioni(), getUnitaNegoziale() };
	}

	private MyComboBox getDiritto() {
		if (ivjDiritto == null) {
			try {
				ivjDiritto = new MyComboBox();
				ivjDiritto.setName("Diritto");
				ivjDiritto.setModel(new DirittoModel());
				ivjDiritto.setBounds(142, 87, 316, 20);
				ivjDiritto.setObbligatorio(true);
				ivjDiritto.setDescrizione("Diritto");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDiritto;
	}

	private MyTextField getFrazione() {
		if (ivjFrazione == null) {
			try {
				NumericDocument frazione = new NumericDocument();
				// At most 6 digits, so up to 999999.
				frazione.setNumeroMassimoCaratteri(6);
				ivjFrazione = new MyTextField(frazione);
				ivjFrazione.setName("Frazione");
				ivjFrazione.setBounds(142, 113, 80, 20);
				ivjFrazione.setObbligatorio(true);
				ivjFrazione.setDescrizione("Frazione");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFrazione;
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

	private MyTextField getTotaleFrazioni() {
		if (ivjTotaleFrazioni == null) {
			try {
				NumericDocument totaleFrazioni = new NumericDocument();
				// Same 6-digit limit as the fraction.
				totaleFrazioni.setNumeroMassimoCaratteri(6);
				ivjTotaleFrazioni = new MyTextField(totaleFrazioni);
				ivjTotaleFrazioni.setName("TotaleFrazioni");
				ivjTotaleFrazioni.setBounds(142, 139, 80, 20);
				ivjTotaleFrazioni.setObbligatorio(true);
				ivjTotaleFrazioni.setDescrizione("Totale frazioni");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTotaleFrazioni;
	}

	private MyComboBox getUnitaNegoziale() {
		if (ivjUnitaNegoziale == null) {
			try {
				ivjUnitaNegoziale = new MyComboBox();
				ivjUnitaNegoziale.setName("UnitaNegoziale");
				ivjUnitaNegoziale.setBounds(142, 61, 316, 20);
				ivjUnitaNegoziale.setDescrizione("Unita' negoziale");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUnitaNegoziale;
	}

	/**
	 * Scrive nel document del diritto l'elemento refparte con il numero della parte (che
	 * GeneratoreXmlCodiceBarre usa per appenderlo alla sua parte e poi toglie), poi il numero
	 * del bene (refbene), l'unita' negoziale, il codice del diritto e la quota; i codici si
	 * ricavano dalle descrizioni della riga attraverso gli elenchi della dialog.
	 */
	public Element toXmlCodiceBarre(String[] valori, Document doc, Element diritto) {
		diritto.appendChild(UtilityXML.createChild(doc, "refparte", ((OggettoGenericoModel) getParte().getModel()).getCodice("", valori[0])));
		// An empty cell gives whatever getCodice returns for a text not in the list.
		diritto.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "refbene", ((OggettoGenericoModel) getBene().getModel()).getCodice("", valori[1])));
		diritto.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "unitanegoziale", ((OggettoGenericoModel) getUnitaNegoziale().getModel()).getCodice("", valori[5])));
		// The right's code comes from the list built by DirittoModel.
		diritto.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "tipodiritto", ((DirittoModel) getDiritto().getModel()).getCodice("", valori[2])));
		// The fraction and its total are written as typed, tagged integer.
		diritto.appendChild(UtilityXML.createChild(doc, "property", valori[3], new String[] { "name", "type" }, new String[] { "frazione", "integer" }));
		diritto.appendChild(UtilityXML.createChild(doc, "property", valori[4], new String[] { "name", "type" }, new String[] { "totalefrazioni", "integer" }));
		return diritto;
	}
}
