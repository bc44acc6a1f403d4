/*
 * Writes a small DOM through UtilityXML and reads it back. The root gets three children: an empty
 * element with one attribute, a text element with an attribute, and a CDATA element with two
 * attributes. The file goes to a temporary folder, and the test then checks names, values,
 * attributes and node types in the document read back.
 */
package libreria.xml.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

class UtilityXMLTest {

	@Test
	void documentoScrittoERiletto(@TempDir Path cartella) throws Exception {
		Document doc = UtilityXML.createDocument("Nota");
		Element root = doc.getDocumentElement();
		root.appendChild(UtilityXML.createChild(doc, "Procuratore", "Domiciliato", "N"));
		root.appendChild(UtilityXML.createChild(doc, "DataUdienza", "01/02/2024", "desc", "Data prima udienza"));
		// The value holds an apostrophe and an ampersand, so it must come back unchanged inside a
		// CDATA node. The names array and the values array pair up by index, so attribute b gets
		// 2.
		root.appendChild(UtilityXML.createChildCDATASection(doc, "Cognome", "D'Amico & C.", new String[]{"a", "b"}, new String[]{"1", "2"}));
		File file = cartella.resolve("nota.xml").toFile();
		UtilityXML.writeFile(file, doc);

		Element letta = UtilityXML.readFile(file).getDocumentElement();
		Node procuratore = UtilityXML.getChildByName(letta.getChildNodes(), "Procuratore");
		assertEquals("N", UtilityXML.getAttributeByName(procuratore.getAttributes(), "Domiciliato").getNodeValue());
		// An element created with no text has no child node at all after reading back.
		assertNull(procuratore.getFirstChild());
		// Reading the second child by position relies on the reread root holding only the three
		// elements, with no whitespace text nodes between them.
		Node data = letta.getChildNodes().item(1);
		assertEquals("01/02/2024", data.getFirstChild().getNodeValue());
		assertEquals("Data prima udienza", UtilityXML.getAttributeByName(data.getAttributes(), "desc").getNodeValue());
		Node cognome = letta.getLastChild();
		assertEquals(Node.CDATA_SECTION_NODE, cognome.getFirstChild().getNodeType());
		assertEquals("D'Amico & C.", cognome.getFirstChild().getNodeValue());
		assertEquals("2", UtilityXML.getAttributeByName(cognome.getAttributes(), "b").getNodeValue());
		// A name with no matching child gives null, not an exception.
		assertNull(UtilityXML.getChildByName(letta.getChildNodes(), "Assente"));
	}
}
