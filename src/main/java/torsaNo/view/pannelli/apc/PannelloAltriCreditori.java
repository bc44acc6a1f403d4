package torsaNo.view.pannelli.apc;

import torsaNo.view.TorsaNo;
import torsaNo.view.pannelli.PannelloTorsaNo;

/**
 * Pannello per l'inserimento dei dati degli altri creditori.
 */
public class PannelloAltriCreditori extends PannelloDatiAltriCreditori {
/**
 * Shared by every instance and filled at most once, on first request.
 */
static Class pannelloDatiAvvocatoClass;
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
	// The class is resolved lazily and cached; concurrent first calls may both load it, which
	// gives the same result.
	if (pannelloDatiAvvocatoClass == null) {
		// The next panel is always the lawyer data panel, whatever is entered here.
		pannelloDatiAvvocatoClass = loadClassByName("torsaNo.view.pannelli.PannelloDatiAvvocato");
	}
	return pannelloDatiAvvocatoClass;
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
/**
 * A missing class surfaces as NoClassDefFoundError, an Error that ordinary Exception handlers do
 * not catch.
 */
static Class loadClassByName(String className) {
	Class classe = null;
	try {
		classe = Class.forName( className );
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
	return classe;
}
}
