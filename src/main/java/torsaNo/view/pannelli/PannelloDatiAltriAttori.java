package torsaNo.view.pannelli;

import torsaNo.view.TorsaNo;

/**
* Pannello dei dati della nota di accompagnamento degli altri attori/ricorrenti/appellanti
* 
*/
public class PannelloDatiAltriAttori extends PannelloDatiAltri {
	/**
	 * Shadows the field with the same name in PannelloDatiAltri, so this class's setSistema and
	 * getSistema work on their own copy.
	 */
	private String ivjNomeSistema = "";
	/**
	 * While the superclass constructor runs this field is still null; getTitoloDialog overwrites
	 * it before use, so the starting value does not matter.
	 */
	private String ivjTitolo = "DATI DEGLI ALTRI ATTORI O APPELLANTI";

public PannelloDatiAltriAttori() {
	initialize();
}
public PannelloDatiAltriAttori(TorsaNo owner) {
	super(owner);
	initialize();
}
public PannelloDatiAltriAttori(TorsaNo owner, PannelloTorsaNo pannelloPrecedente) {
	super(owner, pannelloPrecedente);
	initialize();
}
public PannelloDatiAltriAttori(TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo) {
	super(owner, pannelloPrecedente, pannelloSuccessivo);
	initialize();
}
/**
 * Metodo che ritorna la classe del pannello successivo
 * @return Class
*/
public Class getClassePannelloSuccessivo() {
    // The next panel is always the lawyer panel, whatever system is chosen.
    return PannelloDatiAvvocato.class;
}
protected String getStampaParte() {
    
    // Reference comparison with ==: it matches only when the system name is the same interned
    // instance as the literal; any other string drops to the final else, which gives the civil
    // wording.
    if (ivjNomeSistema == "SICC"){ 
    ivjTitolo = "ATTORE/RICORRENTE/APPELLANTE"; 
    }else
    if (ivjNomeSistema == "SIL"){ 
    ivjTitolo = "ATTORE/RICORRENTE/APPELLANTE"; 
    }else
    if (ivjNomeSistema == "SIVG"){ 
    ivjTitolo = "ATTORE/RICORRENTE/APPELLANTE"; 
    }else
    if (ivjNomeSistema == "SIEC"){ 
    // Only SIEC uses the enforcement wording; every other branch returns the same text as the
    // default.
    ivjTitolo = "RICORRENTE/ESECUTANTE/CREDITORE PROCEDENTE"; 
    }else
    if (ivjNomeSistema == "APC"){ 
    ivjTitolo = "ATTORE/RICORRENTE/APPELLANTE"; 
    } else { 
    ivjTitolo = "ATTORE/RICORRENTE/APPELLANTE"; 
    }
    return ivjTitolo;
}
/**
 * Metodo che restituisce il titolo nel quale vengono esposti i dati;
 * @return String
*/
public String getTitolo() {
    
    if (ivjNomeSistema == "SICC"){ 
    ivjTitolo = "DATI DEGLI ALTRI ATTORI O APPELLANTI"; 
    }else
    if (ivjNomeSistema == "SIL"){ 
    ivjTitolo = "DATI DEGLI ALTRI ATTORI O APPELLANTI"; 
    }else
    if (ivjNomeSistema == "SIVG"){ 
    ivjTitolo = "DATI DEGLI ALTRI ATTORI O APPELLANTI"; 
    }else
    if (ivjNomeSistema == "SIEC"){ 
    // As in getStampaParte, only SIEC changes the title; the other branches equal the default.
    ivjTitolo = "DATI DEGLI ALTRI RICORRENTI / ESECUTANTI / CREDITORI PROCEDENTI"; 
    }else
    if (ivjNomeSistema == "APC"){ 
    ivjTitolo = "DATI DEGLI ALTRI ATTORI O APPELLANTI"; 
    } else { 
    ivjTitolo = "DATI DEGLI ALTRI ATTORI O APPELLANTI"; 
    } 

    return ivjTitolo;
}
/**
 * Restituisce la stringa contenta nel titolo del dialog
*/
protected String getTitoloDialog() {
    if (ivjNomeSistema == "SICC"){ 
    ivjTitolo = "DATI DELL'ATTORE / RICORRENTE / APPELLANTE"; 
    }else
    if (ivjNomeSistema == "SIL"){ 
    ivjTitolo = "DATI DELL'ATTORE / RICORRENTE / APPELLANTE"; 
    }else
    if (ivjNomeSistema == "SIVG"){ 
    ivjTitolo = "DATI DELL'ATTORE / RICORRENTE / APPELLANTE"; 
    }else
    if (ivjNomeSistema == "SIEC"){ 
    ivjTitolo = "DATI DEL RICORRENTE / ESECUTANTE / CREDITORE PROCEDENTE"; 
    }else
    if (ivjNomeSistema == "APC"){ 
    ivjTitolo = "DATI DELL'ATTORE / RICORRENTE / APPELLANTE"; 
    } else { 
    ivjTitolo = "DATI DELL'ATTORE / RICORRENTE / APPELLANTE"; 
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
        // The table dialog was built with the title computed before the system was known, so it is
        // refreshed once the system is set.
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
 * Metodo che restistuisce il tipo soggetto che deve contenere il pannello
 * @return java.lang.String: tipo soggetto (AS)
*/
protected String getTipoSoggetto() {
    return "AS";
}
/**
 * Metodo di inizializzazione del pannello
*/
private void initialize() {
		setName("DatiAltriAttori");
        // Runs after the superclass initialize has already called its own setSistema, which fills
        // only the superclass copy of the system name.
        this.setSistema();
}
}
