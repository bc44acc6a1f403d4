package libreria.model;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Base di un <code>TreeModel</code> in sola lettura: le sottoclassi danno
 * getRoot, getChild, getChildCount e isLeaf; qui stanno la ricerca dell'indice
 * di un figlio e la lista dei <code>TreeModelListener</code>.
 */
public abstract class AbstractTreeModel implements TreeModel {

	/**
	 * Protected, so subclasses can reach the registered listeners through it to fire events.
	 */
	protected EventListenerList listenerList = new EventListenerList();

	public void addTreeModelListener(TreeModelListener l) {
		listenerList.add(TreeModelListener.class, l);
	}

	/**
	 * Restituisce la posizione di <b>child</b> fra i figli di <b>parent</b>, confrontati con equals, o -1.
	 */
	public int getIndexOfChild(Object parent, Object child) {
		if (parent == null || child == null)
			return -1;
		// Linear scan that calls getChild for each index and returns the first child equal to
		// child. An equal but distinct object also matches.
		for (int i = 0; i < getChildCount(parent); i++) {
			if (child.equals(getChild(parent, i)))
				return i;
		}
		return -1;
	}

	public void removeTreeModelListener(TreeModelListener l) {
		listenerList.remove(TreeModelListener.class, l);
	}

	/**
	 * I nodi non sono modificabili dall'utente, quindi il nuovo valore viene ignorato.
	 */
	public void valueForPathChanged(TreePath path, Object newValue) {
	}
}
