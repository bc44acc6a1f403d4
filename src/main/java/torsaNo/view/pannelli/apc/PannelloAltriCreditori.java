package torsaNo.view.pannelli.apc;

import torsaNo.view.TorsaNo;
import torsaNo.view.pannelli.PannelloDatiAvvocato;
import torsaNo.view.pannelli.PannelloTorsaNo;

/**
 * Pannello per l'inserimento dei dati degli altri creditori.
 */
public class PannelloAltriCreditori extends PannelloDatiAltriCreditori {
public PannelloAltriCreditori() {
	super();
	initialize ();
}
/**
 * PannelloAltriCreditori constructor comment.
 * @param owner torsaNo.view.TorsaNo
 */
public PannelloAltriCreditori(TorsaNo owner) {
	super (owner);
	initialize ();
}
/**
 * PannelloAltriCreditori constructor comment.
 * @param owner torsaNo.view.TorsaNo
 * @param pannelloPrecedente torsaNo.view.pannelli.PannelloTorsaNo
 */
public PannelloAltriCreditori(TorsaNo owner, PannelloTorsaNo pannelloPrecedente) {
	super (owner, pannelloPrecedente);
	initialize ();
}
/**
 * PannelloAltriCreditori constructor comment.
 * @param owner torsaNo.view.TorsaNo
 * @param pannelloPrecedente torsaNo.view.pannelli.PannelloTorsaNo
 * @param pannelloSuccessivo torsaNo.view.pannelli.PannelloTorsaNo
 */
public PannelloAltriCreditori(TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo) {
	super (owner, pannelloPrecedente, pannelloSuccessivo);
	initialize ();
}
/**
 * 
 * Restituisce la classe associata al pannello successivo.
 * 
 * @return java.lang.Class
 */
public Class getClassePannelloSuccessivo() {
	// The next panel is always the lawyer data panel, whatever is entered here.
	return PannelloDatiAvvocato.class;
}
protected String getStampaParte() {
	return "";
}
protected String getTipoSoggetto() {
	return "";
}
protected String getTitoloDialog() {
	return "DATI DEL CREDITORE";
}
public String getTitolo() {
	return "DATI DEGLI ALTRI CREDITORI";
}
/**
 * Inizializzazione dei pannelli.
 */
private void initialize() {
	setName("DatiAltriCreditori");
}
}
