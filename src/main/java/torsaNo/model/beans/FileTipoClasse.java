/*
 * Parses a class-type XML stream into an array of code and description pairs, one per CLASSE
 * element, which callers read back by count and index. Any exception during the constructor's
 * parse is printed and leaves the array null.
 */
package torsaNo.model.beans;

import java.io.InputStream;

import libreria.xml.utility.UtilityXML;

import torsaNo.utility.UtilityXMLTorsaNo;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FileTipoClasse {
	
	private TipoClasse[] Classi = null;
	
	public FileTipoClasse(InputStream file){
		super();
		try {
			Document xml = UtilityXMLTorsaNo.readFile(file);
			NodeList listaClassi = xml.getElementsByTagName("CLASSE");
					
			Classi = new TipoClasse[listaClassi.getLength()];
			for(int i = 0; i < Classi.length; i++){
				Node tipoClasse = listaClassi.item(i);
				NodeList tipoClasseChildNodes = tipoClasse.getChildNodes();
				String codice = UtilityXML.getChildByName(tipoClasseChildNodes,"CODICE").getFirstChild().getNodeValue(); 
				// The description shown to users starts with the code: a CODICE of "A1" with a
				// DESCRIZIONE of "Alpha" becomes "A1 - Alpha".
				String descrizione = codice + " - " + UtilityXML.getChildByName(tipoClasseChildNodes,"DESCRIZIONE").getFirstChild().getNodeValue();
				Classi[i] = new TipoClasse(codice,descrizione);
					
			}
				
		} catch (Exception e) {
				e.printStackTrace();
		} 
	}
	
	//metodi
	public int getNumeroClassi(){
		return Classi.length;
	}
	public TipoClasse getTipoClasse(int indice){
		return Classi[indice];
	}

	public String toString(){
		return "";
	}
}
