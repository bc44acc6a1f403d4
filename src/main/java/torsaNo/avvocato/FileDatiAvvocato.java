/*
 * Maps an Avvocato to and from one XML file through UtilityXML. getAvvocato parses the file and
 * finds each field as the first direct child of the root with that tag name, so the order of
 * elements in the file does not matter. scriviAvvocato builds a new document in the same shape and
 * overwrites the file. getAvvocato passes any failure on to its caller, while setAvvocato catches
 * it.
 */
package torsaNo.avvocato;

import java.io.File;

import libreria.xml.utility.UtilityXML;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Legge e scrive i dati dell'avvocato nel file XML indicato, nella directory di lavoro:
 * <pre>
 * &lt;DatiAvvocato&gt;
 *   &lt;Cognome/&gt;&lt;Nome/&gt;&lt;CodiceFiscale/&gt;&lt;NumeroIscrizioneAlbo/&gt;&lt;CodiceIdentificativo/&gt;&lt;Note/&gt;
 *   &lt;IndirizzoSelezionato&gt;&lt;Descrizione/&gt;&lt;Cap/&gt;&lt;Citta/&gt;&lt;Provincia/&gt;&lt;/IndirizzoSelezionato&gt;
 *   &lt;Indirizzi&gt;&lt;Indirizzo&gt;...&lt;/Indirizzo&gt;&lt;/Indirizzi&gt;
 * &lt;/DatiAvvocato&gt;
 * </pre>
 */
public class FileDatiAvvocato {
	private File file = null;

	public FileDatiAvvocato(String nomeFile) {
		this.file = new File(nomeFile);
	}

	public Avvocato getAvvocato() throws Exception {
		Element radice = UtilityXML.readFile(file).getDocumentElement();
		// getElementsByTagName searches all descendants in document order. If the Indirizzi
		// element is missing, getChildByName returns null and this line throws
		// NullPointerException.
		NodeList listaIndirizzi = ((Element) UtilityXML.getChildByName(radice.getChildNodes(), "Indirizzi")).getElementsByTagName("Indirizzo");
		Indirizzo[] indirizzi = new Indirizzo[listaIndirizzi.getLength()];
		for (int i = 0; i < indirizzi.length; i++)
			indirizzi[i] = getIndirizzo(listaIndirizzi.item(i));
		// The selected address is read from its own element, independently of the list.
		return new Avvocato(getValore(radice, "Cognome"), getValore(radice, "Nome"), getValore(radice, "CodiceFiscale"),
				getValore(radice, "NumeroIscrizioneAlbo"), getValore(radice, "CodiceIdentificativo"),
				getIndirizzo(UtilityXML.getChildByName(radice.getChildNodes(), "IndirizzoSelezionato")), indirizzi, getValore(radice, "Note"));
	}

	private static Indirizzo getIndirizzo(Node nodo) {
		return new Indirizzo(getValore(nodo, "Descrizione"), getValore(nodo, "Cap"), getValore(nodo, "Citta"), getValore(nodo, "Provincia"));
	}

	/**
	 * A missing element throws NullPointerException. A field written as null produces an element
	 * with no text, which reads back as "" rather than null.
	 */
	private static String getValore(Node nodo, String nome) {
		return UtilityXML.getChildByName(nodo.getChildNodes(), nome).getTextContent();
	}

	/**
	 * Both IndirizzoSelezionato and each Indirizzo are built here, so getIndirizzo can read either
	 * with the same four child names.
	 */
	private static Element creaIndirizzo(Document doc, String nome, Indirizzo indirizzo) {
		Element elemento = UtilityXML.createChild(doc, nome);
		elemento.appendChild(UtilityXML.createChild(doc, "Descrizione", indirizzo.getDescrizione()));
		elemento.appendChild(UtilityXML.createChild(doc, "Cap", indirizzo.getCap()));
		elemento.appendChild(UtilityXML.createChild(doc, "Citta", indirizzo.getCitta()));
		elemento.appendChild(UtilityXML.createChild(doc, "Provincia", indirizzo.getProvincia()));
		return elemento;
	}

	/**
	 * Un errore di scrittura viene solo stampato.
	 */
	public void setAvvocato(Avvocato avvocato) {
		try {
			scriviAvvocato(avvocato);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * writeFile runs last, so a failure while building the document, such as a null selected
	 * address, leaves the existing file untouched.
	 */
	private void scriviAvvocato(Avvocato avvocato) throws Exception {
		Document doc = UtilityXML.createDocument("DatiAvvocato");
		Element radice = doc.getDocumentElement();
		radice.appendChild(UtilityXML.createChild(doc, "Cognome", avvocato.getCognome()));
		radice.appendChild(UtilityXML.createChild(doc, "Nome", avvocato.getNome()));
		radice.appendChild(UtilityXML.createChild(doc, "CodiceFiscale", avvocato.getCodiceFiscale()));
		radice.appendChild(UtilityXML.createChild(doc, "NumeroIscrizioneAlbo", avvocato.getNumeroIscrizioneAlbo()));
		radice.appendChild(UtilityXML.createChild(doc, "CodiceIdentificativo", avvocato.getCodiceIdentificativo()));
		radice.appendChild(UtilityXML.createChild(doc, "Note", avvocato.getNote()));
		radice.appendChild(creaIndirizzo(doc, "IndirizzoSelezionato", avvocato.getIndirizzoSelezionato()));
		Element indirizzi = UtilityXML.createChild(doc, "Indirizzi");
		for (int i = 0; i < avvocato.getIndirizzi().length; i++)
			indirizzi.appendChild(creaIndirizzo(doc, "Indirizzo", avvocato.getIndirizzi()[i]));
		radice.appendChild(indirizzi);
		UtilityXML.writeFile(file, doc);
	}
}
