/*
 * Parses a title-type XML stream into an array of code and description pairs, one per TIPOTITOLO
 * element, which callers read back by count and index. The constructor does all the parsing; on
 * any exception it prints the trace and the array stays null.
 */
package torsaNo.model.beans;

import java.io.InputStream;

import libreria.xml.utility.UtilityXML;

import torsaNo.utility.UtilityXMLTorsaNo;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FileTipoTitolo{
	
	private TipoTitolo[] tipititolo = null;

	//costruttore
	public FileTipoTitolo(InputStream file){
		super();
		try {
			Document xml = UtilityXMLTorsaNo.readFile(file);
			NodeList listaTipiTitolo = xml.getElementsByTagName("TIPOTITOLO");
					
			tipititolo = new TipoTitolo[listaTipiTitolo.getLength()];
			for(int i = 0; i < tipititolo.length; i++){
				Node tipotitolo = listaTipiTitolo.item(i);
				NodeList tipotitoloChildNodes = tipotitolo.getChildNodes();
				// Takes the text of the first child node of CODICE and of DESCRIZIONE. If either
				// is absent or empty, the exception ends the loop and later slots stay null.
				String codice = UtilityXML.getChildByName(tipotitoloChildNodes,"CODICE").getFirstChild().getNodeValue(); 
				String descrizione = UtilityXML.getChildByName(tipotitoloChildNodes,"DESCRIZIONE").getFirstChild().getNodeValue();
				tipititolo[i] = new TipoTitolo(codice,descrizione);
					
			}
				
		} catch (Exception e) {
				e.printStackTrace();
		}
		
	}
	
	// metodi
	public int getNumeroTipiTitolo(){
		return tipititolo.length;
	}
	public TipoTitolo getTipoTitolo(int indice){
		return tipititolo[indice];
	}
	
	public String toString(){
		return "";
	}
}
