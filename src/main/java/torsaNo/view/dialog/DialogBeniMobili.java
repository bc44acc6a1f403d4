package torsaNo.view.dialog;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import libreria.xml.utility.UtilityXML;

import torsaNo.model.beans.OggettoGenerico;
import torsaNo.model.beans.OggettoGenericoModel;
import torsaNo.utility.Utility;
import torsaNo.utility.UtilityXMLTorsaNo;
import torsaNo.view.TorsaNo;
import torsaNo.view.beans.MyComboBox;
import torsaNo.view.beans.MyTextField;
import torsaNo.view.beans.TorsaNoBean;
import torsaNo.view.beans.ValutaTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Dialog per l'inserimento di un bene mobile pignorato: la parte presso cui si trova (il
 * debitore nel pignoramento presso il debitore, il terzo pignorato in quello presso terzi), la
 * descrizione e il valore presunto. Colonne della tabella dei beni: 0 parte, 1 descrizione,
 * 2 valore.
 */
public class DialogBeniMobili extends JDialog implements DialogInserimento {

	private JPanel ivjJDialogContentPane = null;
	private JPanel ivjPanel = null;
	private JButton ivjButtonAnnulla = null;
	private JButton ivjButtonOK = null;
	private JLabel ivjLabel1 = null;
	private MyComboBox ivjParte = null;
	private MyTextField ivjDescrizione = null;
	private ValutaTextField ivjValore = null;
	// 0 = OK, 1 = Annulla
	private int tastoPremuto = 1;

	public DialogBeniMobili(TorsaNo owner, String titolo, OggettoGenerico[] parti) {
		super(owner, true);
		initialize();
		setTitolo(titolo);
		AggiornaDati(parti);
	}

	/**
	 * Ricarica l'elenco delle parti presso cui si trovano i beni; il codice e' il numero della
	 * parte nella nota.
	 */
	public void AggiornaDati(OggettoGenerico[] parti) {
		getParte().setModel(new OggettoGenericoModel(parti));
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

	private JButton getButtonAnnulla() {
		if (ivjButtonAnnulla == null) {
			try {
				ivjButtonAnnulla = new JButton("Annulla");
				ivjButtonAnnulla.setName("ButtonAnnulla");
				ivjButtonAnnulla.setBounds(388, 130, 85, 25);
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
				ivjButtonOK.setBounds(290, 130, 85, 25);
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

	public String getDescrizioneCampo(int indice) {
		String descrizione = ((TorsaNoBean) getCampi()[indice]).getDescrizione();
		// toglie il " *" dei campi obbligatori
		return descrizione.endsWith(" *") ? descrizione.substring(0, descrizione.length() - 2) : descrizione;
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
				ivjLabel1.setBounds(8, 106, 476, 14);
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
		return 3;
	}

	private JPanel getPanel() {
		if (ivjPanel == null) {
			try {
				ivjPanel = new JPanel();
				ivjPanel.setName("Panel");
				ivjPanel.setBorder(new EtchedBorder());
				ivjPanel.setLayout(null);
				ivjPanel.setBounds(8, 8, 476, 92);
				for (int i = 0; i < getNumeroCampi(); i++) {
					TorsaNoBean campo = (TorsaNoBean) getCampi()[i];
					JLabel label = new JLabel(campo.getDescrizione());
					label.setName("Label" + getNomeCampo(i));
					label.setFont(new Font("Arial", 3, 12));
					label.setForeground(campo.isObbligatorio() ? new Color(132, 0, 0) : Color.black);
					label.setHorizontalAlignment(JLabel.RIGHT);
					label.setBounds(5, 12 + i * 26, 130, 14);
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
				ivjValore.setDescrizione("Valore presunto");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjValore;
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
			setName("DialogBeniMobili");
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			setSize(494, 195);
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
	 * Il document del bene numero docid: l'elemento refparte con il numero della parte (che
	 * GeneratoreXmlCodiceBarre usa per scrivere il diritto della parte sul bene e poi toglie),
	 * la descrizione e il valore in formato internazionale.
	 */
	public Element toXmlCodiceBarre(String[] valori, Document doc, Integer docid) {
		Element bene = UtilityXML.createChild(doc, "document", "", new String[] { "class", "docid" }, new String[] { "beni", docid.toString() });
		bene.appendChild(UtilityXML.createChild(doc, "refparte", ((OggettoGenericoModel) getParte().getModel()).getCodice("", valori[0])));
		bene.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "descrizione", valori[1]));
		bene.appendChild(UtilityXML.createChild(doc, "property", Utility.ConvertToInternationalFormat(valori[2]), new String[] { "name", "type" }, new String[] { "valore", "float" }));
		return bene;
	}

	/**
	 * Mostra la dialog, vuota o con i valori iniziali, e restituisce i valori immessi per nome
	 * del campo; null se la dialog viene annullata o chiusa.
	 */
	public HashMap visualizza(HashMap valoriIniziali) {
		this.setLocationRelativeTo(getParent());
		getParte().setSelectedIndex(-1);
		if (valoriIniziali != null)
			getParte().setSelectedItem(valoriIniziali.get(getParte().getName()));
		getDescrizione().setText(valoriIniziali == null ? "" : (String) valoriIniziali.get(getDescrizione().getName()));
		getValore().setText(valoriIniziali == null ? "" : (String) valoriIniziali.get(getValore().getName()));
		tastoPremuto = 1;
		this.setVisible(true);
		if (tastoPremuto == 0) {
			HashMap valori = new HashMap();
			valori.put(getParte().getName(), getParte().getSelectedItem());
			valori.put(getDescrizione().getName(), getDescrizione().getText().trim());
			valori.put(getValore().getName(), getValore().getText().trim());
			return valori;
		}
		return null;
	}
}
