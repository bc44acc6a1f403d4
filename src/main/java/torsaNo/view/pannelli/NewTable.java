package torsaNo.view.pannelli;

/**
 * Tabella che riporta il suo contenuto come un unico valore di testo (vedi TableDatiCatastali).
 */
public interface NewTable {

	/**
	 * Returns the whole content of the table as a single text value.
	 */
	public String getValoreCampo();
}
