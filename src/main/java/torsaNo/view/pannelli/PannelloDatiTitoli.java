package torsaNo.view.pannelli;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import torsaNo.model.beans.OggettoGenerico;
import torsaNo.view.TorsaNo;
import torsaNo.view.PannelloTable;
import torsaNo.view.PannelloTableGenerale;
import torsaNo.view.dialog.DialogTitoli;

/**
	 * Pannello che gestisce l'inserimento di tutti i Titoli che devono essere
	 * allegati alla Nota e per ciascuno di essi:
	 * 	1) si deve specificare il Creditore a favore del quale viene emesso;
	 * 	2) si deve specificare la tipologia del Titolo (selezionandolo da un elenco);
	 *  3) si deve fornire una breve descrizione.
	 *
	 * Si ridefiniscono i metodi necessari alla definizione della classe Panello :
	 * 	getCampo(), getNumeroCampi(), costruttori.
	 */
public abstract class PannelloDatiTitoli extends PannelloTorsaNo {

	public static final String DATI_TITOLI = "DatiTitoli";
	private PannelloTableGenerale ivjPannelloTableGenerale = null;
	private JLabel ivjLabel1 = null;
/**
 * PannelloDatiTitoli constructor comment.
 */
public PannelloDatiTitoli() {
	super();
	initialize();
}
/**
 * PannelloDatiTitoli constructor comment.
 * @param owner torsaNo.view.TorsaNo
 */
public PannelloDatiTitoli(TorsaNo owner) {
	super(owner);
	initialize();
}
/**
 * PannelloDatiTitoli constructor comment.
 * @param owner torsaNo.view.TorsaNo
 * @param pannelloPrecedente torsaNo.view.pannelli.PannelloTorsaNo
 */
public PannelloDatiTitoli(TorsaNo owner, PannelloTorsaNo pannelloPrecedente) {
	super(owner, pannelloPrecedente);
	initialize();
}
/**
 * PannelloDatiTitoli constructor comment.
 * @param owner torsaNo.view.TorsaNo
 * @param pannelloPrecedente torsaNo.view.pannelli.PannelloTorsaNo
 * @param pannelloSuccessivo torsaNo.view.pannelli.PannelloTorsaNo
 */
public PannelloDatiTitoli(TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo) {
	super(owner, pannelloPrecedente, pannelloSuccessivo);
	initialize();
}
/**
 * aggiorna l'elenco dei creditori nel dialog di inserimento dei titoli
 */
public void AggiornaDialog() {
	DialogTitoli dialog = (DialogTitoli)getPannelloTableGenerale().getDialog(); 
	dialog.AggiornaDati(caricaCreditori());
	}
/**
 * ad ogni ingresso nel pannello ricarica l'elenco dei creditori
 */
public void inizializza() {
	AggiornaDialog();
}
/**
 * restituisce il puntatore al pannello che gestisce i dati del titolo
 * 
 * @return PannelloTableGenerale che contiene i dati relativi ai titoli
 * 
 * @see PannelloTableGenerale
 * @see PannelloTorsaNo
 */

public Object getCampo(int indice) {
	return getPannelloTableGenerale();
}
	/**
	 *restituisce un messaggio di tipo informativo
	 */
	private JLabel getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new JLabel();
				ivjLabel1.setName("Label1");
				ivjLabel1.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
				ivjLabel1.setText("    *I campi contrassegnati con l'asterisco sono obbligatori");
				ivjLabel1.setForeground(java.awt.Color.black);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}
	/**
	 * restituisce il numero dei campi che fanno parte del pannello
	 *
	 * @return il numero dei campi contenuti nel pannello 
	 *
	 * @see PannelloTorsaNo
	 */

    public int getNumeroCampi() {
    // The whole panel is one field, the titles table, which getCampo returns for any index.
    return 1; 
    }
	/**
	 * accede al camnpo identificato che, in realtà, è la table che conterrà
	 * l'elenco di tutti i Titoli inseriti
	 */
	private PannelloTableGenerale getPannelloTableGenerale() {
		if (ivjPannelloTableGenerale == null) {
			try {
				ivjPannelloTableGenerale = new PannelloTableGenerale(getTipoSoggetto());
				ivjPannelloTableGenerale.setName(DATI_TITOLI);
				
				// The creditor list is read when the table is first built, so the attore panels
				// must already exist in the owner by then; AggiornaDialog loads them again later.
				getPannelloTableGenerale().setDialog(new DialogTitoli(owner,getTitoloDialog(),caricaCreditori()));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPannelloTableGenerale;
	}
	/** 
	 * carica la lista dei creditori
	 */
	private OggettoGenerico[] caricaCreditori() {
		// Assumes the owner has a panel named "DatiAttoreRicorrenteAppellante"; if it has none,
		// this throws a NullPointerException.
		PannelloDatiAttoreRicorrenteAppellante datiAttoreRicorrenteAppellante = 
				((PannelloDatiAttoreRicorrenteAppellante)owner.getPannello("DatiAttoreRicorrenteAppellante"));
				
		JTextComponent cognomeDenominazione =(JTextComponent)datiAttoreRicorrenteAppellante.getCampo("CognomeDenominazione");
		JTextComponent nome = (JTextComponent)datiAttoreRicorrenteAppellante.getCampo("Nome");
		
		String nominativoCreditore = new StringBuffer().append(cognomeDenominazione.getText()).append(" ").append(nome.getText()).toString(); 
		
		PannelloDatiAltriAttori datiAltriAttori = (PannelloDatiAltriAttori)owner.getPannello("DatiAltriAttori");
		
		// Entry 0 is always the main attore, so there is at least one creditor even when no other
		// attori were entered.
		int numeroCreditori = 1; 
		String valori[][] = null;
		// instanceof is false when getPannello gave null, so the other attori are skipped without
		// error; they are skipped too when their box is unticked, as the barcode XML leaves them out.
		JCheckBox inserimentoAltriAttori = (JCheckBox) datiAttoreRicorrenteAppellante.getCampo("InserimentoAltriAttori");
		if(datiAltriAttori instanceof PannelloDatiAltriAttori && inserimentoAltriAttori.isSelected()){
			PannelloTable table =(PannelloTable)datiAltriAttori.getCampo("DatiAltri");
			valori = table.getValori();
			// With an empty table the array length stays 1; valori is non-null but the loop below
			// does not run.
			if(valori.length > 0) 
				numeroCreditori = valori.length + 1;
		}
		
		OggettoGenerico[] creditori = new OggettoGenerico[numeroCreditori];
		creditori[0] = new OggettoGenerico("1",nominativoCreditore);
		Integer j = new Integer(1);
		if(valori!=null){
			// Other attori get codes 2, 3, … in table order; columns 1 and 2 give the name, so
			// three other attori make codes "1" to "4".
			for(int i=0; i < valori.length; i++){
				j = new Integer(j.intValue() + 1);
				creditori[i+1] = new OggettoGenerico(j.toString(),new StringBuffer().append(valori[i][1]).append(" ").append(valori[i][2]).toString());
			}
		}
		return creditori;
	}
	
	/**
	 * Subclasses give the label, soggetto type and dialog title; getTipoSoggetto is called from
	 * initialize while the superclass is being built, so an override must not use subclass fields.
	 */
	protected abstract String getStampaParte(); 
	protected abstract String getTipoSoggetto();
	protected abstract String getTitoloDialog();
	/**
	 * scrive i dati relativi all'errore non gestito e la linea di programma ove si e verificato
	 *
	 * @param exception l'eccezione verificatasi
	 *
	 * @see java.lang.Throwable
	 */

	private void handleException(java.lang.Throwable exception) {

		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * inizializza il pannello
	 */

	private void initialize() {
		try {
			setName("PannelloDatiTitoli");
			setLayout(new java.awt.BorderLayout());
			setSize(678, 380);
			add(getPannelloTableGenerale(), "Center");
			add(getLabel1(), "South");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
 * restituisce la rappresentazione HTML dei titoli inseriti
 */
public String toHTML() {
		   
	   
	   	StringBuffer sb = new StringBuffer();
	   	
	   		// getCampo ignores its argument, so passing DATI_TITOLI is only a label; any index
	   		// returns the table.
	   		PannelloTableGenerale table = (PannelloTableGenerale)getCampo(DATI_TITOLI);
	   		String valori[][] = table.getValori();
	   		if(valori!=null){
	   			for(int i=0; i < valori.length; i++){
	   				// Columns 0, 1 and 2 of each row are taken as creditor, title type and
	   				// description; the values go into the HTML as they are, without escaping.
	   				sb.append("<table width=90% ALIGN=CENTER border=1>");
					sb.append("<tr><td>");
					sb.append("<table width=90% ALIGN=CENTER>");
					sb.append("<tr><td colspan=2>&nbsp;</td></tr>");
					sb.append("<tr><td><FONT face=Arial size=2><i><b>TITOLO</b></i></FONT></td>"); 
					sb.append("<tr><td><FONT face=Arial size=2><b>CREDITORE </b>").append(valori[i][0]).append("</FONT></td></tr>");
					sb.append("<tr><td><FONT face=Arial size=2><b>TIPO TITOLO </b>").append(valori[i][1]).append("</FONT></td></tr>");
					sb.append("<tr><td><FONT face=Arial size=2><b>DESCRIZIONE </b>").append(valori[i][2]).append("</FONT></td></tr>");
					sb.append("<TR><td>&nbsp;</tr></td></TABLE>");
					sb.append("</tr></td></TABLE><BR>");
	   			}
	   		}
	   	
	   return sb.toString();
	   
	  
} 
}
