package torsaNo.view;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * Albero con la radice nascosta; le sottoclassi scelgono come disegnare i nodi con
 * createCellRenderer.
 */
public class TreeXML extends JTree {

	public TreeXML() {
		super();
		setRootVisible(false);
		setShowsRootHandles(true);
		// Called from the constructor: subclass overrides run before the subclass's own fields are
		// initialised.
		setCellRenderer(createCellRenderer());
	}

	protected TreeCellRenderer createCellRenderer() {
		return new DefaultTreeCellRenderer();
	}
}
