package torsaNo.view.pannelli;

import torsaNo.view.TorsaNo;

/**
 * Pannello di inserimento per i dati degli altri terzi pignorati.
 */

public class PannelloDatiAltriTerziPignorati extends PannelloDatiAltri {
	
	public Class getClassePannelloSuccessivo() {
    // This panel always continues to PannelloTitoli, whatever was entered.
    return PannelloTitoli.class;
}
	/**
 *
 * @return java.lang.String
 */
protected String getStampaParte() {
    return "TERZO PIGNORATO";
}
	/**
 *
 * @return java.lang.String
 */
public String getTitolo() {
    return "DATI DEGLI ALTRI TERZI PIGNORATI";
}
	/**
 *
 * @return java.lang.String
 */
protected String getTitoloDialog() {
    return "DATI DEL TERZO PIGNORATO";
}
	/**
 *
 * @return java.lang.String
 */
protected String getTipoSoggetto() {
    // Subject type code that tells the inherited data handling these subjects are third parties
    // under seizure.
    return "TP";
}
	/** Inizializza la classe. */
private void initialize() {
    setName("DatiAltriTerziPignorati");
}
	/**
	 * Sets only the component name; the frame and neighbouring panels are left to the superclass
	 * defaults.
	 */
	public PannelloDatiAltriTerziPignorati() {
    initialize();
}
	/**
 * Costruttore collegato al frame.
 */
public PannelloDatiAltriTerziPignorati(TorsaNo owner) {
    super(owner);
    initialize();
}
	/**
 * Costruttore collegato al frame ed al pannello precedente.
 */
public PannelloDatiAltriTerziPignorati(TorsaNo owner,
    PannelloTorsaNo pannelloPrecedente) {
    super(owner, pannelloPrecedente);
    initialize();
}
	/**
 * Costruttore come sopra con collegamento anche al pannello successivo.
 */
public PannelloDatiAltriTerziPignorati(TorsaNo owner,
    PannelloTorsaNo pannelloPrecedente,
    PannelloTorsaNo pannelloSuccessivo) {
    super(owner, pannelloPrecedente, pannelloSuccessivo);
    initialize();
}
}
