/*
 * Reads the office hierarchy from an XML stream into Regione objects, each of which holds Sito
 * objects that in turn hold Ufficio objects. The constructor walks every REGIONE element, and for
 * each one getSiti reads its sites, calling getUffici once per site. The regioni array is filled
 * once, in the constructor, and is only read afterwards, either by index or by getCodiceUfficio.
 */
package torsaNo.uffici;

import java.io.InputStream;

import libreria.util.MyVector;
import libreria.xml.utility.UtilityXML;

import torsaNo.utility.UtilityXMLTorsaNo;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/* FileUffici
 * ******************************************************************************
 * 
 * 
 * Classe che legge da un file XML e restituisce l'albero di TUTTI gli uffici 
 * 
*/

public class FileUffici {
	private Regione[] regioni = null;
	
/*
 * costruttore
 */
	
	public FileUffici(InputStream file){
		// Any exception is printed and swallowed, so construction still succeeds; regioni then
		// stays null, or keeps null slots from the failing region onwards.
		try{
			Document xml = UtilityXMLTorsaNo.readFile(file);
			// Matches REGIONE elements at any depth, in document order, and that order sets the
			// indices getRegione uses.
			NodeList listaRegioni = xml.getElementsByTagName("REGIONE");
			regioni = new Regione[listaRegioni.getLength()];
			
			//ciclo le regioni
			for (int i = 0; i < regioni.length; i++) {
				Node regione = listaRegioni.item(i);
				NamedNodeMap regioneAttributes = regione.getAttributes();
				NodeList regioneChildNodes = regione.getChildNodes();
				String codice = UtilityXML.getAttributeByName(regioneAttributes, "CODICE").getNodeValue();
				// Reads the first child of DESCRIZIONE, normally its text; an empty element has no
				// child, so this throws and ends the load in the catch.
				String descrizione = UtilityXML.getChildByName(regioneChildNodes, "DESCRIZIONE").getFirstChild().getNodeValue();	
				Sito[] siti = this.getSiti(regioneChildNodes);
				regioni[i] = new Regione(codice, descrizione, siti);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
/*
 * Public
 */

	public int getNumeroRegioni(){
		return regioni.length;
	}
	
	public Regione getRegione(int indice){
		return regioni[indice];
	}
		
/*
 * Private
 */
		
	private Sito[] getSiti(NodeList regioneChildNodes){
		Node sitiChild = UtilityXML.getChildByName(regioneChildNodes, "SITI");
		NodeList sitiChildNodes = sitiChild.getChildNodes();
		int numeroSiti = sitiChildNodes.getLength();

		MyVector siti = new MyVector(Sito.class);
		
		//ciclo i siti	
		for (int i = 0; i < numeroSiti; i++) {
			Node sito = sitiChildNodes.item(i);
			// The child list also holds whitespace text nodes, so the count above can exceed the
			// number of sites, and each node is filtered by name.
			if(sito.getNodeName().equals("SITO")){
				NodeList sitoChildNodes = sito.getChildNodes();
				String descrizione = UtilityXML.getChildByName(sitoChildNodes, "DESCRIZIONE").getFirstChild().getNodeValue();
				Ufficio[] uffici = this.getUffici(sitoChildNodes);
				siti.addElement(new Sito(descrizione, uffici));
			}
		}
		return (Sito[])siti.toArray();	
	}
	//fine getSiti

	private Ufficio[] getUffici(NodeList sitoChildNodes){
		Node ufficioChild = UtilityXML.getChildByName(sitoChildNodes, "UFFICI");
		NodeList ufficioChildNodes = ufficioChild.getChildNodes();
		int numeroUffici = ufficioChildNodes.getLength();
		
		MyVector uffici = new MyVector(Ufficio.class);
		
		//ciclo gli uffici
		for (int i = 0; i < numeroUffici; i++) {
			Node ufficio = ufficioChildNodes.item(i);
			if(ufficio.getNodeName().equals("UFFICIO")){
				String codice = UtilityXML.getAttributeByName(ufficio.getAttributes(), "CODICE").getNodeValue();
				String descrizione = UtilityXML.getChildByName(ufficio.getChildNodes(), "DESCRIZIONE").getFirstChild().getNodeValue();
				uffici.addElement(new Ufficio(codice, descrizione));				
			}
		}		
		return (Ufficio[])uffici.toArray();
	}
	//fine getUffici	

	//---------------------------
	//public
	//---------------------------
	
	public String getCodiceUfficio(String descrizioneuff){
		// Compares the argument against the upper-cased label "OFFICE DI SITE"; for example,
		// office "Ufficio A" in site "Sede B" matches only "UFFICIO A DI SEDE B". The loop never
		// breaks, so the last match wins, and "" is returned when nothing matches.
		String codiceuff = "";
		String nome = "";
		for(int i = 0; i < regioni.length; i++){
			for(int j = 0; j < regioni[i].getNumeroSiti(); j++){
				Sito sito = regioni[i].getSito(j);
				for(int z = 0; z < sito.getNumeroUffici(); z++){	
					Ufficio ufficio = sito.getUfficio(z); 
					nome = ufficio.getDescrizione().toUpperCase() + " DI " +  sito.getDescrizione().toUpperCase();
					if(nome.equals(descrizioneuff)) codiceuff = ufficio.getCodice();
				}
			}
		}
		return codiceuff;	
	}
	
	public String toString(){
		return "";
	}


}
