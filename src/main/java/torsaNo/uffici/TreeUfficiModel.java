/*
 * Presents the office data as a three-level tree: the root is the FileUffici loaded from the
 * Uffici.xml resource at construction, its children are regions, a region's children are sites,
 * and a site's children are offices.
 */
package torsaNo.uffici;

import libreria.model.AbstractTreeModel;

import torsaNo.utility.Utility;

public class TreeUfficiModel extends AbstractTreeModel {
	private FileUffici uffici = null;
	
	public TreeUfficiModel() {
		this.uffici = new FileUffici(Utility.getFileResourcesAsInputStream("Uffici.xml"));
	}


	public Object getChild(Object parent, int index) {
		if(parent instanceof FileUffici)
			return ((FileUffici)parent).getRegione(index);
		else if(parent instanceof Regione)
			return ((Regione)parent).getSito(index);
		else if(parent instanceof Sito)
			return ((Sito)parent).getUfficio(index);
		else
			return "";
	}


	public int getChildCount(Object parent) {
		if(parent instanceof FileUffici)
			return ((FileUffici)parent).getNumeroRegioni();
		else if(parent instanceof Regione)
			return ((Regione)parent).getNumeroSiti();
		else if(parent instanceof Sito)
			return ((Sito)parent).getNumeroUffici();
		else
			return 0;
	}


	public Object getRoot() {
		return this.uffici;
	}


	/**
	 * Only Ufficio counts as a leaf, so a site with no offices is reported as a non-leaf with zero
	 * children.
	 */
	public boolean isLeaf(Object node) {
		return (node instanceof Ufficio);
	}


}
