package torsaNo.view.dialog;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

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
import torsaNo.view.beans.TorsaNoBean;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Dialog per l'inserimento di un diritto su un bene immobile: la parte (debitore) che lo
 * detiene, il bene oppure l'unita' negoziale su cui grava, il diritto (da Diritti.xml) e la
 * quota (frazione su totale frazioni). Colonne della tabella dei diritti: 0 parte, 1 bene,
 * 2 diritto, 3 frazione, 4 totale frazioni, 5 unita' negoziale.
 */
public class DialogDiritti extends JDialog implements DialogInserimento {

	private JPanel ivjJDialogContentPane = null;
	private JPanel ivjPanel = null;
	private JButton ivjButtonAnnulla = null;
	private JButton ivjButtonOK = null;
	private JLabel ivjLabel1 = null;
	private MyComboBox ivjParte = null;
	private MyComboBox ivjBene = null;
	private MyComboBox ivjDiritto = null;
	private MyTextField ivjFrazione = null;
	private MyTextField ivjTotaleFrazioni = null;
	private MyComboBox ivjUnitaNegoziale = null;
	// 0 = OK, 1 = Annulla
	private int tastoPremuto = 1;
	// riga a video di ciascun campo: l'unita' negoziale sta sotto il bene
	private static final int[] RIGA_CAMPO = { 0, 1, 3, 4, 5, 2 };

	public DialogDiritti(TorsaNo owner, String titolo, OggettoGenerico[] debitori, OggettoGenerico[] beni, OggettoGenerico[] unitaNegoziali) {
		super(owner, true);
		initialize();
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
		getUnitaNegoziale().setModel(new OggettoGenericoModel(unitaNegoziali == null ? new OggettoGenerico[0] : unitaNegoziali));
	}

	public void buttonAnnulla_ActionPerformed(ActionEvent actionEvent) {
		tastoPremuto = 1;
		this.dispose();
	}

	/**
	 * Si ferma al primo campo obbligatorio non valorizzato o non corretto; del bene e
	 * dell'unita' negoziale (le cui liste iniziano con una voce vuota) ne basta uno.
	 */
	public void buttonOK_ActionPerformed(ActionEvent actionEvent) {
		for (int i = 0; i < getNumeroCampi(); i++) {
			TorsaNoBean campo = (TorsaNoBean) getCampi()[i];
			if (campo.isObbligatorio() && (!campo.isValorizzato() || !campo.isCorretto())) {
				Utility.showWarningMessageDialog(this, "E' necessario impostare correttamente il campo '" + getDescrizioneCampo(i) + "'");
				return;
			}
		}
		if (getValore(getBene()).length() == 0 && getValore(getUnitaNegoziale()).length() == 0) {
			Utility.showWarningMessageDialog(this, "E' necessario impostare il campo '" + getDescrizioneCampo(1) + "' o il campo '" + getDescrizioneCampo(5) + "'");
			return;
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
				ivjButtonAnnulla.setBounds(388, 210, 85, 25);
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
				ivjButtonOK.setBounds(290, 210, 85, 25);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonOK;
	}

	/**
	 * I campi nell'ordine delle colonne della tabella dei diritti.
	 */
	private JComponent[] getCampi() {
		return new JComponent[] { getParte(), getBene(), getDiritto(), getFrazione(), getTotaleFrazioni(), getUnitaNegoziale() };
	}

	public String getDescrizioneCampo(int indice) {
		String descrizione = ((TorsaNoBean) getCampi()[indice]).getDescrizione();
		// toglie il " *" dei campi obbligatori
		return descrizione.endsWith(" *") ? descrizione.substring(0, descrizione.length() - 2) : descrizione;
	}

	private MyComboBox getDiritto() {
		if (ivjDiritto == null) {
			try {
				ivjDiritto = new MyComboBox();
				ivjDiritto.setName("Diritto");
				ivjDiritto.setModel(new DirittoModel());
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
				frazione.setNumeroMassimoCaratteri(6);
				ivjFrazione = new MyTextField(frazione);
				ivjFrazione.setName("Frazione");
				ivjFrazione.setObbligatorio(true);
				ivjFrazione.setDescrizione("Frazione");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFrazione;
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
				ivjLabel1.setText("*Campi obbligatori; indicare il bene o l'unita' negoziale");
				ivjLabel1.setBounds(8, 180, 476, 14);
				ivjLabel1.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}

	public String getNomeCampo(int indice) {
		return getCampi()[indice].getName();
	}

	public int getNumeroCampi() {
		return 6;
	}

	private JPanel getPanel() {
		if (ivjPanel == null) {
			try {
				ivjPanel = new JPanel();
				ivjPanel.setName("Panel");
				ivjPanel.setBorder(new EtchedBorder());
				ivjPanel.setLayout(null);
				ivjPanel.setBounds(8, 8, 476, 164);
				for (int i = 0; i < getNumeroCampi(); i++) {
					TorsaNoBean campo = (TorsaNoBean) getCampi()[i];
					JLabel label = new JLabel(campo.getDescrizione());
					label.setName("Label" + getNomeCampo(i));
					label.setFont(new Font("Arial", 3, 12));
					label.setForeground(campo.isObbligatorio() ? new Color(132, 0, 0) : Color.black);
					label.setHorizontalAlignment(JLabel.RIGHT);
					label.setBounds(5, 12 + RIGA_CAMPO[i] * 26, 130, 14);
					getCampi()[i].setBounds(142, 9 + RIGA_CAMPO[i] * 26, getCampi()[i] instanceof JComboBox ? 316 : 80, 20);
					ivjPanel.add(label);
					ivjPanel.add(getCampi()[i]);
				}
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel;
	}

	private MyComboBox getParte() {
		if (ivjParte == null) {
			try {
				ivjParte = new MyComboBox();
				ivjParte.setName("Parte");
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
				totaleFrazioni.setNumeroMassimoCaratteri(6);
				ivjTotaleFrazioni = new MyTextField(totaleFrazioni);
				ivjTotaleFrazioni.setName("TotaleFrazioni");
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
				ivjUnitaNegoziale.setDescrizione("Unita' negoziale");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUnitaNegoziale;
	}

	/**
	 * Testo del campo o voce selezionata della lista; "" se non c'e'.
	 */
	private String getValore(JComponent campo) {
		if (campo instanceof JComboBox)
			return ((JComboBox) campo).getSelectedItem() == null ? "" : (String) ((JComboBox) campo).getSelectedItem();
		return ((MyTextField) campo).getText().trim();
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

	private void initialize() {
		try {
			setName("DialogDiritti");
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			setSize(494, 275);
			setResizable(false);
			setContentPane(getJDialogContentPane());
			initConnections();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	public void setTitolo(String titolo) {
		this.setTitle(titolo);
	}

	/**
	 * Scrive nel document del diritto l'elemento refparte con il numero della parte (che
	 * GeneratoreXmlCodiceBarre usa per appenderlo alla sua parte e poi toglie), poi il numero
	 * del bene (refbene), l'unita' negoziale, il codice del diritto e la quota; i codici si
	 * ricavano dalle descrizioni della riga attraverso gli elenchi della dialog.
	 */
	public Element toXmlCodiceBarre(String[] valori, Document doc, Element diritto) {
		diritto.appendChild(UtilityXML.createChild(doc, "refparte", ((OggettoGenericoModel) getParte().getModel()).getCodice("", valori[0])));
		diritto.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "refbene", ((OggettoGenericoModel) getBene().getModel()).getCodice("", valori[1])));
		diritto.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "unitanegoziale", ((OggettoGenericoModel) getUnitaNegoziale().getModel()).getCodice("", valori[5])));
		diritto.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "tipodiritto", ((DirittoModel) getDiritto().getModel()).getCodice("", valori[2])));
		diritto.appendChild(UtilityXML.createChild(doc, "property", valori[3], new String[] { "name", "type" }, new String[] { "frazione", "integer" }));
		diritto.appendChild(UtilityXML.createChild(doc, "property", valori[4], new String[] { "name", "type" }, new String[] { "totalefrazioni", "integer" }));
		return diritto;
	}

	/**
	 * Mostra la dialog, vuota o con i valori iniziali, e restituisce i valori immessi per nome
	 * del campo; null se la dialog viene annullata o chiusa.
	 */
	public HashMap visualizza(HashMap valoriIniziali) {
		this.setLocationRelativeTo(getParent());
		for (int i = 0; i < getNumeroCampi(); i++) {
			String valore = valoriIniziali == null ? null : (String) valoriIniziali.get(getNomeCampo(i));
			if (getCampi()[i] instanceof JComboBox) {
				((JComboBox) getCampi()[i]).setSelectedIndex(-1);
				((JComboBox) getCampi()[i]).setSelectedItem(valore);
			} else
				((MyTextField) getCampi()[i]).setText(valore == null ? "" : valore);
		}
		tastoPremuto = 1;
		this.setVisible(true);
		if (tastoPremuto == 0) {
			HashMap valori = new HashMap();
			for (int i = 0; i < getNumeroCampi(); i++)
				valori.put(getNomeCampo(i), getValore(getCampi()[i]));
			return valori;
		}
		return null;
	}
}
