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
 * Pannello per l'inserimento dei dati del curatore: cognome, nome e codice fiscale.
 */
public class PannelloDatiCuratore extends PannelloTorsaNoErrore {

	private MyTextField ivjCognome = null;
	private MyTextField ivjNome = null;
	private CodiceFiscaleTextField ivjCodiceFiscale = null;
	private JLabel ivjLabelCognome = null;
	private JLabel ivjLabelNome = null;
	private JLabel ivjLabelCodiceFiscale = null;

	private String ivjNomeSistema = "";

	public PannelloDatiCuratore(String nomeSistema) {
		super();
		ivjNomeSistema = nomeSistema;
		initialize();
	}

	public Object getCampo(int indice) {
		switch (indice) {
			case 0 :
				return getCognome();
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

	private MyTextField getCognome() {
		if (ivjCognome == null) {
			try {
				ivjCognome = new NomeCognomeTextField();
				ivjCognome.setName("Cognome");
				ivjCognome.setBounds(220, 61, 365, 20);
				ivjCognome.setObbligatorio(true);
				ivjCognome.setDescrizione("Cognome");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCognome;
	}

	private MyTextField getNome() {
		if (ivjNome == null) {
			try {
				ivjNome = new NomeCognomeTextField();
				ivjNome.setName("Nome");
				ivjNome.setBounds(220, 100, 365, 20);
				ivjNome.setObbligatorio(true);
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
		label.setFont(new java.awt.Font("Arial", 3, 12));
		label.setText(testo);
		label.setBounds(0, y, 210, 14);
		label.setForeground(obbligatorio ? new Color(132, 0, 0) : Color.black);
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		return label;
	}

	private JLabel getLabelCognome() {
		if (ivjLabelCognome == null)
			ivjLabelCognome = creaLabel("LabelCognome", getCognome().getDescrizione(), true, 62);
		return ivjLabelCognome;
	}

	private JLabel getLabelNome() {
		if (ivjLabelNome == null)
			ivjLabelNome = creaLabel("LabelNome", getNome().getDescrizione(), true, 101);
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

	private void initialize() {
		try {
			setName("PannelloDatiCuratore");
			setLayout(null);
			setSize(660, 322);
			add(getLabelCognome(), getLabelCognome().getName());
			add(getCognome(), getCognome().getName());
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
		sb.append(getValoreCampo(getCognome()));
		sb.append(" ");
		sb.append(getValoreCampo(getNome()));
		sb.append(" - ");
		sb.append("Curatore");
		sb.append("</font></td></tr>");
		sb.append("<tr><td colspan=4><FONT face=Arial size=2>");
		sb.append("Codice Fiscale: ").append(getValoreCampo(getCodiceFiscale()));
		sb.append("</font></td></tr>");
		return sb.toString();
	}

	public Element toXmlCodiceBarre(Element parent, Document doc) {
		parent.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "cognome", getValoreCampo(getCognome())));
		parent.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "nome", getValoreCampo(getNome())));
		parent.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "codicefiscale", getValoreCampo(getCodiceFiscale())));
		return parent;
	}

	public Element toXmlDatiInseriti(Element parent, Document doc) {
		parent.appendChild(UtilityXMLTorsaNo.createChild(doc, "Cognome Curatore", getValoreCampo(getCognome())));
		parent.appendChild(UtilityXMLTorsaNo.createChild(doc, "Nome Curatore", getValoreCampo(getNome())));
		parent.appendChild(UtilityXMLTorsaNo.createChild(doc, "Codice Fiscale Curatore", getValoreCampo(getCodiceFiscale())));
		return parent;
	}
}
