package torsaNo.utility;

import libreria.model.AbstractTreeModel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Albero del riepilogo dei dati inseriti: i nodi sono gli elementi del documento, a partire dalla
 * radice; testo e CDATA non sono nodi dell'albero ma il valore che TreeXMLDatiInseriti mostra
 * accanto all'attributo "desc" del loro elemento.
 */
public class TreeDatiInseritiModel extends AbstractTreeModel {
	private Document documento = null;

	public TreeDatiInseritiModel(Document documento) {
		this.documento = documento;
	}

	public Object getChild(Object parent, int index) {
		NodeList figli = ((Node) parent).getChildNodes();
		// index counts Element children only: with children text, A, text, B, index 1 returns B;
		// out of range gives null.
		int indiceElemento = -1;
		for (int i = 0; i < figli.getLength(); i++) {
			if (figli.item(i) instanceof Element && ++indiceElemento == index)
				return figli.item(i);
		}
		return null;
	}

	public int getChildCount(Object parent) {
		NodeList figli = ((Node) parent).getChildNodes();
		int numeroElementi = 0;
		// Must count exactly what getChild indexes, or the tree asks for children that come back
		// null.
		for (int i = 0; i < figli.getLength(); i++) {
			if (figli.item(i) instanceof Element)
				numeroElementi++;
		}
		return numeroElementi;
	}

	public Object getRoot() {
		return documento.getDocumentElement();
	}

	/**
	 * Una foglia e' un elemento senza elementi figli, come un campo con il suo valore.
	 */
	public boolean isLeaf(Object node) {
		return getChildCount(node) == 0;
	}
}
