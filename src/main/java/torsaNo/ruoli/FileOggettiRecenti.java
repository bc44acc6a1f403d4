/*
 * Keeps a list of recently used objects in an XML file, each entry holding an object code, its
 * description and a role description. The constructor parses the file once into an array that
 * getNumeroValori and getValore read by index. scrivi rewrites the whole file with the new entry
 * first and the loaded entries after it, but only when no loaded entry has the same object code.
 */
package torsaNo.ruoli;

import java.io.File;

import libreria.xml.utility.UtilityXML;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FileOggettiRecenti
{
/*
 * <!ELEMENT OggettiRecenti (Oggetto)*>
 * <!ELEMENT Oggetto (DescOgg, DescRuolo)>
 * <!ATTLIST Oggetto
 *   CODICE CDATA #REQUIRED>
 * <!ELEMENT DescOgg (#CDATA)>
 * <!ELEMENT DescRuolo (#CDATA)>
 */
  private File file = null;
  private RuoloMateriaOggetto[] valori = null;

  public FileOggettiRecenti(File file)
  {
    try
    {
      this.file = file;
      // An empty or missing file gives zero entries instead of a parse attempt, and so does a file
      // that cannot be read.
      if (file.length() > 0)
      {
        Document xml = UtilityXML.readFile(file);
        NodeList listaOggetti = xml.getElementsByTagName("Oggetto");
        valori = new RuoloMateriaOggetto[listaOggetti.getLength()];
        for (int i = 0; i < valori.length; i++)
        {
          Node oggetto = listaOggetti.item(i);
          NamedNodeMap oggettoAttributes = oggetto.getAttributes();
          // Children are read by position: the first child of Oggetto is taken as DescOgg and the
          // last as DescRuolo, each read through its own first child, so whitespace text nodes
          // between them would be read in their place.
          String descrizioneOggetto = oggetto.getFirstChild().getFirstChild().getNodeValue();
          String codice = UtilityXML.getAttributeByName(oggettoAttributes, "CODICE").getNodeValue();
          String descrizioneRuolo = oggetto.getLastChild().getFirstChild().getNodeValue();
          // Only the role description and the object's code and description are kept; the role
          // code, its subjects and the subject slot are null.
          valori[i] = new RuoloMateriaOggetto(new Ruolo(null, descrizioneRuolo, null), null, new Oggetto(codice, descrizioneOggetto));
        }
      }
      else
        valori = new RuoloMateriaOggetto[0];
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Any read or parse failure drops partial results and leaves zero entries.
      valori = new RuoloMateriaOggetto[0];
    }
  }

  private Element createOggetto(Document doc, RuoloMateriaOggetto valore)
  {
    Element oggetto = doc.createElement("Oggetto");
    oggetto.setAttribute("CODICE", valore.getOggetto().getCodice());
    Element descrizioneOggetto = doc.createElement("DescOgg");
    descrizioneOggetto.appendChild(doc.createCDATASection(valore.getOggetto().getDescrizione()));
    oggetto.appendChild(descrizioneOggetto);
    Element descrizioneRuolo = doc.createElement("DescRuolo");
    descrizioneRuolo.appendChild(doc.createCDATASection(valore.getRuolo().getDescrizione()));
    oggetto.appendChild(descrizioneRuolo);
    return oggetto;
  }

  public int getNumeroValori()
  {
    return valori.length;
  }

  public RuoloMateriaOggetto getValore(int indice)
  {
    return valori[indice];
  }

  public void scrivi(RuoloMateriaOggetto valore)
  {
    boolean trovato = false;
    // Duplicates are found by object code alone; descriptions are not compared.
    for (int i = 0; i < getNumeroValori() && !trovato; i++)
      trovato = getValore(i).getOggetto().getCodice().equals(valore.getOggetto().getCodice());
    if (!trovato)
    {
      try
      {
        Document doc = UtilityXML.createDocument("OggettiRecenti");
        Element root = doc.getDocumentElement();
        // The new entry is appended first, so the file lists the newest object at the top,
        // followed by the entries read at construction.
        root.appendChild(createOggetto(doc, valore));
        for (int i = 0; i < getNumeroValori(); i++)
          root.appendChild(createOggetto(doc, getValore(i)));
        // The path is the working directory, a separator and the file's path; for example, working
        // directory /w and file recenti.xml give /w/recenti.xml.
        UtilityXML.writeFile(new File(new StringBuffer().append(new File("").getAbsolutePath()).append(File.separator).append(file).toString()), doc);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
}
