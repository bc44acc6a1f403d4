/*
 * Sends every online-help menu action, unchanged, to the TorsaNo window given when the adapter is
 * built.
 */
package torsaNo.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passa la scelta del menu a TorsaNo.menuHelpOnline_actionPerformed.
 */
class NIR_menuHelpOnline_ActionAdapter implements ActionListener {
	/**
	 * The window that receives every event; it is set once and never reassigned.
	 */
	private TorsaNo adaptee;

	NIR_menuHelpOnline_ActionAdapter(TorsaNo adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.menuHelpOnline_actionPerformed(e);
	}
}
