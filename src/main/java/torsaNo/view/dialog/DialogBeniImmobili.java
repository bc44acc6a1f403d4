package torsaNo.view.dialog;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import libreria.model.AlfanumericUppercaseDocument;
import libreria.model.NumericDocument;
import libreria.xml.utility.UtilityXML;

import torsaNo.model.beans.TipoClasseModel;
import torsaNo.utility.Costanti;
import torsaNo.utility.Utility;
import torsaNo.utility.UtilityXMLTorsaNo;
import torsaNo.view.TorsaNo;
import torsaNo.view.beans.AbstractTextField;
import torsaNo.view.beans.MyComboBox;
import torsaNo.view.beans.MyTextField;
import torsaNo.view.beans.TorsaNoBean;
import torsaNo.view.beans.ValutaTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Dialog per l'inserimento di un bene immobile pignorato. La tipologia sceglie l'elenco delle
 * classi (Classi_IMC.xml, Classi_IMN.xml, Classi_IMM.xml). Nella tabella dei beni la colonna 7,
 * la descrizione, e' l'etichetta del bene negli elenchi del catasto e dei diritti, e la colonna
 * 19 e' l'unita' negoziale a cui il bene appartiene; i dati catastali si inseriscono nel
 * pannello del catasto.
 */
public class DialogBeniImmobili extends JDialog implements DialogInserimento {

	private JPanel ivjJDialogContentPane = null;
	private JPanel ivjPanel = null;
	private JButton ivjButtonAnnulla = null;
	private JButton ivjButtonOK = null;
	private JLabel ivjLabel1 = null;
	private MyComboBox ivjTipologia = null;
	private MyComboBox ivjClasse = null;
	private JComponent[] ivjCampi = null;
	// 0 = OK, 1 = Annulla
	private int tastoPremuto = 1;

	// tipologie del bene e file delle rispettive classi
	private static final String[] TIPOLOGIE = { "IMC - Fabbricato (Catasto Fabbricati)", "IMN - Terreno (Catasto Terreni)", "IMM - Immobile senza rendita (categorie F)" };
	private static final String[] FILE_CLASSI = { Costanti.CLASSI_IMC, Costanti.CLASSI_IMN, Costanti.CLASSI_IMM };
	// nomi e descrizioni dei campi nell'ordine delle colonne della tabella dei beni
	private static final String[] NOMI = { "Tipologia", "Classe", "Comune", "Provincia", "Indirizzo", "Civico", "Piano", "Descrizione", "Scala", "Interno",
			"Edificio", "Lotto", "ZonaCensuaria", "Consistenza", "Superficie", "Rendita", "RedditoDominicale", "RedditoAgrario", "Valore", "UnitaNegoziale" };
	private static final String[] DESCRIZIONI = { "Tipologia", "Classe", "Comune", "Provincia", "Indirizzo", "Numero civico", "Piano", "Descrizione", "Scala",
			"Interno", "Edificio", "Lotto", "Zona censuaria", "Consistenza", "Superficie (mq)", "Rendita catastale", "Reddito dominicale", "Reddito agrario",
			"Valore", "Unita' negoziale" };
	private static final int[] OBBLIGATORI = { 0, 1, 2, 7, 19 };
	// posizione a video di ciascun campo: colonna (0 sinistra, 1 destra) e riga
	private static final int[] COLONNA = { 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0 };
	private static final int[] RIGA = { 1, 2, 4, 5, 6, 7, 1, 3, 0, 2, 8, 9, 3, 4, 5, 6, 7, 8, 9, 0 };

	public DialogBeniImmobili(TorsaNo owner, String titolo) {
		super(owner, true);
		initialize();
		setTitolo(titolo);
	}

	public void buttonAnnulla_ActionPerformed(ActionEvent actionEvent) {
		tastoPremuto = 1;
		this.dispose();
	}

	/**
	 * Si ferma al primo campo obbligatorio non valorizzato, o valorizzato e non corretto.
	 */
	public void buttonOK_ActionPerformed(ActionEvent actionEvent) {
		for (int i = 0; i < getNumeroCampi(); i++) {
			TorsaNoBean campo = (TorsaNoBean) getCampi()[i];
			if (campo.isObbligatorio() ? !campo.isValorizzato() || !campo.isCorretto() : campo.isValorizzato() && !campo.isCorretto()) {
				Utility.showWarningMessageDialog(this, "E' necessario impostare correttamente il campo '" + getDescrizioneCampo(i) + "'");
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

	private void connEtoC3(ActionEvent evento) {
		try {
			this.tipologia_ActionPerformed(evento);
		} catch (Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	private JButton getButtonAnnulla() {
		if (ivjButtonAnnulla == null) {
			try {
				ivjButtonAnnulla = new JButton("Annulla");
				ivjButtonAnnulla.setName("ButtonAnnulla");
				ivjButtonAnnulla.setBounds(656, 320, 85, 25);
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
				ivjButtonOK.setBounds(558, 320, 85, 25);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonOK;
	}

	/**
	 * I campi nell'ordine delle colonne della tabella dei beni.
	 */
	private JComponent[] getCampi() {
		if (ivjCampi == null) {
			ivjCampi = new JComponent[NOMI.length];
			ivjCampi[0] = getTipologia();
			ivjCampi[1] = getClasse();
			for (int i = 2; i < NOMI.length; i++) {
				AbstractTextField campo;
				if (i == 3) {
					AlfanumericUppercaseDocument provincia = new AlfanumericUppercaseDocument();
					provincia.setNumeroMinimoCaratteri(2);
					provincia.setNumeroMassimoCaratteri(2);
					campo = new MyTextField(provincia);
				} else if (i == 14 || i == 19) {
					NumericDocument numero = new NumericDocument();
					numero.setNumeroMassimoCaratteri(9);
					campo = new MyTextField(numero);
				} else if (i >= 15 && i <= 18)
					campo = new ValutaTextField();
				else
					campo = new MyTextField();
				ivjCampi[i] = campo;
			}
			for (int i = 0; i < NOMI.length; i++) {
				ivjCampi[i].setName(NOMI[i]);
				ivjCampi[i].setBounds(142 + COLONNA[i] * 445, 9 + RIGA[i] * 26, COLONNA[i] == 0 ? 290 : 150, 20);
				if (ivjCampi[i] instanceof MyComboBox) {
					((MyComboBox) ivjCampi[i]).setObbligatorio(isObbligatorio(i));
					((MyComboBox) ivjCampi[i]).setDescrizione(DESCRIZIONI[i]);
				} else {
					((AbstractTextField) ivjCampi[i]).setObbligatorio(isObbligatorio(i));
					((AbstractTextField) ivjCampi[i]).setDescrizione(DESCRIZIONI[i]);
				}
			}
		}
		return ivjCampi;
	}

	private MyComboBox getClasse() {
		if (ivjClasse == null) {
			try {
				ivjClasse = new MyComboBox();
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjClasse;
	}

	public String getDescrizioneCampo(int indice) {
		return DESCRIZIONI[indice];
	}

	/**
	 * Il file delle classi della tipologia indicata dalla sua descrizione; null se la tipologia
	 * non e' tra quelle previste.
	 */
	private static String getFileClassi(String tipologia) {
		for (int i = 0; i < TIPOLOGIE.length; i++)
			if (TIPOLOGIE[i].equals(tipologia))
				return FILE_CLASSI[i];
		return null;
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
				ivjLabel1.setBounds(8, 294, 476, 14);
				ivjLabel1.setForeground(Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}

	public String getNomeCampo(int indice) {
		return NOMI[indice];
	}

	public int getNumeroCampi() {
		return NOMI.length;
	}

	private JPanel getPanel() {
		if (ivjPanel == null) {
			try {
				ivjPanel = new JPanel();
				ivjPanel.setName("Panel");
				ivjPanel.setBorder(new EtchedBorder());
				ivjPanel.setLayout(null);
				ivjPanel.setBounds(8, 8, 744, 276);
				for (int i = 0; i < getNumeroCampi(); i++) {
					TorsaNoBean campo = (TorsaNoBean) getCampi()[i];
					JLabel label = new JLabel(campo.getDescrizione());
					label.setName("Label" + getNomeCampo(i));
					label.setFont(new Font("Arial", 3, 12));
					label.setForeground(campo.isObbligatorio() ? new Color(132, 0, 0) : Color.black);
					label.setHorizontalAlignment(JLabel.RIGHT);
					label.setBounds(5 + COLONNA[i] * 445, 12 + RIGA[i] * 26, 130, 14);
					ivjPanel.add(label);
					ivjPanel.add(getCampi()[i]);
				}
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel;
	}

	private MyComboBox getTipologia() {
		if (ivjTipologia == null) {
			try {
				ivjTipologia = new MyComboBox();
				ivjTipologia.setModel(new DefaultComboBoxModel<String>(TIPOLOGIE));
				ivjTipologia.setSelectedIndex(-1);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTipologia;
	}

	private String getValore(JComponent campo) {
		if (campo instanceof JComboBox)
			return ((JComboBox) campo).getSelectedItem() == null ? "" : (String) ((JComboBox) campo).getSelectedItem();
		return ((AbstractTextField) campo).getText().trim();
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
		getTipologia().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				connEtoC3(e);
			}
		});
	}

	private void initialize() {
		try {
			setName("DialogBeniImmobili");
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			setSize(762, 385);
			setResizable(false);
			setContentPane(getJDialogContentPane());
			initConnections();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private static boolean isObbligatorio(int indice) {
		for (int i = 0; i < OBBLIGATORI.length; i++)
			if (OBBLIGATORI[i] == indice)
				return true;
		return false;
	}

	public void setTitolo(String titolo) {
		this.setTitle(titolo);
	}

	/**
	 * Cambiata la tipologia, la lista delle classi diventa quella del suo file, senza classe
	 * scelta.
	 */
	public void tipologia_ActionPerformed(ActionEvent actionEvent) {
		String fileClassi = getFileClassi(getValore(getTipologia()));
		getClasse().setModel(fileClassi == null ? new DefaultComboBoxModel<String>() : new TipoClasseModel(fileClassi));
		getClasse().setSelectedIndex(-1);
	}

	/**
	 * Il document del bene numero docid: i codici della tipologia e della classe, poi una
	 * property per ogni altro campo (gli importi in formato internazionale).
	 */
	public Element toXmlCodiceBarre(String[] valori, Document doc, Integer docid) {
		Element bene = UtilityXML.createChild(doc, "document", "", new String[] { "class", "docid" }, new String[] { "beni", docid.toString() });
		String fileClassi = getFileClassi(valori[0]);
		bene.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "tipologia", valori[0].substring(0, valori[0].indexOf(" - "))));
		bene.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "classe", new TipoClasseModel(fileClassi).getCodice("", valori[1])));
		for (int i = 2; i < getNumeroCampi(); i++) {
			if (getCampi()[i] instanceof ValutaTextField)
				bene.appendChild(UtilityXML.createChild(doc, "property", Utility.ConvertToInternationalFormat(valori[i]), new String[] { "name", "type" },
						new String[] { NOMI[i].toLowerCase(), "float" }));
			else
				bene.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, NOMI[i].toLowerCase(), valori[i]));
		}
		return bene;
	}

	/**
	 * Mostra la dialog, vuota o con i valori iniziali, e restituisce i valori immessi per nome
	 * del campo; null se la dialog viene annullata o chiusa. La tipologia si imposta prima della
	 * classe, che dipende da essa.
	 */
	public HashMap visualizza(HashMap valoriIniziali) {
		this.setLocationRelativeTo(getParent());
		for (int i = 0; i < getNumeroCampi(); i++) {
			String valore = valoriIniziali == null ? null : (String) valoriIniziali.get(getNomeCampo(i));
			if (getCampi()[i] instanceof JComboBox) {
				((JComboBox) getCampi()[i]).setSelectedIndex(-1);
				((JComboBox) getCampi()[i]).setSelectedItem(valore);
			} else
				((AbstractTextField) getCampi()[i]).setText(valore == null ? "" : valore);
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
