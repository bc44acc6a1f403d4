/*
 * Collects surname or denomination, first name and tax code for one party of the procedure. Four
 * constructor arguments adapt it: the surname field's name and label, whether the first name is
 * required, and the role. The creditor panel passes "Cognome / Denominazione", an optional name
 * and "Creditore". The curator panel passes "Cognome", a required name and "Curatore". initialize
 * builds the three lazily created fields and their labels at fixed positions. The export methods
 * write the values as HTML rows and XML elements labelled with the role.
 */
package torsaNo.view.pannelli.apc;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import torsaNo.utility.UtilityXMLTorsaNo;
import torsaNo.view.beans.CodiceFiscaleTextField;
import torsaNo.view.beans.MyTextField;
import torsaNo.view.beans.NomeCognomeTextField;
import torsaNo.view.pannelli.PannelloTorsaNoErrore;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Base dei dati di una parte della procedura data per nominativo: cognome (o denominazione), nome
 * e codice fiscale. Il creditore (PannelloDatiCreditore) e il curatore (PannelloDatiCuratore)
 * differiscono per il nome e la descrizione del cognome, per l'obbligo del nome e per il ruolo
 * scritto nella nota e nel riepilogo.
 */
public abstract class PannelloDatiNominativo extends PannelloTorsaNoErrore {

	/**
	 * Built lazily by the getters. The construction pattern matches PannelloDatiDebitore, so a
	 * failing constructor leaves the field null.
	 */
	private MyTextField ivjCognomeDenominazione = null;
	private MyTextField ivjNome = null;
	private CodiceFiscaleTextField ivjCodiceFiscale = null;
	private JLabel ivjLabelCognomeDenominazione = null;
	private JLabel ivjLabelNome = null;
	private JLabel ivjLabelCodiceFiscale = null;

	private String ivjNomeSistema = "";
	// nome e descrizione del campo del cognome, obbligo del nome, ruolo nella nota
	private String nomeCognome;
	/**
	 * Label text of the surname field. It also forms the start of its XML description, for example
	 * "Cognome / Denominazione Creditore".
	 */
	private String descrizioneCognome;
	/**
	 * Controls both whether the name field is required and whether its label is drawn in dark red
	 * or black.
	 */
	private boolean nomeObbligatorio;
	/**
	 * Appended to "PannelloDati" for the panel name, for example "PannelloDatiCuratore". It also
	 * closes the HTML row and the XML descriptions.
	 */
	private String ruolo;

	/**
	 * All four settings are stored before initialize runs, because the getters it calls read them
	 * while building the fields.
	 */
	protected PannelloDatiNominativo(String nomeSistema, String nomeCognome, String descrizioneCognome, boolean nomeObbligatorio, String ruolo) {
		super();
		ivjNomeSistema = nomeSistema;
		this.nomeCognome = nomeCognome;
		this.descrizioneCognome = descrizioneCognome;
		this.nomeObbligatorio = nomeObbligatorio;
		this.ruolo = ruolo;
		initialize();
	}

	/**
	 * Indices 0, 1 and 2 are surname or denomination, name and tax code; any other index returns
	 * null.
	 */
	public Object getCampo(int indice) {
		switch (indice) {
			case 0 :
				return getCognomeDenominazione();
			case 1 :
				return getNome();
			case 2 :
				return getCodiceFiscale();
		}
		return null;
	}

	public int getNumeroCampi() {
		// Deve corrispondere ai casi di getCampo.
		return 3;
	}

	private MyTextField getCognomeDenominazione() {
		if (ivjCognomeDenominazione == null) {
			try {
				ivjCognomeDenominazione = new NomeCognomeTextField();
				ivjCognomeDenominazione.setName(nomeCognome);
				// The rows are 39 pixels apart (61, 100, 139), and each label sits one pixel lower
				// (62, 101, 140).
				ivjCognomeDenominazione.setBounds(220, 61, 365, 20);
				ivjCognomeDenominazione.setObbligatorio(true);
				ivjCognomeDenominazione.setDescrizione(descrizioneCognome);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCognomeDenominazione;
	}

	private MyTextField getNome() {
		if (ivjNome == null) {
			try {
				ivjNome = new NomeCognomeTextField();
				ivjNome.setName("Nome");
				ivjNome.setBounds(220, 100, 365, 20);
				// The only field whose required flag comes from the subclass; the other two are
				// always required.
				ivjNome.setObbligatorio(nomeObbligatorio);
				ivjNome.setDescrizione("Nome");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNome;
	}

	private CodiceFiscaleTextField getCodiceFiscale() {
		if (ivjCodiceFiscale == null) {
			try {
				ivjCodiceFiscale = new CodiceFiscaleTextField();
				ivjCodiceFiscale.setName("CodiceFiscale");
				ivjCodiceFiscale.setBounds(220, 139, 154, 20);
				ivjCodiceFiscale.setObbligatorio(true);
				ivjCodiceFiscale.setDescrizione("Codice fiscale");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCodiceFiscale;
	}

	/**
	 * Etichetta allineata a destra con la descrizione del campo; rossa per i campi obbligatori.
	 */
	private JLabel creaLabel(String nome, String testo, boolean obbligatorio, int y) {
		JLabel label = new JLabel();
		label.setName(nome);
		label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
		label.setText(testo);
		label.setBounds(0, y, 210, 14);
		// The dark red marks a required field; the same colour is used for every label in
		// PannelloDatiDebitore.
		label.setForeground(obbligatorio ? new Color(132, 0, 0) : Color.black);
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		return label;
	}

	private JLabel getLabelCognomeDenominazione() {
		if (ivjLabelCognomeDenominazione == null)
			ivjLabelCognomeDenominazione = creaLabel("Label" + nomeCognome, getCognomeDenominazione().getDescrizione(), true, 62);
		return ivjLabelCognomeDenominazione;
	}

	private JLabel getLabelNome() {
		if (ivjLabelNome == null)
			ivjLabelNome = creaLabel("LabelNome", getNome().getDescrizione(), nomeObbligatorio, 101);
		return ivjLabelNome;
	}

	private JLabel getLabelCodiceFiscale() {
		if (ivjLabelCodiceFiscale == null)
			ivjLabelCodiceFiscale = creaLabel("LabelCodiceFiscale", getCodiceFiscale().getDescrizione(), true, 140);
		return ivjLabelCodiceFiscale;
	}

	private void handleException(Throwable exception) {

		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Each add calls the label getter before the field getter; each label getter calls its field
	 * getter to read the description, so the field exists first.
	 */
	private void initialize() {
		try {
			setName("PannelloDati" + ruolo);
			setLayout(null);
			setSize(660, 322);
			add(getLabelCognomeDenominazione(), getLabelCognomeDenominazione().getName());
			add(getCognomeDenominazione(), getCognomeDenominazione().getName());
			add(getLabelNome(), getLabelNome().getName());
			add(getNome(), getNome().getName());
			add(getLabelCodiceFiscale(), getLabelCodiceFiscale().getName());
			add(getCodiceFiscale(), getCodiceFiscale().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		setBorder(BorderFactory.createEmptyBorder());
	}

	/**
	 * Righe della tabella HTML della nota, come quelle del pannello del Pubblico Ministero.
	 */
	public String toHTML() {
		StringBuffer sb = new StringBuffer();
		sb.append("<tr><td colspan=4><FONT face=Arial size=2>");
		// The surname and name are joined with a space, and trim drops that space when the name is
		// blank, leaving the surname alone.
		sb.append((getValoreCampo(getCognomeDenominazione()) + " " + getValoreCampo(getNome())).trim());
		sb.append(" - ");
		sb.append(ruolo);
		sb.append("</font></td></tr>");
		sb.append("<tr><td colspan=4><FONT face=Arial size=2>");
		sb.append("Codice Fiscale: ").append(getValoreCampo(getCodiceFiscale()));
		sb.append("</font></td></tr>");
		return sb.toString();
	}

	public Element toXmlCodiceBarre(Element parent, Document doc) {
		// The key stays "cognome" even when the field holds a denomination.
		parent.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "cognome", getValoreCampo(getCognomeDenominazione())));
		parent.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "nome", getValoreCampo(getNome())));
		parent.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "codicefiscale", getValoreCampo(getCodiceFiscale())));
		return parent;
	}

	public Element toXmlDatiInseriti(Element parent, Document doc) {
		// Each child is labelled with the role, for example "Nome Creditore" or "Codice Fiscale
		// Curatore".
		parent.appendChild(UtilityXMLTorsaNo.createChild(doc, descrizioneCognome + " " + ruolo, getValoreCampo(getCognomeDenominazione())));
		parent.appendChild(UtilityXMLTorsaNo.createChild(doc, "Nome " + ruolo, getValoreCampo(getNome())));
		parent.appendChild(UtilityXMLTorsaNo.createChild(doc, "Codice Fiscale " + ruolo, getValoreCampo(getCodiceFiscale())));
		return parent;
	}
}
