package torsaNo.view.pannelli;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

import torsaNo.view.TorsaNo;
import torsaNo.view.PannelloTable;
import torsaNo.view.dialog.DialogDati;

/**
* Pannello dei dati della nota di accompagnamento "Altri" (attori/ricorrenti/appellanti o resistenti/esecutati/debitori)
* 
*/
public abstract class PannelloDatiAltri extends PannelloTorsaNo {
    /**
     * Key passed by toHTML to getCampo; getCampo ignores its index, so the value only names the
     * single field.
     */
    public final static String DATI_ALTRI = "DatiAltri";
    
	private PannelloTable ivjPannelloTable = null;
	private JLabel ivjLabel1 = null;
	private String ivjNomeSistema = "";

/**
 * Every constructor ends in initialize(), which reads the selected system through owner; with no
 * owner set that lookup throws and handleException only prints it.
 */
public PannelloDatiAltri() {
	initialize();
}
public PannelloDatiAltri(TorsaNo owner) {
	super(owner);
	initialize();
}
public PannelloDatiAltri(TorsaNo owner, PannelloTorsaNo pannelloPrecedente) {
	super(owner, pannelloPrecedente);
	initialize();
}
public PannelloDatiAltri(TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo) {
	super(owner, pannelloPrecedente, pannelloSuccessivo);
	initialize();
}
/**
 * Metodo che estrae dal pannello il campo specificato
 * @param indice identificativo del campo
 * @return Object campo del pannello
*/
public Object getCampo(int indice) {
    // Whatever the index, the panel has a single field (see getNumeroCampi), so the subject table
    // is always returned.
    return getPannelloTable();
}
/**
 * Metodo che restituisce l'etichetta con la nota sui campi obbligatori.
 * @return javax.swing.JLabel
*/
private JLabel getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new JLabel();
			ivjLabel1.setName("Label1");
			ivjLabel1.setFont(new Font("Arial", Font.ITALIC, 12));
			ivjLabel1.setText("    *I campi contrassegnati con l'asterisco sono obbligatori");
			ivjLabel1.setForeground(Color.black);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Metodo che restituisce il numero di campi che il pannello controlla;
 * @return int numero dei campi
*/
public int getNumeroCampi() {
	return 1;
}
/**
 * Metodo che restituisce la tabella dei soggetti del pannello
 * @return PannelloTable
*/
private PannelloTable getPannelloTable() {
	// Lazy creation: the table and its dialog are built once, on first use, with the subject type
	// and dialog title the subclass gives at that moment.
	if (ivjPannelloTable == null) {
		try {
			ivjPannelloTable = new PannelloTable(this.getTipoSoggetto());
			ivjPannelloTable.setName("DatiAltri");
            // This runs during the superclass constructor, before subclass field initializers, so
            // an overridden getTitoloDialog sees its own fields still null and the dialog name
            // here is still empty; subclasses refresh the title later through setTitoloDialog.
            getPannelloTable().setDialog(new DialogDati(owner, this.getTitoloDialog(), this.getTipoSoggetto(), ivjNomeSistema));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPannelloTable;
}
/**
 * Restituisce la stringa che indica il tipo di parte richiesto nelle pagine HTML
*/
protected abstract String getStampaParte();
/**
 * Metodo che restituisce il tipo soggetto del panello;
 * @return String
*/
protected abstract String getTipoSoggetto();
/**
 * Restituisce la stringa contenta nel titolo del dialog
*/
protected abstract String getTitoloDialog();
/**
 * Le eccezioni per questo pannello sono gestite da questo metodo
 * @param exception java.lang.Throwable
*/
private void handleException(Throwable exception) {

	// Errors in building the panel are only printed to standard output; the panel stays in place
	// with the failed component null.
	System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
	exception.printStackTrace(System.out);
}
/**
 * Metodo di inizializzazione del pannello
*/
private void initialize() {
	try {
		setName("PannelloDatiAltri");
		// The table fills the centre and the note on required fields sits below it.
		setLayout(new BorderLayout());
		setSize(678, 380);
		add(getPannelloTable(), "Center");
		add(getLabel1(), "South");
		    this.setSistema();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Metodo per settare il titolo della finestra di dialogo
 * @param String titolo: titolo del dialog
*/
public void setTitoloDialog(String titolo) {
    getPannelloTable().setTitolo(titolo);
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
    // Comparison is by reference, so an equal but distinct string still passes and is reassigned;
    // an empty name never replaces the current one.
    if (nomeSistema != this.ivjNomeSistema && (!nomeSistema.equals(""))){
        this.ivjNomeSistema = nomeSistema;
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
 * Metodo per creareun codice HTML per visualizzare la lista dei
 * Soggetti associati alla nota (attori, resistenti, avvocati, ...)
 * @return String codice HTML
*/

public String toHTML(){

    StringBuffer sb = new StringBuffer();
    // getCampo returns the table for any argument, so the cast always holds.
    PannelloTable table = (PannelloTable)getCampo(DATI_ALTRI);
    String[][] valori = table.getValori();
    
    // With no rows the result is an empty string.
    if (valori != null){
        
        // Each row is one subject: columns 0-6 and 8 are printed here, and column 7 is never used.
        for (int i = 0; i < valori.length; i++){
            
            sb.append("<table width=90% ALIGN=CENTER border=1>");
            sb.append("<tr><td>");
            sb.append("<table width=90% ALIGN=CENTER>");
            sb.append("<tr><td colspan=2>&nbsp;</td></tr>");
            sb.append("<tr><td><FONT face=Arial size=2><i><b>").append(getStampaParte()).append(" </b></i></FONT></td>");
            sb.append("<td><FONT face=Arial size=2><b>NATURA GIURIDICA </b>").append(valori[i][0]).append("</FONT></td></tr>");
            sb.append("<td COLSPAN=2><FONT face=Arial size=2><b>COGNOME E NOME O DENOMINAZIONE </b>").append(valori[i][1]).append(" ").append(valori[i][2]).append("</FONT></td></tr>");
            sb.append("<td><FONT face=Arial size=2><b>DATA E LUOGO DI NASCITA </b>").append(valori[i][3]).append(" ").append(valori[i][4]).append("</FONT></td>");
            sb.append("<td><FONT face=Arial size=2><b>C.F. </b>").append(valori[i][8]).append("</FONT></td></tr>");
            sb.append("<td><FONT face=Arial size=2><b>RESIDENZA O SEDE </b>").append(valori[i][5]).append("&nbsp;").append(valori[i][6]).append("&nbsp;").append("</FONT></td></tr>");
            sb.append("<TR><td>&nbsp;</tr></td></TABLE>");
            sb.append("</tr></td></TABLE><BR>");

        }
    }
    return sb.toString();
}
}
