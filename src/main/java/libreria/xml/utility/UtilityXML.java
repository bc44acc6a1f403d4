package libreria.xml.utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Metodi di utilita' per leggere, scrivere e costruire documenti XML.
 * Gli elementi creati appartengono al documento ma non vi sono ancora
 * agganciati: li aggiunge il chiamante con appendChild.
 */
public class UtilityXML {

  /**
   * Crea un documento con il solo elemento radice.
   *
   * @param nomeRadice il nome dell'elemento radice
   */
  public static Document createDocument(String nomeRadice) throws ParserConfigurationException {
    // A new default factory on each call, so the document is not namespace-aware.
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    // A Document accepts a single element child. This root is what getDocumentElement returns, and
    // another element appended to doc throws DOMException.
    doc.appendChild(doc.createElement(nomeRadice));
    return doc;
  }

  /**
   * Crea un elemento vuoto.
   */
  public static Element createChild(Document doc, String nome) {
    // Empty arrays let every overload share createElement, and a null text adds no text node.
    return createChild(doc, nome, null, new String[0], new String[0]);
  }

  /**
   * Crea un elemento che contiene il testo <b>testo</b>.
   */
  public static Element createChild(Document doc, String nome, String testo) {
    // A text node is escaped on writing, so characters like & and < come back unchanged when the
    // file is read.
    return createChild(doc, nome, testo, new String[0], new String[0]);
  }

  /**
   * Crea un elemento senza testo, con un attributo.
   */
  public static Element createChild(Document doc, String nome, String nomeAttributo, String valoreAttributo) {
    // The text is null here, so the element gets only the attribute and no child.
    return createChild(doc, nome, null, new String[]{nomeAttributo}, new String[]{valoreAttributo});
  }

  /**
   * Crea un elemento con il testo <b>testo</b> e un attributo.
   */
  public static Element createChild(Document doc, String nome, String testo, String nomeAttributo, String valoreAttributo) {
    return createChild(doc, nome, testo, new String[]{nomeAttributo}, new String[]{valoreAttributo});
  }

  /**
   * Crea un elemento con il testo <b>testo</b> e gli attributi indicati.
   *
   * @param testo il testo dell'elemento; con <b>null</b> l'elemento resta senza testo
   * @param nomiAttributi i nomi degli attributi
   * @param valoriAttributi i valori, nello stesso ordine dei nomi
   */
  public static Element createChild(Document doc, String nome, String testo, String[] nomiAttributi, String[] valoriAttributi) {
    // The null check is what keeps the element without children. A non-null text always becomes
    // exactly one text node.
    return createElement(doc, nome, testo == null ? null : doc.createTextNode(testo), nomiAttributi, valoriAttributi);
  }

  /**
   * Crea un elemento che contiene <b>testo</b> in una sezione CDATA.
   */
  public static Element createChildCDATASection(Document doc, String nome, String testo) {
    return createChildCDATASection(doc, nome, testo, new String[0], new String[0]);
  }

  /**
   * Crea un elemento con <b>testo</b> in una sezione CDATA e un attributo.
   */
  public static Element createChildCDATASection(Document doc, String nome, String testo, String nomeAttributo, String valoreAttributo) {
    return createChildCDATASection(doc, nome, testo, new String[]{nomeAttributo}, new String[]{valoreAttributo});
  }

  /**
   * Crea un elemento con <b>testo</b> in una sezione CDATA e gli attributi indicati.
   *
   * @param testo il testo della sezione CDATA; con <b>null</b> l'elemento resta senza sezione
   */
  public static Element createChildCDATASection(Document doc, String nome, String testo, String[] nomiAttributi, String[] valoriAttributi) {
    // CDATA keeps & and < unescaped in the written file. A null text leaves the element without
    // the section.
    return createElement(doc, nome, testo == null ? null : doc.createCDATASection(testo), nomiAttributi, valoriAttributi);
  }

  private static Element createElement(Document doc, String nome, Node contenuto, String[] nomiAttributi, String[] valoriAttributi) {
    Element elemento = doc.createElement(nome);
    // The names and values are paired by index. A shorter valoriAttributi throws
    // ArrayIndexOutOfBoundsException, and a repeated name keeps the last value.
    for (int i = 0; i < nomiAttributi.length; i++) {
      elemento.setAttribute(nomiAttributi[i], valoriAttributi[i]);
    }
    if (contenuto != null) {
      elemento.appendChild(contenuto);
    }
    return elemento;
  }

  /**
   * Restituisce l'attributo con il nome indicato, o <b>null</b>.
   */
  public static Node getAttributeByName(NamedNodeMap attributi, String nome) {
    // getNamedItem gives null when the attribute is absent. attributi itself is null for a node
    // that is not an element, since Node.getAttributes returns null there.
    return attributi.getNamedItem(nome);
  }

  /**
   * Restituisce il primo nodo della lista con il nome indicato, o <b>null</b>.
   */
  public static Node getChildByName(NodeList nodi, String nome) {
    // Only the given list is searched, not descendants. Text nodes are named "#text", so
    // whitespace between elements never matches an element name.
    for (int i = 0; i < nodi.getLength(); i++) {
      if (nodi.item(i).getNodeName().equals(nome)) {
        return nodi.item(i);
      }
    }
    return null;
  }

  /**
   * Legge e analizza il file XML.
   */
  public static Document readFile(File file) throws ParserConfigurationException, SAXException, IOException {
    // Malformed XML throws SAXException, and a missing file throws IOException.
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
  }

  /**
   * Scrive il documento nel file, in UTF-8. Fra gli elementi non viene messo
   * alcuno spazio: chi rilegge il file puo' contare
   * sul primo e sull'ultimo figlio di un elemento.
   */
  public static void writeFile(File file, Document doc) throws TransformerException, IOException {
    // Opening truncates an existing file, so a transform that fails leaves it empty or partial.
    OutputStream out = new FileOutputStream(file);
    try {
      // The default Transformer adds no indentation, which is what keeps the output free of
      // whitespace between elements.
      TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
    } finally {
      // Closed in finally so the file is released even when transform throws.
      out.close();
    }
  }
}
