/*
 * Shared string constants: two error-message prefixes, file names, and five short codes. As
 * interface fields they are implicitly public static final, so implementing classes can use them
 * without qualification.
 */
package torsaNo.utility;

/* Costanti
 * ******************************************************************************
 * 
 * 
 * Costanti con i nomi dei file 
 * 
*/

public interface Costanti {
	//messagi d'errore (prefissi)
	static final String PREFISSO_ERRORE_CAMPO = "Si deve valorizzare correttamente il campo";
	/**
	 * Neither prefix ends with a space or punctuation, so any text appended to it must supply its
	 * own separator.
	 */
	static final String PREFISSO_ERRORE_CAMPI = "Si devono valorizzare correttamente i campi dei";
	
	static final String DATI_AVVOCATO = "DatiAvvocato.xml";
	
	//oggetti
	static final String OGGETTI_ALL = "OggettiAll.xml";
	/**
	 * There is one objects file for each code in the SICC to APC group below, plus the combined
	 * OggettiAll file.
	 */
	static final String OGGETTI_SICC = "OggettiSicc.xml";
	static final String OGGETTI_SIL = "OggettiSil.xml";
	static final String OGGETTI_SIVG = "OggettiSivg.xml";
	static final String OGGETTI_SIEC = "OggettiSiec.xml";
	static final String OGGETTI_APC = "OggettiApc.xml";
	//oggetti recenti
	static final String OGGETTI_RECENTI = "OggettiRecenti.xml";
	/**
	 * The recent-objects files follow the same per-code pattern, with OggettiRecenti as the
	 * general file.
	 */
	static final String OGGETTI_RECENTISICC = "OggettiRecentiSicc.xml";
	static final String OGGETTI_RECENTISIL = "OggettiRecentiSil.xml";
	static final String OGGETTI_RECENTISIVG = "OggettiRecentiSivg.xml";
	static final String OGGETTI_RECENTISIEC = "OggettiRecentiSiec.xml";
	static final String OGGETTI_RECENTIAPC = "OggettiRecentiApc.xml";
	
	//enti
	static final String SICC = "SICC";
	static final String SIL = "SIL";
	static final String SIVG = "SIVG";
	static final String SIEC = "SIEC";
	static final String APC = "APC";
	
	//tipi titolo
	static final String TIPI_TITOLO = "TipiTitolo.xml";
	//classi
	static final String CLASSI_IMC = "Classi_IMC.xml";
	/**
	 * The three class files differ only in their suffix.
	 */
	static final String CLASSI_IMN = "Classi_IMN.xml";
	static final String CLASSI_IMM = "Classi_IMM.xml";
	//diritti
	static final String DIRITTI = "Diritti.xml";
	
	//ultimo ufficio
	static final String ULTIMO_UFFICIO = "UltimoUfficio.ser";

}
