/*
 * Shows a role file as a tree of four levels: the FileRuoli root, its roles, their subjects and
 * each subject's objects. The constructor uses the system name to choose which bundled XML
 * resource to load. getChild and getChildCount then act on each node by its type.
 */
package torsaNo.ruoli;

import libreria.model.AbstractTreeModel;

import torsaNo.utility.Utility;

public class TreeRuoloModel extends AbstractTreeModel
{
  private FileRuoli ruoli = null;

  public TreeRuoloModel(String nomeSistema)
  {
    // Matching is exact and case-sensitive; any other name, null included, loads OggettiAll.xml.
    if ("SICC".equals(nomeSistema))
      ruoli = new FileRuoli(Utility.getFileResourcesAsInputStream("OggettiSicc.xml"));
    else if ("SIL".equals(nomeSistema))
      ruoli = new FileRuoli(Utility.getFileResourcesAsInputStream("OggettiSil.xml"));
    else if ("SIVG".equals(nomeSistema))
      ruoli = new FileRuoli(Utility.getFileResourcesAsInputStream("OggettiSivg.xml"));
    else if ("SIEC".equals(nomeSistema))
      ruoli = new FileRuoli(Utility.getFileResourcesAsInputStream("OggettiSiec.xml"));
    else if ("APC".equals(nomeSistema))
      ruoli = new FileRuoli(Utility.getFileResourcesAsInputStream("OggettiApc.xml"));
    else
      ruoli = new FileRuoli(Utility.getFileResourcesAsInputStream("OggettiAll.xml"));
  }

  public Object getChild(Object parent, int index)
  {
    // A node of any other type gets an empty string as its child and a count of zero.
    if (parent instanceof FileRuoli)
      return ((FileRuoli)parent).getRuolo(index);
    else if (parent instanceof Ruolo)
      return ((Ruolo)parent).getMateria(index);
    else if (parent instanceof Materia)
      return ((Materia)parent).getOggetto(index);
    else
      return "";
  }

  public int getChildCount(Object parent)
  {
    if (parent instanceof FileRuoli)
      return ((FileRuoli)parent).getNumeroRuoli();
    else if (parent instanceof Ruolo)
      return ((Ruolo)parent).getNumeroMaterie();
    else if (parent instanceof Materia)
      return ((Materia)parent).getNumeroOggetti();
    else
      return 0;
  }

  public Object getRoot()
  {
    return ruoli;
  }

  public boolean isLeaf(Object node)
  {
    // Only objects are leaves; a subject with no objects is not a leaf, though it reports zero
    // children.
    return node instanceof Oggetto;
  }
}
