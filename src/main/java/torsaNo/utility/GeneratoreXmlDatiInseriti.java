package torsaNo.utility;

import javax.swing.JComponent;
import javax.xml.parsers.ParserConfigurationException;

import libreria.xml.utility.UtilityXML;

import torsaNo.view.PannelloTableGenerale;
import torsaNo.view.TorsaNo;
import torsaNo.view.beans.TorsaNoBean;
import torsaNo.view.dialog.DialogInserimento;
import torsaNo.view.pannelli.PannelloTorsaNo;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Costruisce l'XML del riepilogo dei dati inseriti, mostrato da TreeXMLDatiInseriti: un elemento
 * per ogni passo che la nota ha percorso, dal primo all'ultimo prima di PannelloGenerazioneFiles,
 * con l'attributo "desc" e, sotto, i dati del passo.
 */
public class GeneratoreXmlDatiInseriti {

	private TorsaNo owner = null;
	private String oggetto = "";

	/**
	 * codiceoggetto e' il codice dell'oggetto scelto ("" per APC); i passi percorsi dipendono gia'
	 * da esso, quindi qui serve solo come descrizione della radice.
	 */
	public GeneratoreXmlDatiInseriti(TorsaNo owner, String codiceoggetto) {
		this.owner = owner;
		// Must not be null: getDocument calls length() on it.
		this.oggetto = codiceoggetto;
	}

	/**
	 * Risale i passi da PannelloGenerazioneFiles attraverso getPannelloPrecedente, che a ogni
	 * Avanti viene ricollegato al passo da cui si arriva: cosi' compaiono solo i passi della
	 * strada percorsa, nell'ordine in cui sono stati visti. Restituisce null solo se il parser
	 * DOM non si puo' configurare.
	 */
	public Document getDocument() {
		try {
			Document doc = UtilityXML.createDocument("DatiInseriti");
			Element root = doc.getDocumentElement();
			root.setAttribute("desc", oggetto.length() > 0 ? "Dati inseriti - oggetto " + oggetto : "Dati inseriti");

			// Starts from the step before the file generation panel, so that panel itself never
			// appears.
			PannelloTorsaNo pannello = owner.getPannello("PannelloGenerazioneFiles").getPannelloPrecedente();
			while (pannello != null) {
				Element passo = getPasso(pannello, doc);
				if (passo != null)
					root.insertBefore(passo, root.getFirstChild());
				pannello = pannello.getPannelloPrecedente();
			}
			return doc;
		} catch (ParserConfigurationException pce) {
			return null;
		}
	}

	/**
	 * Il pannello riceve un elemento vuoto col suo titolo: alcuni pannelli lo riempiono e lo
	 * restituiscono, altri restituiscono un elemento proprio, gia' con il suo "desc". Un pannello
	 * che restituisce null non ha un suo riepilogo e vi entrano i suoi campi valorizzati. Un passo
	 * senza dati non compare.
	 */
	private Element getPasso(PannelloTorsaNo pannello, Document doc) {
		Element passo = UtilityXML.createChild(doc, "Passo", "desc", pannello.getTitolo());
		Element dati = pannello.toXmlDatiInseriti(passo, doc);
		if (dati == null)
			dati = getCampi(pannello, passo, doc);
		// Attributes are not child nodes, so an element holding only "desc" counts as empty and
		// the step is dropped.
		return dati.hasChildNodes() ? dati : null;
	}

	/**
	 * Una riga per ogni campo valorizzato, "descrizione: valore", e per una tabella un nodo per
	 * riga con le colonne descritte dalla sua dialog di inserimento.
	 */
	private Element getCampi(PannelloTorsaNo pannello, Element passo, Document doc) {
		for (int i = 0; i < pannello.getNumeroCampi(); i++) {
			Object campo = pannello.getCampo(i);
			if (campo instanceof PannelloTableGenerale) {
				String[][] valori = ((PannelloTableGenerale) campo).getValori();
				DialogInserimento dialog = ((PannelloTableGenerale) campo).getDialog();
				for (int riga = 0; riga < valori.length; riga++) {
					Element elementoRiga = UtilityXML.createChild(doc, "Riga", "desc", "n. " + (riga + 1));
					// Columns beyond the dialog's field count, or missing from a short row, are
					// skipped.
					for (int colonna = 0; colonna < valori[riga].length && colonna < dialog.getNumeroCampi(); colonna++)
						elementoRiga.appendChild(UtilityXMLTorsaNo.createChild(doc, pulisci(dialog.getDescrizioneCampo(colonna)), valori[riga][colonna]));
					passo.appendChild(elementoRiga);
				}
			} else if (campo instanceof TorsaNoBean && ((TorsaNoBean) campo).isValorizzato()) {
				String descrizione = pulisci(((TorsaNoBean) campo).getDescrizione());
				// getValoreCampo takes a JComponent; a TorsaNoBean reaching here that is not one
				// fails the cast.
				passo.appendChild(UtilityXMLTorsaNo.createChild(doc, descrizione, pannello.getValoreCampo((JComponent) campo)));
			}
		}
		return passo;
	}

	/**
	 * Toglie dalla descrizione l'asterisco dei campi obbligatori e i due punti finali.
	 */
	private static String pulisci(String descrizione) {
		// e.g. "Comune *" gives "Comune" and "Data:" gives "Data"; inner asterisks and colons
		// stay.
		return descrizione.replaceAll("[\\s:*]+$", "");
	}
}
