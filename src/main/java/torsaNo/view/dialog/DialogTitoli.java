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

import torsaNo.model.beans.OggettoGenerico;
import torsaNo.model.beans.OggettoGenericoModel;
import torsaNo.model.beans.TipoTitoloModel;
import torsaNo.utility.Utility;
import torsaNo.utility.UtilityXMLTorsaNo;
import torsaNo.view.TorsaNo;
import torsaNo.view.beans.MyComboBox;
import torsaNo.view.beans.MyTextField;
import torsaNo.view.beans.TorsaNoBean;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Dialog per l'inserimento di un titolo esecutivo: il creditore a favore del quale e' emesso,
 * il tipo di titolo (da TipiTitolo.xml) e una breve descrizione, nelle colonne 0, 1 e 2 della
 * tabella dei titoli.
 */
public class DialogTitoli extends JDialog implements DialogInserimento {

	private JPanel ivjJDialogContentPane = null;
	private JPanel ivjPanel = null;
	private JButton ivjButtonAnnulla = null;
	private JButton ivjButtonOK = null;
	private MyComboBox ivjCreditore = null;
	private MyComboBox ivjTipoTitolo = null;
	private MyTextField ivjDescrizione = null;
	// 0 = OK, 1 = Annulla
	private int tastoPremuto = 1;

	public DialogTitoli(TorsaNo owner, String titolo, OggettoGenerico[] creditori) {
		super(owner, true);
		initialize();
		setTitolo(titolo);
		AggiornaDati(creditori);
	}

	/**
	 * Ricarica l'elenco dei creditori (l'attore e gli altri attori).
	 */
	public void AggiornaDati(OggettoGenerico[] creditori) {
		getCreditore().setModel(new OggettoGenericoModel(creditori));
	}

	public void buttonAnnulla_ActionPerformed(ActionEvent actionEvent) {
		tastoPremuto = 1;
		this.dispose();
	}

	/**
	 * Si ferma al primo campo non valorizzato o non corretto.
	 */
	public void buttonOK_ActionPerformed(ActionEvent actionEvent) {
		for (int i = 0; i < getNumeroCampi(); i++) {
			TorsaNoBean campo = (TorsaNoBean) getCampi()[i];
			if (!campo.isValorizzato() || !campo.isCorretto()) {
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
	 * I campi nell'ordine delle colonne della tabella dei titoli.
	 */
	private JComponent[] getCampi() {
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

	public String getDescrizioneCampo(int indice) {
		String descrizione = ((TorsaNoBean) getCampi()[indice]).getDescrizione();
		// toglie il " *" dei campi obbligatori
		return descrizione.substring(0, descrizione.length() - 2);
	}

	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane.setLayout(null);
				ivjJDialogContentPane.add(getPanel(), getPanel().getName());
				ivjJDialogContentPane.add(getButtonOK(), getButtonOK().getName());
				ivjJDialogContentPane.add(getButtonAnnulla(), getButtonAnnulla().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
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
					JLabel label = new JLabel(((TorsaNoBean) getCampi()[i]).getDescrizione());
					label.setName("Label" + getNomeCampo(i));
					label.setFont(new Font("Arial", 3, 12));
					label.setForeground(new Color(132, 0, 0));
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

	private MyComboBox getTipoTitolo() {
		if (ivjTipoTitolo == null) {
			try {
				ivjTipoTitolo = new MyComboBox();
				ivjTipoTitolo.setName("TipoTitolo");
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
			setName("DialogTitoli");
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
	 * Scrive nel document del titolo il codice del creditore (refparte, il numero della parte),
	 * il codice del tipo di titolo e la descrizione; i codici si ricavano dalle descrizioni della
	 * riga attraverso gli elenchi della dialog.
	 */
	public Element toXmlCodiceBarre(String[] valori, Document doc, Element titolo) {
		titolo.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "refparte", ((OggettoGenericoModel) getCreditore().getModel()).getCodice("", valori[0])));
		titolo.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "tipotitolo", ((TipoTitoloModel) getTipoTitolo().getModel()).getCodice("", valori[1])));
		titolo.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "descrizione", valori[2]));
		return titolo;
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
				getDescrizione().setText(valore == null ? "" : valore);
		}
		tastoPremuto = 1;
		this.setVisible(true);
		if (tastoPremuto == 0) {
			HashMap valori = new HashMap();
			valori.put(getCreditore().getName(), getCreditore().getSelectedItem());
			valori.put(getTipoTitolo().getName(), getTipoTitolo().getSelectedItem());
			valori.put(getDescrizione().getName(), getDescrizione().getText().trim());
			return valori;
		}
		return null;
	}
}
