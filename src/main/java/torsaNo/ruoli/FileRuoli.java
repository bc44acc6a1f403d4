/*
 * Parses an XML stream into a three-level tree of roles, their subjects and each subject's
 * objects, following the structure in the DTD below. The constructor collects the RUOLO elements,
 * reads each one's CODICE attribute and DESCRIZIONE text, then descends through getMaterie and
 * getOggetti, which filter a container's direct children by element name. TreeRuoloModel then
 * reads the resulting array by index.
 */
package torsaNo.ruoli;

import java.io.InputStream;

import libreria.util.MyVector;
import libreria.xml.utility.UtilityXML;

import torsaNo.utility.UtilityXMLTorsaNo;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FileRuoli
{
/*
 * <!ELEMENT RUOLO (DESCRIZIONE, MATERIE)>
 * <!ATTLIST RUOLO
 *   CODICE CDATA #REQUIRED>
 * <!ELEMENT MATERIE (MATERIA)*>
 * <!ELEMENT MATERIA (DESCRIZIONE, OGGETTI)>
 * <!ATTLIST MATERIA
 *   CODICE CDATA #REQUIRED>
 * <!ELEMENT OGGETTI (OGGETTO)*>
 * <!ELEMENT OGGETTO (DESCRIZIONE)>
 * <!ATTLIST OGGETTO
 *   CODICE CDATA #REQUIRED>
 * <!ELEMENT DESCRIZIONE (#CDATA)>
 */
  private Ruolo[] ruoli = null;

  public FileRuoli(InputStream file)
  {
    try
    {
      Document xml = UtilityXMLTorsaNo.readFile(file);
      NodeList listaRuoli = xml.getElementsByTagName("RUOLO");
      // getElementsByTagName matches RUOLO elements at any depth, in document order.
      ruoli = new Ruolo[listaRuoli.getLength()];
      for (int i = 0; i < ruoli.length; i++)
      {
        Node ruolo = listaRuoli.item(i);
        NamedNodeMap ruoloAttributes = ruolo.getAttributes();
        NodeList ruoloChildNodes = ruolo.getChildNodes();
        String codice = UtilityXML.getAttributeByName(ruoloAttributes, "CODICE").getNodeValue();
        String descrizione = UtilityXML.getChildByName(ruoloChildNodes, "DESCRIZIONE").getFirstChild().getNodeValue();
        Materia[] materie = getMaterie(ruoloChildNodes);
        ruoli[i] = new Ruolo(codice, descrizione, materie);
      }
    }
    catch (Exception e)
    {
      // Failures are only printed: if reading fails ruoli stays null, and a failure partway
      // through the loop leaves the later slots null.
      e.printStackTrace();
    }
  }

  private Materia[] getMaterie(NodeList ruoloChildNodes)
  {
    // Only direct children of MATERIE are walked, and the name check skips whitespace text and
    // other nodes, so the subject count can be lower than numeroMaterie; three indented MATERIA
    // elements give seven child nodes but three subjects.
    Node materieChild = UtilityXML.getChildByName(ruoloChildNodes, "MATERIE");
    NodeList materieChildNodes = materieChild.getChildNodes();
    int numeroMaterie = materieChildNodes.getLength();
    MyVector materie = new MyVector(Materia.class);
    for (int i = 0; i < numeroMaterie; i++)
    {
      Node materia = materieChildNodes.item(i);
      if (materia.getNodeName().equals("MATERIA"))
      {
        NamedNodeMap materiaAttributes = materia.getAttributes();
        NodeList materiaChildNodes = materia.getChildNodes();
        String codice = UtilityXML.getAttributeByName(materiaAttributes, "CODICE").getNodeValue();
        String descrizione = UtilityXML.getChildByName(materiaChildNodes, "DESCRIZIONE").getFirstChild().getNodeValue();
        Oggetto[] oggetti = getOggetti(materiaChildNodes);
        materie.addElement(new Materia(codice, descrizione, oggetti));
      }
    }
    // The cast succeeds only if toArray returns an actual Materia[] array.
    return (Materia[])materie.toArray();
  }

  public int getNumeroRuoli()
  {
    return ruoli.length;
  }

  /**
   * Applies the same name filtering as getMaterie to the OGGETTI container of one subject.
   */
  private Oggetto[] getOggetti(NodeList materiaChildNodes)
  {
    Node oggettoChild = UtilityXML.getChildByName(materiaChildNodes, "OGGETTI");
    NodeList oggettiChildNodes = oggettoChild.getChildNodes();
    int numeroOggetti = oggettiChildNodes.getLength();
    MyVector oggetti = new MyVector(Oggetto.class);
    for (int i = 0; i < numeroOggetti; i++)
    {
      Node oggetto = oggettiChildNodes.item(i);
      if (oggetto.getNodeName().equals("OGGETTO"))
      {
        NamedNodeMap oggettoAttributes = oggetto.getAttributes();
        NodeList oggettoChildNodes = oggetto.getChildNodes();
        String codice = UtilityXML.getAttributeByName(oggettoAttributes, "CODICE").getNodeValue();
        String descrizione = UtilityXML.getChildByName(oggettoChildNodes, "DESCRIZIONE").getFirstChild().getNodeValue();
        oggetti.addElement(new Oggetto(codice, descrizione));
      }
    }
    return (Oggetto[])oggetti.toArray();
  }

  public Ruolo getRuolo(int indice)
  {
    return ruoli[indice];
  }

  /**
   * This object is the root of TreeRuoloModel, so a tree that labels nodes with toString shows the
   * root with no text.
   */
  public String toString()
  {
    return "";
  }
}
