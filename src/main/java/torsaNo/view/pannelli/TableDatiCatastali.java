/*
 * Backs a form field with a Swing table of cadastral rows. Columns 0 to 6 hold sezione, foglio,
 * particella, subparticella, subalterno, subalterno2 and graffatocon, the names getXmlValue gives
 * them. The field reports its label with an optional mandatory marker, whether it is filled, a
 * text summary and an XML node. The summary and XML methods skip rows whose first seven cells are
 * all empty strings. getValoreCampo starts at row 0, while CleanTable and getXmlValue start at row
 * 1 and leave row 0 as it is.
 */
package torsaNo.view.pannelli;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;

import libreria.xml.utility.UtilityXML;

import torsaNo.view.beans.TorsaNoBean;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Tabella dei dati catastali dei beni.
 */
public class TableDatiCatastali extends JTable implements TorsaNoBean, NewTable {
	
	/**
	 * When true, getDescrizione appends " *" to the description.
	 */
	private	boolean		obbligatorio = false;
	private	String		descrizione;
	
	/**
	 * Costruttore di TableDatiCatastali.
	 */
	public TableDatiCatastali() {
		
		super();
		
	}
	/**
	 * Costruttore di TableDatiCatastali.
	 */
	public TableDatiCatastali(TableDatiCatastaliModel dm) {
		
		super(dm);
		
	}
	/**
	 * Costruttore di TableDatiCatastali.
	 */
	public TableDatiCatastali(TableDatiCatastaliModel dm, TableColumnModel cm) {
		
		super(dm, cm);
		
	}
	/**
	 * Costruttore di TableDatiCatastali.
	 */
	public TableDatiCatastali(TableDatiCatastaliModel dm, TableColumnModel cm, ListSelectionModel sm) {
		
		super(dm, cm, sm);
		
	}
	/**
	 * Costruttore di TableDatiCatastali.
	 */
	public TableDatiCatastali(int numRows, int numColumns) {
		
		super(numRows, numColumns);
		
	}
	/**
	 * Costruttore di TableDatiCatastali.
	 */
	public TableDatiCatastali(Vector rowData, Vector columnNames) {
		
		super(rowData, columnNames);
		
	}
	/**
	 * Costruttore di TableDatiCatastali.
	 */
	public TableDatiCatastali(Object[][] rowData, Object[] columnNames) {
		
		super(rowData, columnNames);
		
	}
	public boolean isObbligatorio () {
		return obbligatorio;
	}

	public void setObbligatorio (boolean obbligatorio) {
		this.obbligatorio = obbligatorio;
	}

	public String getDescrizione () {
		// Removes a stored trailing asterisk before the marker is added, so it is never doubled:
		// "Dati *" is saved back as "Dati", then returned as "Dati *" or "Dati" depending on
		// obbligatorio.
		if (descrizione != null && descrizione.endsWith ("*"))
			descrizione = descrizione.substring (0, descrizione.length () - 1).trim ();
			
		// By Java string concatenation, a null description yields the text "null" here.
		return descrizione + (obbligatorio ? " *" : "");
	}
	
	/**
	 * Modifica la descrizione associata al controllo.
	 * @param descrizione
	 */
	public void setDescrizione (String descrizione) {
		this.descrizione = descrizione;
	}
	
	public boolean isCorretto () {
		// No content check is made; every state counts as correct.
		return true;
	}

	public boolean isValorizzato () {
		boolean valorizzato = false;
		// True as soon as any row's column 0 prints as "true"; every cell read must be non-null
		// because toString is called on it.
		for ( int i = 0; i < this.getRowCount(); i++ ){
			if ( this.getValueAt(i, 0).toString().equals("true") ){
				valorizzato = true;
			}
		}
		if (valorizzato)
			return true;
		else
			return false;
	}
	public String getValoreCampo() {
		String ValoreCampo = " ";
		
		// Each row needs cells in columns 0 to 6, since all seven are read for the emptiness test.
		for ( int r = 0; r < this.getRowCount(); r++ ){
			
			// Considera solo le righe con almeno un campo valorizzato.
			
			if (	!this.getValueAt(r, 0).toString().equals("") ||
					!this.getValueAt(r, 1).toString().equals("") ||
					!this.getValueAt(r, 2).toString().equals("") ||
					!this.getValueAt(r, 3).toString().equals("") ||
					!this.getValueAt(r, 4).toString().equals("") ||
					!this.getValueAt(r, 5).toString().equals("") ||
					!this.getValueAt(r, 6).toString().equals("") )
				{
					// Tutte le colonne ad esclusione della prima.
					for ( int c = 1; c < this.getColumnCount(); c++ ){
						// Column 0 decides inclusion but is not printed; for a column named Foglio
						// holding 12, this appends "Foglio: 12; ".
						ValoreCampo += this.getColumnName(c) + ": " + this.getValueAt(r, c).toString() + "; ";
					}	
					// Ends each included row, so the result is one line per row after the leading
					// space.
					ValoreCampo += " \n ";
				}
		}
		return ValoreCampo;
	}
	public void CleanTable() {
			
		// Row 0 is skipped; each other cell becomes an empty string, which the emptiness tests
		// treat as unfilled.
		for ( int r = 1; r < this.getRowCount(); r++ ){
			for ( int c = 0; c < this.getColumnCount(); c++)	
				setValueAt("", r, c);
		}
			
	}
	
	/**
	 * 
	 * Converte il contenuto della table in un nodo xml composito.
	 * 
	 * @param doc
	 * @return
	 */
	public Element getXmlValue (Document doc) {
		
		Element dati = UtilityXML.createChild(doc, "datibene", "class", "datibene" );
		
		// Row 0 is never exported, matching CleanTable.
		for ( int r = 1; r < this.getRowCount(); r++ ){
			
			// Considera solo le righe con almeno un campo valorizzato.
			if (	!this.getValueAt(r, 0).toString().equals("") ||
					!this.getValueAt(r, 1).toString().equals("") ||
					!this.getValueAt(r, 2).toString().equals("") ||
					!this.getValueAt(r, 3).toString().equals("") ||
					!this.getValueAt(r, 4).toString().equals("") ||
					!this.getValueAt(r, 5).toString().equals("") ||
					!this.getValueAt(r, 6).toString().equals(""))
				{
				// One bene element per included row, with seven property children taken from
				// columns 0 to 6 in this fixed order.
				Element daticatastali = UtilityXML.createChild(doc, "bene", "", "desc", "bene" );
				daticatastali.appendChild(UtilityXML.createChild(doc, "property", this.getValueAt(r, 0).toString(), "name", "sezione"));
				daticatastali.appendChild(UtilityXML.createChild(doc, "property", this.getValueAt(r, 1).toString(), "name", "foglio"));
				daticatastali.appendChild(UtilityXML.createChild(doc, "property", this.getValueAt(r, 2).toString(), "name", "particella"));
				daticatastali.appendChild(UtilityXML.createChild(doc, "property", this.getValueAt(r, 3).toString(), "name", "subparticella"));
				daticatastali.appendChild(UtilityXML.createChild(doc, "property", this.getValueAt(r, 4).toString(), "name", "subalterno"));
				daticatastali.appendChild(UtilityXML.createChild(doc, "property", this.getValueAt(r, 5).toString(), "name", "subalterno2"));
				daticatastali.appendChild(UtilityXML.createChild(doc, "property", this.getValueAt(r, 6).toString(), "name", "graffatocon"));
				dati.appendChild(daticatastali);
			}
		}  		
		
		return dati;
		
	}

}
