/*
 * Parses a rights XML stream into an array of code and description pairs, one per DIRITTO element,
 * which callers read back by count and index. All parsing happens once in the constructor; if it
 * throws, the stack trace is printed and the array stays null.
 */
package torsaNo.model.beans;

import java.io.InputStream;

import libreria.xml.utility.UtilityXML;

import torsaNo.utility.UtilityXMLTorsaNo;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FileDiritto{
	
	private Diritto[] diritti = null;

	//costruttore
	public FileDiritto(InputStream file){
		super();
		try {
			Document xml = UtilityXMLTorsaNo.readFile(file);
			NodeList listaDiritti = xml.getElementsByTagName("DIRITTO");
					
			// The array is sized to the element count, so index i matches the i-th DIRITTO element
			// in document order.
			diritti = new Diritto[listaDiritti.getLength()];
			for(int i = 0; i < diritti.length; i++){
				Node diritto = listaDiritti.item(i);
				NodeList dirittoChildNodes = diritto.getChildNodes();
				String codice = UtilityXML.getChildByName(dirittoChildNodes,"CODICE").getFirstChild().getNodeValue(); 
				String descrizione = UtilityXML.getChildByName(dirittoChildNodes,"DESCRIZIONE").getFirstChild().getNodeValue();
				diritti[i] = new Diritto(codice,descrizione);
					
			}
				
		} catch (Exception e) {
				e.printStackTrace();
		}
		
	}
	
	// metodi
	public int getNumerodiritti(){
		return diritti.length;
	}
	public Diritto getDiritto(int indice){
		return diritti[indice];
	}
	
	public String toString(){
		return "";
	}
}
