package torsaNo.view.pannelli;

import javax.swing.table.DefaultTableModel;

/**
 * Modello della TableDatiCatastali: una riga con i dati catastali di un bene, nell'ordine che
 * TableDatiCatastali.getXmlValue esporta (sezione, foglio, particella, subparticella, subalterno,
 * subalterno 2, graffato con). Le celle partono vuote, mai null.
 */
public class TableDatiCatastaliModel extends DefaultTableModel {

	public static final String[] COLONNE = { "Sezione", "Foglio", "Particella", "Subparticella", "Subalterno", "Subalterno 2", "Graffato con" };

	public TableDatiCatastaliModel() {
		// Seven "" cells, one per entry of COLONNE. Adding a column means adding a cell here too.
		super(new Object[][] { { "", "", "", "", "", "", "" } }, COLONNE);
	}
}
