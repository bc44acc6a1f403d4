package torsaNo.view.pannelli;

import torsaNo.ruoli.Oggetto;
import torsaNo.view.TorsaNo;

/**
* Pannello dei dati della nota di accompagnamento degli altri custodi
* 
*/
public class PannelloDatiAltriCustodi extends PannelloDatiAltri {

/**
 * No system-dependent wording here, so initialize does not call setSistema; the superclass
 * constructor has already called it.
 */
public PannelloDatiAltriCustodi() {
	initialize();
}
public PannelloDatiAltriCustodi(TorsaNo owner) {
	super(owner);
	initialize();
}
public PannelloDatiAltriCustodi(TorsaNo owner, PannelloTorsaNo pannelloPrecedente) {
	super(owner, pannelloPrecedente);
	initialize();
}
public PannelloDatiAltriCustodi(TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo) {
	super(owner, pannelloPrecedente, pannelloSuccessivo);
	initialize();
}
/**
 * Reperisce l'oggetto selezionato
 * @return Oggetto : ruolo selezionato
 * @param owner torsaNo.view.TorsaNo
*/
private static Oggetto getOggettoSelezionato(TorsaNo owner) {
    PannelloAttribuzioneRuoloMateriaOggetto attribuzioneRuoloMateriaOggetto;
    attribuzioneRuoloMateriaOggetto = (PannelloAttribuzioneRuoloMateriaOggetto)owner.getPannello("AttribuzioneRuoloMateriaOggetto");
    return attribuzioneRuoloMateriaOggetto.getValoreSelezionato().getOggetto();
}
public Class getClassePannelloSuccessivo() {
    
    // Reads the object chosen earlier; code 510002 still needs the third-party panel, and any
    // other code goes straight to titles.
    Oggetto oggettoSelezionato = getOggettoSelezionato(owner);
    String codice = oggettoSelezionato.getCodice();

    if (codice.equals("510002")){
        return torsaNo.view.pannelli.PannelloDatiTerzoPignorato.class;
    } 
        
	return torsaNo.view.pannelli.PannelloTitoli.class;

}
protected String getStampaParte() {
    return "CUSTODE";
}
/**
 * Restituisce il titolo del pannello
 * return String :titolo del pannello
*/
public String getTitolo() {
    return "DATI DEGLI ALTRI CUSTODI";
}
/**
 * Restituisce la stringa contenta nel titolo del dialog
*/
protected String getTitoloDialog() {
    return "DATI DEL CUSTODE";
}
protected String getTipoSoggetto() {
    // Custodian subject type; the fixed titles above do not depend on the system.
    return "CU";
}
/**
 * Metodo di inizializzazione del pannello
*/
private void initialize() {
		setName("DatiAltriCustodi");
}
}
