/*
 * Collects the two mandatory identifiers of the bankrupt company, its name and its tax code, and
 * exposes them in three ways: by index through getCampo and getNumeroCampi, as labelled summary
 * children through toXmlDatiInseriti, and as keyed properties for the barcode through
 * toXmlCodiceBarre. Every field and label is built lazily by its getter on first use and then
 * reused, so initialize and all later readers share the same components. Layout is absolute: each
 * label and its text field are paired by nearly equal y coordinates on a 660 by 322 area.
 */
package torsaNo.view.pannelli.apc;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import torsaNo.utility.UtilityXMLTorsaNo;
import torsaNo.view.beans.AbstractTextField;
import torsaNo.view.beans.CodiceFiscaleTextField;
import torsaNo.view.beans.MyTextField;
import torsaNo.view.beans.NomeCognomeTextField;
import torsaNo.view.pannelli.PannelloTorsaNoErrore;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Classe per la gestione dei dati dell'impresa fallita.
 */
public class PannelloDatiImpresaCuratore
	extends PannelloTorsaNoErrore
{
	
	private MyTextField ivjDenominazioneSociale = null;

	private JLabel ivjLabelDenominazioneSociale = null;

	private JLabel ivjLabelCodiceFiscale = null;

	private CodiceFiscaleTextField ivjCodiceFiscale = null;

	/**
	 * Costruttore di default del pannello.
	 */
	public PannelloDatiImpresaCuratore() {
		super();
		initialize();
	}
	/** 
	 * Aggiuge i vari campi al pannello
	 */
	private void initialize() {
		// Any exception while building or adding a component is only printed by handleException,
		// and the components added before it stay in the panel.
		try {
			
			setName("PannelloDatiImpresaCuratore");

			setLayout(null);
			setSize(660, 322);
			add(getDenominazioneSociale(), getDenominazioneSociale().getName());
			add(getLabelDenominazioneSociale(), getLabelDenominazioneSociale().getName());
			add(getCodiceFiscale(), getCodiceFiscale().getName());
			add(getLabelCodiceFiscale(), getLabelCodiceFiscale().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Set outside the try, so the empty border is applied even when an add above threw.
		setBorder(BorderFactory.createEmptyBorder());
	}
	/**
	 * Aggiunge al parametro i dati relativi al riepilogo
	 */
	public Element toXmlDatiInseriti(Element parent, Document doc) {
		// Codice Fiscale
		parent.appendChild(
			UtilityXMLTorsaNo.createChild(
				doc,
				"Codice Fiscale Impresa Fallita",
				getValoreCampo(getCodiceFiscale())));
		//Denominazione Sociale
		parent.appendChild(
			UtilityXMLTorsaNo.createChild(
				doc,
				"Denominazione Impresa Fallita",
				getValoreCampo(getDenominazioneSociale())));
		// The same parent is returned after both appends, with the tax code child first and the
		// name second, so callers can keep appending to it.
		return parent;
	}
	/**
	 * Metodo utilizzato per la creazione del file XML usato per 
	 * il codice a barre
	 */
	public Element toXmlCodiceBarre(Element parent, Document doc) {

		//CF
		parent.appendChild(
			UtilityXMLTorsaNo.createPropertyString(doc, "cfaltrofall", getValoreCampo(getCodiceFiscale())));

		//Ragione sociale
		parent.appendChild(
			UtilityXMLTorsaNo.createPropertyString(
				doc,
				"denominaltrofalll",
				getValoreCampo(getDenominazioneSociale())));

		// The barcode keys differ from the summary labels, but both methods read the values
		// through the same inherited getValoreCampo.
		return parent;
	}
	/**
	 * Metodo che ritorna il component del campo indicato
	 */
	public Object getCampo(int indice) {
		// Index 0 is the company name and 1 the tax code; any other index, negative ones included,
		// falls through to null, so valid indices run from 0 to getNumeroCampi() minus one.
		switch (indice) {
			case 0 :
				return getDenominazioneSociale();
			case 1 :
				return getCodiceFiscale();
		}
		return null;

	}
	/**
	 * Ritorna il numero dei campi del pannello
	 */
	public int getNumeroCampi() {
		// Must stay equal to the number of cases handled in getCampo.
		return 2;
	}
	/**
	 * Ritorna il TextFIeld Denominazione Sociale 
	 */
	private MyTextField getDenominazioneSociale() {
		// If the constructor throws, the field stays null; the call to getName() in initialize
		// then throws too and is only printed there.
		if (ivjDenominazioneSociale == null) {
			try {
				ivjDenominazioneSociale = new NomeCognomeTextField();
				ivjDenominazioneSociale.setName("Denominazione");
				ivjDenominazioneSociale.setBounds(196, 61, 365, 20);
				ivjDenominazioneSociale.setDescrizione("Denominazione");
				// Both inputs of this panel are flagged mandatory.
				ivjDenominazioneSociale.setObbligatorio(true);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDenominazioneSociale;
	}
	/**
	 * Ritorna il Label Codice Fiscale
	 */
	private JLabel getLabelCodiceFiscale() {
		if (ivjLabelCodiceFiscale == null) {
			try {
				ivjLabelCodiceFiscale = new javax.swing.JLabel();
				ivjLabelCodiceFiscale.setName("LabelCodiceFiscale");
				ivjLabelCodiceFiscale.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
				ivjLabelCodiceFiscale.setText("Codice Fiscale " + "Impresa Fallita");
				// The y of 141 lines the label up with the tax code field at 140; the 182-wide
				// right-aligned labels end just before the fields, which start at x 196.
				ivjLabelCodiceFiscale.setBounds(0, 141, 182, 14);
				ivjLabelCodiceFiscale.setForeground(new Color(132, 0, 0));
				ivjLabelCodiceFiscale.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelCodiceFiscale;
	}
	/*
	 *Label della DenominazioneSociale
	 */
	private JLabel getLabelDenominazioneSociale() {

		if (ivjLabelDenominazioneSociale == null) {
			try {
				ivjLabelDenominazioneSociale = new javax.swing.JLabel();
				ivjLabelDenominazioneSociale.setName("LabelIndirizzo");
				ivjLabelDenominazioneSociale.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12));
				ivjLabelDenominazioneSociale.setText("Denominazione " + "Impresa Fallita");
				ivjLabelDenominazioneSociale.setBounds(0, 62, 182, 14);
				ivjLabelDenominazioneSociale.setForeground(new Color(132, 0, 0));
				ivjLabelDenominazioneSociale.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelDenominazioneSociale;
	}

	/**
	 * Ritorna il TextField Codice Fiscale
	 */
	private AbstractTextField getCodiceFiscale() {
		// Here the try encloses the null check, unlike the other getters, but the effect is the
		// same: the field is built once and any exception is only printed.
		try {
			if (ivjCodiceFiscale == null) {

				ivjCodiceFiscale = new CodiceFiscaleTextField();
				ivjCodiceFiscale.setName("CodiceFiscale");
				ivjCodiceFiscale.setBounds(196, 140, 154, 20);
				ivjCodiceFiscale.setDescrizione("Codice fiscale");
				ivjCodiceFiscale.setObbligatorio(true);
			}
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjCodiceFiscale;
	}
	/**
	 * Metodo chiamato per la visualizzazione della stack trace
	 */
	private void handleException(Throwable exception) {

		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);

	}
}
