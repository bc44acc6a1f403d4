package torsaNo.utility;

import java.io.Serializable;

import javax.swing.tree.TreePath;

import torsaNo.uffici.Regione;
import torsaNo.uffici.Sito;
import torsaNo.uffici.Ufficio;

/**
 * Ufficio scelto, salvato in UltimoUfficio.ser: conserva codici e descrizioni del percorso
 * regione, sito, ufficio dell'albero degli uffici.
 */
public class PersistentUfficio implements Serializable {
	private static final long serialVersionUID = 1L;

	private String codiceRegione = null;
	private String descrizioneRegione = null;
	private String descrizioneSito = null;
	private String codiceUfficio = null;
	private String descrizioneUfficio = null;

	/**
	 * Il percorso deve essere radice, Regione, Sito, Ufficio.
	 */
	public PersistentUfficio(TreePath path) {
		// Index 0 is the root; a shorter path throws IllegalArgumentException, a different node
		// type ClassCastException.
		Regione regione = (Regione) path.getPathComponent(1);
		Ufficio ufficio = (Ufficio) path.getPathComponent(3);
		codiceRegione = regione.getCodice();
		descrizioneRegione = regione.getDescrizione();
		// Only the site's description is kept; the site has no code here.
		descrizioneSito = ((Sito) path.getPathComponent(2)).getDescrizione();
		codiceUfficio = ufficio.getCodice();
		descrizioneUfficio = ufficio.getDescrizione();
	}

	/**
	 * Ricostruisce il percorso salvato; la radice e' vuota come quella dell'albero.
	 */
	public TreePath toTreePath() {
		// The rebuilt nodes are new objects with no children, not the nodes of the live tree.
		return new TreePath(new Object[] { "", new Regione(codiceRegione, descrizioneRegione, new Sito[0]),
				new Sito(descrizioneSito, new Ufficio[0]), new Ufficio(codiceUfficio, descrizioneUfficio) });
	}
}
