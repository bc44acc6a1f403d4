package torsaNo.utility;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import libreria.xml.utility.UtilityXML;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Utilita' XML proprie della nota: lettura delle risorse e nodi dei documenti SIEC e APC
 * (subDocuments, document, property).
 */
public class UtilityXMLTorsaNo {

	/**
	 * Nodo del riepilogo dei dati inseriti: il nome dell'elemento e' la descrizione senza spazi,
	 * la descrizione va nell'attributo "desc" mostrato dall'albero del riepilogo.
	 */
	public static Element createChild(Document doc, String descrizione, String valore) {
		// Every character outside A-Z, a-z, 0-9 is dropped: "Unita' negoziale" becomes element
		// "Unitanegoziale", while desc keeps the original.
		return UtilityXML.createChild(doc, descrizione.replaceAll("[^A-Za-z0-9]", ""), valore, "desc", descrizione);
	}

	/**
	 * &lt;document class="classe" docid="id"&gt;
	 */
	public static Element createDocumentApc(Document doc, String classe, String id) {
		return UtilityXML.createChild(doc, "document", "", new String[] { "class", "docid" }, new String[] { classe, id });
	}

	/**
	 * &lt;property name="nome" type="string"&gt;valore&lt;/property&gt;
	 */
	public static Element createPropertyString(Document doc, String nome, String valore) {
		// type is always "string"; float properties are built directly with UtilityXML, as in
		// DialogBeniImmobili.
		return UtilityXML.createChild(doc, "property", valore, new String[] { "name", "type" }, new String[] { nome, "string" });
	}

	/**
	 * &lt;subDocuments class="classe"&gt;
	 */
	public static Element createSubDocument(Document doc, String classe) {
		return UtilityXML.createChild(doc, "subDocuments", "class", classe);
	}

	public static Document readFile(InputStream file) throws Exception {
		// A new factory per call with default settings; any parse or I/O failure propagates to the
		// caller.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
	}
}
