package torsaNo.view.dialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;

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
public class DialogBeniImmobili extends DialogInserimentoCampi {

	private MyComboBox ivjTipologia = null;
	private MyComboBox ivjClasse = null;
	private JComponent[] ivjCampi = null;

	// tipologie del bene e file delle rispettive classi
	private static final String[] TIPOLOGIE = { "IMC - Fabbricato (Catasto Fabbricati)", "IMN - Terreno (Catasto Terreni)", "IMM - Immobile senza rendita (categorie F)" };
	/**
	 * Parallel to TIPOLOGIE, same index for the same tipologia. The text before " - " is the code
	 * written to the XML, e.g. "IMC".
	 */
	private static final String[] FILE_CLASSI = { Costanti.CLASSI_IMC, Costanti.CLASSI_IMN, Costanti.CLASSI_IMM };
	// nomi e descrizioni dei campi nell'ordine delle colonne della tabella dei beni
	private static final String[] NOMI = { "Tipologia", "Classe", "Comune", "Provincia", "Indirizzo", "Civico", "Piano", "Descrizione", "Scala", "Interno",
			"Edificio", "Lotto", "ZonaCensuaria", "Consistenza", "Superficie", "Rendita", "RedditoDominicale", "RedditoAgrario", "Valore", "UnitaNegoziale" };
	/**
	 * NOMI, DESCRIZIONI, COLONNA and RIGA are parallel, 20 entries each; reordering one means
	 * reordering all and the index checks in getCampi.
	 */
	private static final String[] DESCRIZIONI = { "Tipologia", "Classe", "Comune", "Provincia", "Indirizzo", "Numero civico", "Piano", "Descrizione", "Scala",
			"Interno", "Edificio", "Lotto", "Zona censuaria", "Consistenza", "Superficie (mq)", "Rendita catastale", "Reddito dominicale", "Reddito agrario",
			"Valore", "Unita' negoziale" };
	/**
	 * Indexes into NOMI: tipologia, classe, comune, descrizione and unita' negoziale.
	 */
	private static final int[] OBBLIGATORI = { 0, 1, 2, 7, 19 };
	// posizione a video di ciascun campo: colonna (0 sinistra, 1 destra) e riga
	private static final int[] COLONNA = { 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0 };
	private static final int[] RIGA = { 1, 2, 4, 5, 6, 7, 1, 3, 0, 2, 8, 9, 3, 4, 5, 6, 7, 8, 9, 0 };

	public DialogBeniImmobili(TorsaNo owner, String titolo) {
		super(owner);
		initialize("DialogBeniImmobili", 762, 385, new Rectangle(8, 8, 744, 276), NOTA_OBBLIGATORI, 294, 320);
		setTitolo(titolo);
	}

	private void connEtoC3(ActionEvent evento) {
		// Any exception from the handler goes to handleException instead of reaching the event
		// thread.
		try {
			this.tipologia_ActionPerformed(evento);
		} catch (Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * I campi nell'ordine delle colonne della tabella dei beni; la tipologia viene prima della
	 * classe, che dipende da essa, e cosi' visualizza la imposta prima.
	 */
	protected JComponent[] getCampi() {
		if (ivjCampi == null) {
			ivjCampi = new JComponent[NOMI.length];
			// Tipologia and classe must stay at 0 and 1: toXmlCodiceBarre converts those two to
			// codes and loops from 2.
			ivjCampi[0] = getTipologia();
			ivjCampi[1] = getClasse();
			for (int i = 2; i < NOMI.length; i++) {
				AbstractTextField campo;
				// Types by column: 3 provincia is two uppercase alphanumerics, 14 and 19 take at
				// most 9 digits, 15-18 are euro amounts, the rest free text.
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
				// Left column: x 142, width 290; right: x 587, width 150. e.g. Piano (6): COLONNA
				// 1, RIGA 1 gives 587, 35.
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

	private MyComboBox getTipologia() {
		if (ivjTipologia == null) {
			try {
				ivjTipologia = new MyComboBox();
				ivjTipologia.setModel(new DefaultComboBoxModel<String>(TIPOLOGIE));
				// No tipologia is preselected, so the field counts as empty until the user
				// chooses.
				ivjTipologia.setSelectedIndex(-1);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTipologia;
	}

	protected void initConnections() {
		super.initConnections();
		getTipologia().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				connEtoC3(e);
			}
		});
	}

	private static boolean isObbligatorio(int indice) {
		for (int i = 0; i < OBBLIGATORI.length; i++)
			if (OBBLIGATORI[i] == indice)
				return true;
		return false;
	}

	/**
	 * Cambiata la tipologia, la lista delle classi diventa quella del suo file, senza classe
	 * scelta.
	 */
	public void tipologia_ActionPerformed(ActionEvent actionEvent) {
		String fileClassi = getFileClassi(getValore(getTipologia()));
		// An unknown or cleared tipologia leaves an empty list, so no stale classe stays
		// selectable.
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
		// valori[0] must be one of TIPOLOGIE: e.g. "IMN - Terreno (Catasto Terreni)" gives "IMN";
		// text without " - " throws.
		bene.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "tipologia", valori[0].substring(0, valori[0].indexOf(" - "))));
		bene.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, "classe", new TipoClasseModel(fileClassi).getCodice("", valori[1])));
		// Property names are NOMI lowercased, e.g. "RedditoDominicale" becomes
		// "redditodominicale"; euro fields are typed float.
		for (int i = 2; i < getNumeroCampi(); i++) {
			if (getCampi()[i] instanceof ValutaTextField)
				bene.appendChild(UtilityXML.createChild(doc, "property", Utility.ConvertToInternationalFormat(valori[i]), new String[] { "name", "type" },
						new String[] { NOMI[i].toLowerCase(), "float" }));
			else
				bene.appendChild(UtilityXMLTorsaNo.createPropertyString(doc, NOMI[i].toLowerCase(), valori[i]));
		}
		return bene;
	}
}
