/*
 * Collects the debtor's denomination and tax code in a fixed-layout Swing panel, then writes the
 * entered values out as HTML table rows and as XML elements. The constructor calls initialize,
 * which pulls each lazily built field and label through its getter and adds them to the panel.
 * getCampo and getNumeroCampi expose the two fields by index, with denomination first and tax code
 * second. The three export methods read both fields through the inherited getValoreCampo.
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
 * Pannello per l'inserimento dei dati del debitore: denominazione e codice fiscale.
 */
public class PannelloDatiDebitore extends PannelloTorsaNoErrore {

	/**
	 * Built on first use by its getter; initialize is the first caller.
	 */
	private MyTextField ivjDenominazione = null;
	private CodiceFiscaleTextField ivjCodiceFiscale = null;
	private JLabel ivjLabelDenominazione = null;
	private JLabel ivjLabelCodiceFiscale = null;

	/**
	 * Set from the constructor argument; nothing else in this class reads it.
	 */
	private String ivjNomeSistema = "";

	public PannelloDatiDebitore(String nomeSistema) {
		super();
		ivjNomeSistema = nomeSistema;
		initialize();
	}

	/**
	 * Index 0 is the denomination and index 1 is the tax code; any other index returns null.
	 */
	public Object getCampo(int indice) {
		switch (indice) {
			case 0 :
				return getDenominazione();
			case 1 :
				return getCodiceFiscale();
		}
		return null;
	}

	public int getNumeroCampi() {
		// Deve corrispondere ai casi di getCampo.
		return 2;
	}

	/**
	 * Builds the field once and returns the same instance afterwards. A Throwable is only printed.
	 * If it comes from the constructor, the getter returns null and tries again on the next call.
	 */
	private MyTextField getDenominazione() {
		if (ivjDenominazione == null) {
			try {
				// The denomination uses the same field type as the names in
				// PannelloDatiNominativo.
				ivjDenominazione = new NomeCognomeTextField();
				ivjDenominazione.setName("Denominazione");
				// The tax code field sits at y 100, 39 pixels lower; its label uses y 101.
				ivjDenominazione.setBounds(220, 61, 365, 20);
				ivjDenominazione.setObbligatorio(true);
				ivjDenominazione.setDescrizione("Denominazione");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDenominazione;
	}

	private CodiceFiscaleTextField getCodiceFiscale() {
		if (ivjCodiceFiscale == null) {
			try {
				ivjCodiceFiscale = new CodiceFiscaleTextField();
				ivjCodiceFiscale.setName("CodiceFiscale");
				ivjCodiceFiscale.setBounds(220, 100, 154, 20);
				ivjCodiceFiscale.setObbligatorio(true);
				ivjCodiceFiscale.setDescrizione("Codice fiscale");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCodiceFiscale;
	}

	/**
	 * Etichetta rossa, allineata a destra, con la descrizione del campo obbligatorio.
	 */
	private JLabel creaLabel(String nome, String testo, int y) {
		// The label is 14 pixels tall and starts one pixel below its field, for example y 62
		// against 61. It ends at x 210, ten pixels before the fields start at x 220.
		JLabel label = new JLabel();
		label.setName(nome);
		label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
		label.setText(testo);
		label.setBounds(0, y, 210, 14);
		label.setForeground(new Color(132, 0, 0));
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		return label;
	}

	/**
	 * Calls getDenominazione, so the field is built before its label if it does not exist yet, and
	 * the label text is the field's description.
	 */
	private JLabel getLabelDenominazione() {
		if (ivjLabelDenominazione == null)
			ivjLabelDenominazione = creaLabel("LabelDenominazione", getDenominazione().getDescrizione(), 62);
		return ivjLabelDenominazione;
	}

	private JLabel getLabelCodiceFiscale() {
		if (ivjLabelCodiceFiscale == null)
			ivjLabelCodiceFiscale = creaLabel("LabelCodiceFiscale", getCodiceFiscale().getDescrizione(), 101);
		return ivjLabelCodiceFiscale;
	}

	private void handleException(Throwable exception) {

		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * The layout is null, so the bounds set in each getter are the only positioning. Each
	 * component's name is passed as its add constraint.
	 */
	private void initialize() {
		try {
			setName("PannelloDatiDebitore");
			setLayout(null);
			setSize(660, 322);
			add(getLabelDenominazione(), getLabelDenominazione().getName());
			add(getDenominazione(), getDenominazione().getName());
			add(getLabelCodiceFiscale(), getLabelCodiceFiscale().getName());
			add(getCodiceFiscale(), getCodiceFiscale().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		// This line sits outside the try, so the border is set even when adding a component fails.
		setBorder(BorderFactory.createEmptyBorder());
	}

	/**
	 * Righe della tabella HTML della nota, come quelle del pannello del Pubblico Ministero.
	 */
	public String toHTML() {
		// Produces two full-width rows (colspan 4): the denomination followed by " - Debitore",
		// and then the tax code.
		StringBuffer sb = new StringBuffer();
		sb.append("<tr><td colspan=4><FONT face=Arial size=2>");
		sb.append(getValoreCampo(getDenominazione()));
		sb.append(" - ");
		sb.append("Debitore");
		sb.append("</font></td></tr>");
		sb.append("<tr><td colspan=4><FONT face=Arial size=2>");
		sb.append("Codice Fiscale: ").append(getValoreCampo(getCodiceFiscale()));
		sb.append("</font></td></tr>");
		return sb.toString();
	}

	/**
	 * Appends two property elements keyed "denominazione" and "codicefiscale" to parent, and
	 * returns parent so calls can be chained.
	 */
	public Element toXmlCodiceBarre(Element parent, Document doc) {
		parent.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "denominazione", getValoreCampo(getDenominazione())));
		parent.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "codicefiscale", getValoreCampo(getCodiceFiscale())));
		return parent;
	}

	/**
	 * Same values as toXmlCodiceBarre, but as children labelled with readable descriptions that
	 * name the debtor.
	 */
	public Element toXmlDatiInseriti(Element parent, Document doc) {
		parent.appendChild(UtilityXMLTorsaNo.createChild(doc, "Denominazione Debitore", getValoreCampo(getDenominazione())));
		parent.appendChild(UtilityXMLTorsaNo.createChild(doc, "Codice Fiscale Debitore", getValoreCampo(getCodiceFiscale())));
		return parent;
	}
}
