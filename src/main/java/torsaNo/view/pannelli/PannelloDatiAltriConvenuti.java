package torsaNo.view.pannelli;

import torsaNo.ruoli.Oggetto;
import torsaNo.view.TorsaNo;

/**
* Pannello dei dati della nota di accompagnamento degli altri convenuti/resistenti/esecutati/debitori
* 
*/
public class PannelloDatiAltriConvenuti extends PannelloDatiAltri {
	private String ivjNomeSistema = "";
	/**
	 * Placeholder only: every getter assigns it again before returning.
	 */
	private String ivjTitolo = "DATI DEGLI ALTRI CONVENUTI O APPELLANTI";

public PannelloDatiAltriConvenuti() {
	initialize();
}
public PannelloDatiAltriConvenuti(TorsaNo owner) {
	super(owner);
	initialize();
}
public PannelloDatiAltriConvenuti(TorsaNo owner, PannelloTorsaNo pannelloPrecedente) {
	super(owner, pannelloPrecedente);
	initialize();
}
public PannelloDatiAltriConvenuti(TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo) {
	super(owner, pannelloPrecedente, pannelloSuccessivo);
	initialize();
}
/**
 * Metodo che ritorna la classe del pannello successivo
 * @return Class
*/
public Class getClassePannelloSuccessivo() {
    // The conditional panels are checked in fixed order: grade, then resumption, then
    // case-specific data; the first that is needed comes next.
    if (PannelloDatiGradoProcedimento.isNecessario(owner))
        return torsaNo.view.pannelli.PannelloDatiGradoProcedimento.class;
    
    if (PannelloDatiRiassunzione.isNecessario(owner))
        return torsaNo.view.pannelli.PannelloDatiRiassunzione.class;

    if (PannelloDatiSpecificiCausa.isNecessario(owner))
        return torsaNo.view.pannelli.PannelloDatiSpecificiCausa.class;

    // Per il sistema SIEC il pannello successivo dipende dal codice dell'oggetto selezionato
    if (ivjNomeSistema == "SIEC"){
        Oggetto oggettoSelezionato = getOggettoSelezionato(owner);
        // A null code here would throw in equals; the selected role value must carry an object
        // code.
        String codice = oggettoSelezionato.getCodice();

        // The two custodian codes lead to the custodian panel and 610001 to the titles panel; any
        // other code goes to file generation.
        if (codice.equals("510001") || codice.equals("510002")){
            return torsaNo.view.pannelli.PannelloDatiCustode.class;
        } else if (codice.equals("610001")){
            return torsaNo.view.pannelli.PannelloTitoli.class;
        }
    }
	return torsaNo.view.pannelli.PannelloGenerazioneFiles.class;

}
protected String getStampaParte() {
    if (ivjNomeSistema == "SICC"){ 
    ivjTitolo = "CONVENUTO/RESISTENTE/APPELLATO"; 
    }else
    if (ivjNomeSistema == "SIL"){ 
    ivjTitolo = "CONVENUTO/RESISTENTE/APPELLATO"; 
    }else
    if (ivjNomeSistema == "SIVG"){ 
    ivjTitolo = "CONVENUTO/RESISTENTE/APPELLATO"; 
    }else
    if (ivjNomeSistema == "SIEC"){ 
    // Only SIEC uses the enforcement wording; the rest equal the default.
    ivjTitolo = "RESISTENTE/ESECUTATO/DEBITORE"; 
    }else
    if (ivjNomeSistema == "APC"){ 
    ivjTitolo = "CONVENUTO/RESISTENTE/APPELLATO"; 
    } else { 
    ivjTitolo = "CONVENUTO/RESISTENTE/APPELLATO"; 
    }
    return ivjTitolo;
    
}
/**
 * Restituisce il titolo del pannello particolarizzato al sistema
 * return String :titolo particolarizzato
*/
public String getTitolo() {
    if (ivjNomeSistema == "SICC"){
        ivjTitolo = "DATI DEGLI ALTRI CONVENUTI O APPELLANTI";
    } else if (ivjNomeSistema == "SIL"){ 
        ivjTitolo = "DATI DEGLI ALTRI CONVENUTI O APPELLANTI";
    } else if (ivjNomeSistema == "SIVG"){ 
        ivjTitolo = "DATI DEGLI ALTRI CONVENUTI O APPELLANTI";
    } else if (ivjNomeSistema == "SIEC"){ 
        ivjTitolo = "DATI DEGLI ALTRI RESISTENTI / ESECUTATI / DEBITORI";
    } else if (ivjNomeSistema == "APC"){ 
        ivjTitolo = "DATI DEGLI ALTRI CONVENUTI O APPELLANTI";
    } else { 
        ivjTitolo = "DATI DEGLI ALTRI CONVENUTI O APPELLANTI";
    }
    return ivjTitolo;
}
/**
 * Restituisce la stringa contenta nel titolo del dialog
*/
protected String getTitoloDialog() {
    if (ivjNomeSistema == "SICC"){ 
    ivjTitolo = "DATI DEL CONVENUTO / APPELLATO / RESISTENTE"; 
    }else
    if (ivjNomeSistema == "SIL"){ 
    ivjTitolo = "DATI DEL CONVENUTO / APPELLATO / RESISTENTE"; 
    }else
    if (ivjNomeSistema == "SIVG"){ 
    ivjTitolo = "DATI DEL CONVENUTO / APPELLATO / RESISTENTE"; 
    }else
    if (ivjNomeSistema == "SIEC"){ 
    ivjTitolo = "DATI DEL RESISTENTE / ESECUTATO / DEBITORE"; 
    }else
    if (ivjNomeSistema == "APC"){ 
    ivjTitolo = "DATI DEL CONVENUTO / APPELLATO / RESISTENTE"; 
    } else { 
    ivjTitolo = "DATI DEL CONVENUTO / APPELLATO / RESISTENTE"; 
    }
    return ivjTitolo;
}
/**
 * Estra il sistema selezionato
 * @return String: stringa con il nome del sistema
 * @param owner torsaNo.view.TorsaNo
*/
private static String getSistemaSelezionato(TorsaNo owner) {
    // Attribuzione del sistema
    PannelloSelezioneSistema attribuzioneSistema = (PannelloSelezioneSistema)owner.getPannello("SelezioneSistema");
    return attribuzioneSistema.getNomeSistema();
}
/**
 * Metodo per settare il nome del sistema
*/
public void setSistema(){
    
    String nomeSistema = getSistemaSelezionato(this.owner);
   
    if (nomeSistema != this.ivjNomeSistema && (!nomeSistema.equals(""))){
        this.ivjNomeSistema = nomeSistema;
        // Same refresh as in the plaintiffs panel: the dialog title built during construction
        // predates the system choice.
        this.setTitoloDialog(getTitoloDialog());
    }
}

/**
 * Metodo che restituisce il nome del sistema di riferimento
 * @return java.lang.String
*/
public String getSistema() {
    return this.ivjNomeSistema;
}

/**
 * Reperisce l'oggetto selezionato
 * @return Oggetto : ruolo selezionato
 * @param owner torsaNo.view.TorsaNo
*/
private static Oggetto getOggettoSelezionato(TorsaNo owner) {
    PannelloAttribuzioneRuoloMateriaOggetto attribuzioneRuoloMateriaOggetto;
    attribuzioneRuoloMateriaOggetto = (PannelloAttribuzioneRuoloMateriaOggetto)owner.getPannello("AttribuzioneRuoloMateriaOggetto");
    // Depends on a value already having been chosen in the role/subject/object panel; if none is
    // selected, this throws.
    return attribuzioneRuoloMateriaOggetto.getValoreSelezionato().getOggetto();
}
/**
 * Metodo che restistuisce il tipo soggetto che deve contenere il pannello
 * @return java.lang.String: tipo soggetto (CS)
*/
protected String getTipoSoggetto() {
    // Subject type passed to the table and its dialog; it decides which kind of subject the panel
    // collects.
    return "CS";
}
/**
 * Metodo di inizializzazione del pannello
*/
private void initialize() {
		setName("DatiAltriConvenuti");
        this.setSistema();
}
}
