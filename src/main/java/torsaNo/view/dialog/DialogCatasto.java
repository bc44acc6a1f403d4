package torsaNo.view.dialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import libreria.xml.utility.UtilityXML;

import torsaNo.model.beans.OggettoGenerico;
import torsaNo.model.beans.OggettoGenericoModel;
import torsaNo.utility.Utility;
import torsaNo.utility.UtilityXMLTorsaNo;
import torsaNo.view.TorsaNo;
import torsaNo.view.beans.MyComboBox;
import torsaNo.view.pannelli.TableDatiCatastali;
import torsaNo.view.pannelli.TableDatiCatastaliModel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Dialog per l'inserimento dei dati catastali di un bene immobile: il bene (scelto tra quelli
 * inseriti) nella colonna 0 della tabella del catasto, poi le sette colonne della
 * TableDatiCatastali (sezione, foglio, particella, subparticella, subalterno, subalterno 2,
 * graffato con) nelle colonne da 1 a 7. Bene, foglio e particella sono obbligatori.
 */
public class DialogCatasto extends DialogInserimentoCampi {

	private MyComboBox ivjBene = null;
	private JScrollPane ivjScrollPaneDatiCatastali = null;
	private TableDatiCatastali ivjDatiCatastali = null;
	// nomi dei campi dei dati catastali, nell'ordine delle colonne della TableDatiCatastali
	private static final String[] NOMI_DATI_CATASTALI = { "Sezione", "Foglio", "Particella", "Subparticella", "Subalterno", "Subalterno2", "GraffatoCon" };
	// colonne obbligatorie della TableDatiCatastali: foglio e particella
	private static final int[] COLONNE_OBBLIGATORIE = { 1, 2 };

	public DialogCatasto(TorsaNo owner, String titolo, OggettoGenerico[] beni) {
		super(owner);
		// The 110-high panel holds the good on the first row and the table (y 40, height 60) below
		// it.
		initialize("DialogCatasto", 614, 220, new Rectangle(8, 8, 586, 110), NOTA_OBBLIGATORI, 126, 152);
		setTitolo(titolo);
		AggiornaDati(beni);
	}

	/**
	 * Ricarica l'elenco dei beni ("[n] descrizione", codice n).
	 */
	public void AggiornaDati(OggettoGenerico[] beni) {
		getBene().setModel(new OggettoGenericoModel(beni));
	}

	/**
	 * Sotto il bene, la tabella dei dati catastali.
	 */
	protected void aggiungiCampi(JPanel pannello) {
		// The base class adds the label and combo for the good, the only entry in getCampi.
		super.aggiungiCampi(pannello);
		pannello.add(getScrollPaneDatiCatastali(), getScrollPaneDatiCatastali().getName());
	}

	/**
	 * Chiude la modifica della cella in corso, poi controlla il bene, il foglio e la particella.
	 */
	public void buttonOK_ActionPerformed(ActionEvent actionEvent) {
		// Stopping the editor commits the value being typed. Without it, the checks and getValori
		// would read the cell's old content.
		if (getDatiCatastali().isEditing())
			getDatiCatastali().getCellEditor().stopCellEditing();
		super.buttonOK_ActionPerformed(actionEvent);
	}

	/**
	 * Il foglio e la particella sono obbligatori.
	 */
	protected boolean controllaAltriDati() {
		// The entries are table columns, and the matching field index is column + 1 because field
		// 0 is the good. For example, column 1 (Foglio) is field 2.
		for (int i = 0; i < COLONNE_OBBLIGATORIE.length; i++) {
			// Values are trimmed, so a cell holding only spaces counts as empty.
			if (getValoreCatastale(COLONNE_OBBLIGATORIE[i]).length() == 0) {
				Utility.showWarningMessageDialog(this, "E' necessario impostare correttamente il campo '" + getDescrizioneCampo(COLONNE_OBBLIGATORIE[i] + 1) + "'");
				return false;
			}
		}
		return true;
	}

	private MyComboBox getBene() {
		if (ivjBene == null) {
			try {
				ivjBene = new MyComboBox();
				ivjBene.setName("Bene");
				ivjBene.setBounds(142, 9, 440, 20);
				ivjBene.setObbligatorio(true);
				ivjBene.setDescrizione("Bene");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBene;
	}

	/**
	 * L'unico campo con la sua etichetta e' il bene; i dati catastali sono le colonne della
	 * TableDatiCatastali.
	 */
	protected JComponent[] getCampi() {
		// Only the good goes through the base class checks, labels, getValori and setValori. The
		// table columns are handled by the overrides below.
		return new JComponent[] { getBene() };
	}

	private TableDatiCatastali getDatiCatastali() {
		if (ivjDatiCatastali == null) {
			try {
				ivjDatiCatastali = new TableDatiCatastali(new TableDatiCatastaliModel());
				ivjDatiCatastali.setName("DatiCatastali");
				ivjDatiCatastali.setDescrizione("Dati catastali");
				// Columns are read by index, so reordering them would mix up the values.
				ivjDatiCatastali.getTableHeader().setReorderingAllowed(false);
				ivjDatiCatastali.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				// la cella in modifica si chiude anche quando si preme OK
				ivjDatiCatastali.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
				// le intestazioni delle colonne obbligatorie portano l'asterisco
				for (int i = 0; i < COLONNE_OBBLIGATORIE.length; i++)
					ivjDatiCatastali.getColumnModel().getColumn(COLONNE_OBBLIGATORIE[i]).setHeaderValue(ivjDatiCatastali.getColumnName(COLONNE_OBBLIGATORIE[i]) + " *");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDatiCatastali;
	}

	/**
	 * 0 e' il bene, da 1 a 7 le colonne della TableDatiCatastali; l'asterisco dei campi
	 * obbligatori e' tolto.
	 */
	public String getDescrizioneCampo(int indice) {
		if (indice == 0)
			return super.getDescrizioneCampo(indice);
		// Fields 1 to 7 map to table columns 0 to 6.
		return getDatiCatastali().getColumnName(indice - 1);
	}

	public String getNomeCampo(int indice) {
		if (indice == 0)
			return super.getNomeCampo(indice);
		return NOMI_DATI_CATASTALI[indice - 1];
	}

	public int getNumeroCampi() {
		// 1 good + 7 cadastral columns = 8 fields, the indices of valori in toXmlCodiceBarre.
		return 1 + NOMI_DATI_CATASTALI.length;
	}

	private JScrollPane getScrollPaneDatiCatastali() {
		if (ivjScrollPaneDatiCatastali == null) {
			try {
				ivjScrollPaneDatiCatastali = new JScrollPane(getDatiCatastali());
				ivjScrollPaneDatiCatastali.setName("ScrollPaneDatiCatastali");
				ivjScrollPaneDatiCatastali.setBounds(8, 40, 570, 60);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjScrollPaneDatiCatastali;
	}

	private String getValoreCatastale(int colonna) {
		// Only the first row of the table is ever read or written.
		Object valore = getDatiCatastali().getValueAt(0, colonna);
		return valore == null ? "" : valore.toString().trim();
	}

	/**
	 * Il bene, poi i dati catastali dalla prima riga della tabella.
	 */
	protected HashMap getValori() {
		HashMap valori = super.getValori();
		for (int i = 1; i < getNumeroCampi(); i++)
			valori.put(getNomeCampo(i), getValoreCatastale(i - 1));
		return valori;
	}

	/**
	 * Annulla la modifica della cella in corso, poi imposta il bene e la riga della tabella.
	 */
	protected void setValori(HashMap valoriIniziali) {
		// Cancelling first stops a pending edit from being committed later over the values set
		// below.
		if (getDatiCatastali().isEditing())
			getDatiCatastali().getCellEditor().cancelCellEditing();
		super.setValori(valoriIniziali);
		for (int i = 1; i < getNumeroCampi(); i++) {
			// A null map or a missing key leaves the cell as "".
			String valore = valoriIniziali == null ? null : (String) valoriIniziali.get(getNomeCampo(i));
			getDatiCatastali().setValueAt(valore == null ? "" : valore, 0, i - 1);
		}
	}

	/**
	 * Scrive nel document del dato catastale l'elemento refbene con il numero del bene (che
	 * GeneratoreXmlCodiceBarre usa per appenderlo al suo bene e poi toglie) e una property per
	 * ogni dato catastale, con i nomi di TableDatiCatastali.getXmlValue.
	 */
	public Element toXmlCodiceBarre(String[] valori, Document doc, Element datoCatastale) {
		// valori[0] is the text of the good, turned back into its number through the current list.
		datoCatastale.appendChild(UtilityXML.createChild(doc, "refbene", ((OggettoGenericoModel) getBene().getModel()).getCodice("", valori[0])));
		for (int i = 1; i < getNumeroCampi(); i++)
			datoCatastale.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, getNomeCampo(i).toLowerCase(), valori[i]));
		return datoCatastale;
	}
}
