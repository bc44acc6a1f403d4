/*
 * Sends every exit menu action, unchanged, to the TorsaNo window given when the adapter is built.
 */
package torsaNo.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passa la scelta del menu a TorsaNo.fileExit_actionPerformed.
 */
class NIR_menuFileExit_ActionAdapter implements ActionListener {
	/**
	 * The window that receives every event; it is set once and never reassigned.
	 */
	private TorsaNo adaptee;

	NIR_menuFileExit_ActionAdapter(TorsaNo adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.fileExit_actionPerformed(e);
	}
}
