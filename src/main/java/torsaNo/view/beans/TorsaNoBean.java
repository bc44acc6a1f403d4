package torsaNo.view.beans;

/**
 * Campo di input controllato dai pannelli: PannelloTorsaNoErrore.hasErrore lo trova nella
 * gerarchia dei componenti e segnala l'errore con la sua descrizione.
 */
public interface TorsaNoBean {

	/**
	 * Descrizione del campo, con " *" in coda se il campo e' obbligatorio.
	 */
	public String getDescrizione();

	/**
	 * Vero se il valore impostato e' formalmente corretto.
	 */
	public boolean isCorretto();

	/**
	 * True adds " *" to the description; the summary strips it again.
	 */
	public boolean isObbligatorio();

	/**
	 * Vero se il campo e' stato valorizzato.
	 */
	public boolean isValorizzato();
}
