package torsaNo.view.dialog;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;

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
public class DialogCatasto extends JDialog implements DialogInserimento {

	private JPanel ivjJDialogContentPane = null;
	private JPanel ivjPanel = null;
	private JButton ivjButtonAnnulla = null;
	private JButton ivjButtonOK = null;
	private MyComboBox ivjBene = null;
	private JLabel ivjLabelBene = null;
	private JLabel ivjLabel1 = null;
	private JScrollPane ivjScrollPaneDatiCatastali = null;
	private TableDatiCatastali ivjDatiCatastali = null;
	// 0 = OK, 1 = Annulla
	private int tastoPremuto = 1;
	// nomi dei campi dei dati catastali, nell'ordine delle colonne della TableDatiCatastali
	private static final String[] NOMI_DATI_CATASTALI = { "Sezione", "Foglio", "Particella", "Subparticella", "Subalterno", "Subalterno2", "GraffatoCon" };
	// colonne obbligatorie della TableDatiCatastali: foglio e particella
	private static final int[] COLONNE_OBBLIGATORIE = { 1, 2 };

	public DialogCatasto(TorsaNo owner, String titolo, OggettoGenerico[] beni) {
		super(owner, true);
		initialize();
		setTitolo(titolo);
		AggiornaDati(beni);
	}

	/**
	 * Ricarica l'elenco dei beni ("[n] descrizione", codice n).
	 */
	public void AggiornaDati(OggettoGenerico[] beni) {
		getBene().setModel(new OggettoGenericoModel(beni));
	}

	public void buttonAnnulla_ActionPerformed(ActionEvent actionEvent) {
		tastoPremuto = 1;
		this.dispose();
	}

	/**
	 * Chiude la modifica della cella in corso, poi controlla il bene, il foglio e la particella.
	 */
	public void buttonOK_ActionPerformed(ActionEvent actionEvent) {
		if (getDatiCatastali().isEditing())
			getDatiCatastali().getCellEditor().stopCellEditing();
		if (!getBene().isValorizzato()) {
			Utility.showWarningMessageDialog(this, "E' necessario impostare correttamente il campo '" + getDescrizioneCampo(0) + "'");
			return;
		}
		for (int i = 0; i < COLONNE_OBBLIGATORIE.length; i++) {
			if (getValoreCatastale(COLONNE_OBBLIGATORIE[i]).length() == 0) {
				Utility.showWarningMessageDialog(this, "E' necessario impostare correttamente il campo '" + getDescrizioneCampo(COLONNE_OBBLIGATORIE[i] + 1) + "'");
				return;
			}
		}
		tastoPremuto = 0;
		this.dispose();
	}

	private void connEtoC1(ActionEvent evento) {
		try {
			this.buttonAnnulla_ActionPerformed(evento);
		} catch (Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	private void connEtoC2(ActionEvent evento) {
		try {
			this.buttonOK_ActionPerformed(evento);
		} catch (Throwable ivjExc) {
			this.handleException(ivjExc);
		}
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

	private JButton getButtonAnnulla() {
		if (ivjButtonAnnulla == null) {
			try {
				ivjButtonAnnulla = new JButton("Annulla");
				ivjButtonAnnulla.setName("ButtonAnnulla");
				ivjButtonAnnulla.setBounds(508, 152, 85, 25);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonAnnulla;
	}

	private JButton getButtonOK() {
		if (ivjButtonOK == null) {
			try {
				ivjButtonOK = new JButton("OK");
				ivjButtonOK.setName("ButtonOK");
				ivjButtonOK.setBounds(410, 152, 85, 25);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonOK;
	}

	private TableDatiCatastali getDatiCatastali() {
		if (ivjDatiCatastali == null) {
			try {
				ivjDatiCatastali = new TableDatiCatastali(new TableDatiCatastaliModel());
				ivjDatiCatastali.setName("DatiCatastali");
				ivjDatiCatastali.setDescrizione("Dati catastali");
				ivjDatiCatastali.getTableHeader().setReorderingAllowed(false);
				ivjDatiCatastali.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				// la cella in modifica si chiude anche quando si preme OK
				ivjDatiCatastali.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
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
			return "Bene";
		return getDatiCatastali().getColumnName(indice - 1);
	}

	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane.setLayout(null);
				ivjJDialogContentPane.add(getPanel(), getPanel().getName());
				ivjJDialogContentPane.add(getLabel1(), getLabel1().getName());
				ivjJDialogContentPane.add(getButtonOK(), getButtonOK().getName());
				ivjJDialogContentPane.add(getButtonAnnulla(), getButtonAnnulla().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}

	private JLabel getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new JLabel();
				ivjLabel1.setName("Label1");
				ivjLabel1.setFont(new Font("Arial", 2, 12));
				ivjLabel1.setText("*I campi contrassegnati con l'asterisco sono obbligatori");
				ivjLabel1.setBounds(8, 126, 476, 14);
				ivjLabel1.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}

	private JLabel getLabelBene() {
		if (ivjLabelBene == null) {
			try {
				ivjLabelBene = new JLabel(getBene().getDescrizione());
				ivjLabelBene.setName("LabelBene");
				ivjLabelBene.setFont(new Font("Arial", 3, 12));
				ivjLabelBene.setForeground(new Color(132, 0, 0));
				ivjLabelBene.setHorizontalAlignment(JLabel.RIGHT);
				ivjLabelBene.setBounds(5, 12, 130, 14);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelBene;
	}

	public String getNomeCampo(int indice) {
		if (indice == 0)
			return getBene().getName();
		return NOMI_DATI_CATASTALI[indice - 1];
	}

	public int getNumeroCampi() {
		return 1 + NOMI_DATI_CATASTALI.length;
	}

	private JPanel getPanel() {
		if (ivjPanel == null) {
			try {
				ivjPanel = new JPanel();
				ivjPanel.setName("Panel");
				ivjPanel.setBorder(new EtchedBorder());
				ivjPanel.setLayout(null);
				ivjPanel.setBounds(8, 8, 586, 110);
				ivjPanel.add(getLabelBene(), getLabelBene().getName());
				ivjPanel.add(getBene(), getBene().getName());
				ivjPanel.add(getScrollPaneDatiCatastali(), getScrollPaneDatiCatastali().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel;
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
		Object valore = getDatiCatastali().getValueAt(0, colonna);
		return valore == null ? "" : valore.toString().trim();
	}

	private void handleException(Throwable exception) {
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	private void initConnections() {
		getButtonAnnulla().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				connEtoC1(e);
			}
		});
		getButtonOK().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				connEtoC2(e);
			}
		});
	}

	/**
	 * Le intestazioni delle colonne obbligatorie portano l'asterisco.
	 */
	private void initialize() {
		try {
			setName("DialogCatasto");
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			setSize(614, 220);
			setResizable(false);
			setContentPane(getJDialogContentPane());
			for (int i = 0; i < COLONNE_OBBLIGATORIE.length; i++)
				getDatiCatastali().getColumnModel().getColumn(COLONNE_OBBLIGATORIE[i]).setHeaderValue(getDatiCatastali().getColumnName(COLONNE_OBBLIGATORIE[i]) + " *");
			initConnections();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	public void setTitolo(String titolo) {
		this.setTitle(titolo);
	}

	/**
	 * Scrive nel document del dato catastale l'elemento refbene con il numero del bene (che
	 * GeneratoreXmlCodiceBarre usa per appenderlo al suo bene e poi toglie) e una property per
	 * ogni dato catastale, con i nomi di TableDatiCatastali.getXmlValue.
	 */
	public Element toXmlCodiceBarre(String[] valori, Document doc, Element datoCatastale) {
		datoCatastale.appendChild(UtilityXML.createChild(doc, "refbene", ((OggettoGenericoModel) getBene().getModel()).getCodice("", valori[0])));
		for (int i = 1; i < getNumeroCampi(); i++)
			datoCatastale.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, getNomeCampo(i).toLowerCase(), valori[i]));
		return datoCatastale;
	}

	/**
	 * Mostra la dialog, vuota o con i valori iniziali, e restituisce i valori immessi per nome
	 * del campo; null se la dialog viene annullata o chiusa.
	 */
	public HashMap visualizza(HashMap valoriIniziali) {
		this.setLocationRelativeTo(getParent());
		if (getDatiCatastali().isEditing())
			getDatiCatastali().getCellEditor().cancelCellEditing();
		getBene().setSelectedIndex(-1);
		if (valoriIniziali != null)
			getBene().setSelectedItem(valoriIniziali.get(getBene().getName()));
		for (int i = 1; i < getNumeroCampi(); i++) {
			String valore = valoriIniziali == null ? null : (String) valoriIniziali.get(getNomeCampo(i));
			getDatiCatastali().setValueAt(valore == null ? "" : valore, 0, i - 1);
		}
		tastoPremuto = 1;
		this.setVisible(true);
		if (tastoPremuto == 0) {
			HashMap valori = new HashMap();
			valori.put(getBene().getName(), getBene().getSelectedItem());
			for (int i = 1; i < getNumeroCampi(); i++)
				valori.put(getNomeCampo(i), getValoreCatastale(i - 1));
			return valori;
		}
		return null;
	}
}
