package torsaNo.view.pannelli;

import torsaNo.view.TorsaNo;

/**
	 * Pannello che gestisce l'inserimento di tutti i Diritti su beni immobili che devono essere
	 * allegati alla Nota.
	 * 		
	 * Si ridefiniscono i metodi necessari alla definizione della classe Panello :
	 * 	getTitolo, getClassePannelloSuccessivo(), costruttori.
	 */
public class PannelloDiritti extends PannelloDatiDiritti {

	/**
	 * PannelloDiritti constructor comment.
	 */
	public PannelloDiritti() {
		super();
		initialize();
	}
	/**
	 * PannelloDiritti constructor comment.
	 * @param owner torsaNo.view.TorsaNo
	 */
	public PannelloDiritti(TorsaNo owner) {
		super(owner);
		initialize();
	}
	/**
	 * PannelloDiritti constructor comment.
	 * @param owner torsaNo.view.TorsaNo
	 * @param pannelloPrecedente torsaNo.view.pannelli.PannelloTorsaNo
	 */
	public PannelloDiritti(TorsaNo owner, PannelloTorsaNo pannelloPrecedente) {
		super(owner, pannelloPrecedente);
		initialize();
	}
	/**
	 * PannelloDiritti constructor comment.
	 * @param owner torsaNo.view.TorsaNo
	 * @param pannelloPrecedente torsaNo.view.pannelli.PannelloTorsaNo
	 * @param pannelloSuccessivo torsaNo.view.pannelli.PannelloTorsaNo
	 */
	public PannelloDiritti(TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo) {
		super(owner, pannelloPrecedente, pannelloSuccessivo);
		initialize();
	}
	

	/**
	 * restituisce il puntatore al pannello succesivo
	 * 
	 * @return un oggetto di classe Class che contiene le informazioni relative
	 * 			al pannello successivo
	 * 
	 * @see torsaNo.view.pannelli.PannelloGenerazioneFiles
	 */
	public Class getClassePannelloSuccessivo() {
		// Always goes to the file generation panel.
		return PannelloGenerazioneFiles.class;
	}
	/**
	 * restituisce la stringa utilizzata per identificare i diritti
	 */
	protected String getStampaParte() {
		return "Diritto";
	} 
	/**
	 * restituisce la stringa corrispondente al titolo del pannello
	 */
	
	public String getTitolo() {
		return "DATI DEI DIRITTI SU BENI IMMOBILI";
	}
	/**
	 * restituisce il titolo del dialog di inserimento del diritto
	 */
	protected String getTitoloDialog() {
		return "DATI DEL DIRITTO";
	}
	/**
	 * restituisce il tipo di soggetto per il quale si stanno inserendo i dati
	 */
	protected String getTipoSoggetto() {
		// Passed to the table panel as the soggetto type when the superclass builds it, which
		// happens before this subclass's own fields are set.
		return "D";
	}
	/**
	 * permette di inizializzare il pannello
	 */

	private void initialize() {
		// Runs after the superclass constructor and replaces the name it set, so the owner sees
		// this panel as "DatiDiritti".
		this.setName("DatiDiritti");
	}
}
