package torsaNo.view.pannelli;

import javax.swing.tree.TreePath;

import torsaNo.uffici.Ufficio;

/*
 * Nella scelta dell'Ufficio mostra il codice dell'ufficio selezionato.
 */
public class PannelloSelezioneUfficioAppello extends PannelloSelezioneUfficio {
/**
 * 
 * @return java.lang.String
 * @param path javax.swing.tree.TreePath
 */
protected String getValore(TreePath path) {
	// Expects the last path node to be an Ufficio; any other node type throws ClassCastException
	// in the caller's handler. Unlike the superclass, this applies no check on path length.
	Ufficio ufficioSelezionato = (Ufficio)path.getLastPathComponent();
	return ufficioSelezionato.getCodice();
}
}
