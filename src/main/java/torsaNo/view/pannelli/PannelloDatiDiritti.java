package torsaNo.view.pannelli;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import torsaNo.model.beans.OggettoGenerico;
import torsaNo.view.TorsaNo;
import torsaNo.view.PannelloTable;
import torsaNo.view.PannelloTableGenerale;
import torsaNo.view.dialog.DialogDiritti;

/**
 * Subclasses supply the subject type, dialog title and print part; this base keeps one table of
 * rights tied to the debtors, goods and negotiating units entered in other panels.
 */
public abstract class PannelloDatiDiritti extends PannelloTorsaNo {

	private PannelloTableGenerale ivjPannelloTableGenerale = null;
	private JLabel ivjLabel1 = null;
	public static final String DATI_DIRITTI = "DatiDiritti";
public PannelloDatiDiritti() {
	super();
	initialize();
}
public PannelloDatiDiritti(TorsaNo proprietario) {
	super(proprietario);
	initialize();
}
public PannelloDatiDiritti(TorsaNo proprietario, PannelloTorsaNo panPrecedente) {
	super(proprietario, panPrecedente);
	initialize();
}
public PannelloDatiDiritti(TorsaNo proprietario, PannelloTorsaNo panPrecedente, PannelloTorsaNo panSuccessivo) {
	super(proprietario, panPrecedente, panSuccessivo);
	initialize();
}
public java.lang.Object getCampo(int campo) {

	// Whatever index is asked, the single table panel is returned, matching the field count of 1.
	return getPannelloTableGenerale();
	
}
/**
 * @return javax.swing.JLabel
 */
private JLabel getLabel1() {
	if ( ivjLabel1 == null) {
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
public int getNumeroCampi() {
	return 1;
}
/**
 * Return the PannelloTableGenerale property value.
 * @return PannelloTableGenerale
 */
private PannelloTableGenerale getPannelloTableGenerale() {
	if (ivjPannelloTableGenerale == null) {
		try {	
			ivjPannelloTableGenerale = new PannelloTableGenerale( getTipoSoggetto());
			ivjPannelloTableGenerale.setName(DATI_DIRITTI);
			// prima creo la dialogDiritti e poi la setto 
			 getPannelloTableGenerale().setDialog(new DialogDiritti( owner, getTitoloDialog(), caricaDebitori(), caricaBeni(), caricaUnitaNegoziali()));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPannelloTableGenerale;
}

	/**
	* 	ricarica nella dialog debitori, beni e unità negoziali 
	*   per tenere conto delle modifiche 
	*/
	public void AggiornaDialog()
	{
		DialogDiritti dialogDiritti = (DialogDiritti) getPannelloTableGenerale().getDialog();
		
		// Re-reads the three lists from the other panels so the dialog reflects edits made since
		// it was created.
		dialogDiritti.AggiornaDati( 	caricaDebitori(),  caricaBeni(),  caricaUnitaNegoziali());
	
	}
	/**
	* 	ad ogni ingresso nel pannello ricarica debitori, beni e unità negoziali
	*/
	public void inizializza() {
		AggiornaDialog();
	}
	/**
	* 	riempe l'oggetto OggettoGenerico col cognome e nome del convenuto/appellato/resistente
	*   e riempe con i dati degli altri convenuti 
	*/
	private OggettoGenerico[] caricaDebitori()
	{	
		StringBuffer sb;
	
		//  i debitori 
		OggettoGenerico o ;
	
		// prendo il nominativo del convenuto/appellato/resistente
		PannelloDatiConvenutoAppellatoResistente datiConvenutoAppellatoResistente = (PannelloDatiConvenutoAppellatoResistente) this.owner.getPannello( "DatiConvenutoAppellatoResistente");
		// Assumes the respondent panel exists and exposes text fields under these names; a missing
		// panel or field throws here.
		JTextComponent campoCognome = (	JTextComponent) datiConvenutoAppellatoResistente.getCampo( "CognomeDenominazione");
		JTextComponent campoNome = (	JTextComponent) datiConvenutoAppellatoResistente.getCampo( "Nome");

		String nominativoDebitore = 	new StringBuffer().append(campoCognome.getText()).
											append(" " ).
											append(campoNome.getText()).toString();
	
									
	

	// prendo i nominativi altri attori	
		PannelloDatiAltriAttori pannelloAltriAttori = (PannelloDatiAltriAttori) this.owner.getPannello( "DatiAltriAttori");

		//  array multidimensionale che conterrà i dati di altri attori 
		String vetTable[][] = null;	

		// numero delle parti, serve a numerare i debitori che seguono
		int indice = 1;

		// considero il caso in cui il pannello sia stato attivato almeno una volta e gli altri
		// attori siano spuntati, come li legge GeneratoreXmlCodiceBarre.getPartiEsec
		JCheckBox inserimentoAltriAttori = (JCheckBox) this.owner.getPannello("DatiAttoreRicorrenteAppellante").getCampo("InserimentoAltriAttori");
		if (pannelloAltriAttori instanceof  PannelloDatiAltriAttori && inserimentoAltriAttori.isSelected()){
	
			// recupero il PannelloTable di altri Attori e i valori   inseriti dal cliente
			PannelloTable pannelloTableAltriAttori = (PannelloTable) pannelloAltriAttori.getCampo( "DatiAltri");
			vetTable = pannelloTableAltriAttori.getValori ();

			if(vetTable.length > 0){
				// With n further plaintiffs, indice becomes n+1, the count of plaintiff parties
				// including the main one, so debtor numbering starts after them.
				indice =  vetTable.length + 1 ;	
			}
		}		

		// i dati degli altri attori non sono debitori
		vetTable = null;

		
	// prendo i nominativi altri convenuti	
		PannelloDatiAltriConvenuti pannelloAltriConvenuti = (PannelloDatiAltriConvenuti) this.owner.getPannello( "DatiAltriConvenuti");
	
		int numeroDebitori= 1;
	
		// considero il caso in cui il pannello sia stato attivato almeno una volta e gli altri
		// convenuti siano spuntati
		JCheckBox inserimentoAltriConvenuti = (JCheckBox) datiConvenutoAppellatoResistente.getCampo("InserimentoAltriConvenuti");
		if (pannelloAltriConvenuti instanceof  PannelloDatiAltriConvenuti && inserimentoAltriConvenuti.isSelected()){
	
			// recupero il PannelloTable di altri Convenuti e i valori   inseriti dal cliente
			PannelloTable pannelloTableAltriConvenuti = (PannelloTable) pannelloAltriConvenuti.getCampo( "DatiAltri");
			vetTable = pannelloTableAltriConvenuti.getValori (); 

			if(vetTable.length > 0){
				numeroDebitori =  vetTable.length + 1 ;
			}
		}		
		
		// Debtor codes start at indice+1; with two further plaintiffs (indice 3) the respondent
		// gets code 4 and further respondents 5, 6, and so on.
		Integer k = new Integer (indice + 1);	
	
		// ritorno dei debitori
		OggettoGenerico debitori [] = new OggettoGenerico [numeroDebitori];	

		// setto come primo debitore nominativo cognome e nome del convenuto/apellato/resistente	
		o = new OggettoGenerico(k.toString(), nominativoDebitore);	
		debitori[0]=o;

		//	la numerazione dei debitori prosegue dopo quella delle parti
		if( vetTable != null)
			for( int i = 0 ; i < vetTable.length; i++)
			{
				k = new Integer (k.intValue()  + 1);
				// Columns 1 and 2 of a respondent row are joined as the displayed name.
				sb = new StringBuffer().append(vetTable[i][1]).append(" ").
										append(vetTable[i][2]);
										
				

				o = new OggettoGenerico (k.toString(),sb.toString());
				debitori[i + 1]=o;			
			}	
		
	return debitori;	
					
	}//------- fine metodo carica Debitori
	
	
	
	/**
	* 	riempe l'elenco dei beni inseriti
	*/
	private OggettoGenerico[] caricaBeni(){
		
		// algoritmo simile a caricaDebitori

		// PannelloBeni
		PannelloBeni DatiBeni = (PannelloBeni) this.owner.getPannello( "DatiBeni");

		//  array multidimensionale che conterrà i dati dei beni 
		String vetTable[][] = null;	

		// mi serve per indicizzare chi verrà messo dentro la dialog
		int indice = 1;

		// considero il caso in cui il pannello sia stato attivato almeno una volta
		if (DatiBeni instanceof  PannelloBeni  ){
	
			// recupero il PannelloTable dei beni e i valori   inseriti dal cliente
			PannelloTableGenerale pannelloTableGenerale = (PannelloTableGenerale) DatiBeni.getCampo( "DatiBeni");
			vetTable = pannelloTableGenerale.getValori ();

			if(vetTable.length > 0){
				indice =  vetTable.length + 1 ;	
			}
		}	
			
		OggettoGenerico oggettoGenerico;
	
		// ritorno dei beni
		OggettoGenerico beni  [] = new OggettoGenerico [indice];

		// Slot 0 is an empty entry, so the goods list always has at least one element even when no
		// goods were entered.
		oggettoGenerico= new OggettoGenerico( "", "" ); 
		beni[0] = oggettoGenerico;

		if( vetTable != null)
		{		
			
			Integer numeroBene = new Integer (0);
			Integer i = new Integer (0);
			while (i.intValue()< vetTable.length  ){					
			                  			
				numeroBene = new Integer ( i.intValue() + 1);	
				                                					
			                                                    					
				// Good number i+1 is both the code and the bracketed prefix, followed by column 7
				// of its row; for the first row this gives "[1] " plus that text.
				oggettoGenerico = new OggettoGenerico (numeroBene.toString(), new StringBuffer().
                                    append("[" ).
                                    append(numeroBene.toString()).
                					append("] ").
					                append(vetTable[i.intValue()][7]).toString());
											
						
		
                beni[numeroBene.intValue()] = oggettoGenerico;						
			                                                
				// The loop advances i by one each pass.
				i = new Integer (i.intValue() + 1 );                        
			} // fine while                              
	
		} 	// fine if
				
		
		return beni;					
					
	}//------- fine metodo carica Beni
	
	
	/**
	* ritorna le unità negoziali a cui appartengono i beni
	*/
	private OggettoGenerico[] caricaUnitaNegoziali(){

		// PannelloBeni
		PannelloBeni DatiBeni = (PannelloBeni) this.owner.getPannello( "DatiBeni");
 
		//  array multidimensionale che conterrà i dati dei beni 
		String valori[][] = null;	 			
		 			
		// mi serve per indicizzare chi verrà messo dentro la dialog 
		int indice = 1;

		// considero il caso in cui il pannello sia stato attivato almeno una volta 
		if( DatiBeni instanceof  PannelloBeni){
			
			// recupero il PannelloTable dei beni e i valori   inseriti dal cliente
			PannelloTableGenerale pannelloTableGenerale = (PannelloTableGenerale) DatiBeni.getCampo( "DatiBeni");
			valori = pannelloTableGenerale.getValori ();
 			
			if( valori.length > 0 ){	 			
				indice =  valori.length + 1 ;	 			
			}
     			
		}	 			
			

		OggettoGenerico oggettoGenerico  ; 
		// contiene i dati delle unità negoziali
		OggettoGenerico unitaNegoziali [] = null;
					 			
		// ritorno dei beni
		OggettoGenerico beni  [] = new OggettoGenerico [indice];	
			
		// setto come primo bene un OggettoGenerico vuoto
		oggettoGenerico = new OggettoGenerico ("", ""); 
		beni [0] = oggettoGenerico; 
		boolean esiste = false;
		
		if( valori != null)    
			{	                                       
			 			
			Integer conta = new Integer (1);	                                       
			Integer i = new Integer (0);	                                 
			while (i.intValue()< valori.length ){	
				
				esiste = false;
				
				// cerco se l'unità negoziale è già presente tra i beni precedenti
				if ( i.intValue() > 0){										
					
					// Compares against entries already placed in slots 1..i, i.e. the units of all
					// earlier goods, so each unit is listed once.
					for ( int k = 1; k < (i.intValue() + 1); k ++  ){
					 	if((beni [k].getDescrizione ()).equals( new StringBuffer().
                                            append("U.N. " ).
                                            append(valori[i.intValue()][19]).toString())){
			
							esiste = true;
						}
					}
				}

				if( esiste ){
					// A repeated unit is marked with "-" so the second pass drops it.
					oggettoGenerico = new OggettoGenerico (valori[i.intValue()][19], "-"); 
					beni [i.intValue() + 1] = oggettoGenerico;                                                        
				}else{						                                   
		                                       
					oggettoGenerico = new OggettoGenerico (valori[i.intValue()][19], new StringBuffer().
                                                              		append("U.N. ").
                                                              		append(valori[i.intValue()][19]).toString());
					beni [i.intValue() + 1] = oggettoGenerico;		                                      
		                                       
					// incremento il contatore e mi appunto le unità negoziali contenute nei beni             
					conta = new Integer( conta.intValue() + 1);                                        
				}
				
                                    
				i = new Integer(i.intValue() + 1);                                       
			}// fine while                                 
		                                             
		                                         
			// Sized to distinct units plus the leading empty entry; the filter below copies
			// exactly that many entries, since only "-" entries are skipped.
			unitaNegoziali =  new OggettoGenerico [conta.intValue()];                                       
			 			
			int d = 0;                                       
			Integer j = new Integer ( 0 );				
			 			
			while (j.intValue()< indice ){	 			
				// prelevo il valore del bene
				oggettoGenerico = beni[ j.intValue()];	 				
				 			
				// prelevo la descrizione del bene	 			
				String valoreBene = oggettoGenerico.getDescrizione() ;	 			
					 			
				// se è diverso da un trattino questo bene sarà immesso in unitaNegoziali	 			
				if( !(valoreBene.equals("-")) ){			
					oggettoGenerico = beni[ j.intValue()];	 				
					unitaNegoziali[d] = new OggettoGenerico (oggettoGenerico.getCodice(), oggettoGenerico.getDescrizione());		 			
					// incremento il contatore	 			
					d = d + 1;	 			
				}	 			
			 			
				j = new Integer(j.intValue() +1 );	 			
			} // fine ciclo while j	 			
		}	 			
				 			
				 			
		// Stays null when the goods panel was never opened, unlike the other two lists, which
		// always return at least one element.
		return unitaNegoziali;

	}//------- fine metodo carica unità negoziali





protected abstract java.lang.String getStampaParte();
protected abstract String getTipoSoggetto();
protected abstract String getTitoloDialog();
private void handleException(java.lang.Throwable exception) {

	System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
	exception.printStackTrace(System.out);
}
private void initialize() {
	try {
		this.setName("PannelloDatiDiritti");
		this.setLayout(new BorderLayout());

		this.setSize(678, 380);

		// add PannelloTableGenerale
		this.add(getPannelloTableGenerale(), "Center");
		
		// add Label

		this.add(getLabel1(), "South");
	}
	catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

public String toHTML() {

	StringBuffer sb = new StringBuffer();

	// getCampo ignores its argument, so passing the constant is only for readability.
	PannelloTableGenerale table = ( PannelloTableGenerale ) getCampo( (PannelloDatiDiritti.DATI_DIRITTI) );
	String [][] vetDati = table.getValori ();
	
	if( vetDati != null){
		for( int i=0; i< vetDati.length; i++){
			sb.append("<table width=90% ALIGN=CENTER border=1>");
			sb.append("<tr><td>");
			sb.append("<table width=90% ALIGN=CENTER>");
			sb.append("<tr><td colspan=2>&nbsp;</td></tr>");			
			sb.append("<tr><td><FONT face=Arial size=2><i><b>DIRITTO</b></i></FONT></td>");
			// Columns 0, 1, 5, 2, 3 and 4 of each row are printed as part, good, negotiating unit,
			// right, fraction and total fractions.
			sb.append("<tr><td><FONT face=Arial size=2><b>PARTE </b>").append(vetDati[i][0]).append("</FONT></td></tr>");
			sb.append("<tr><td><FONT face=Arial size=2><b>BENE </b>").append(vetDati[i][1]).append("</FONT></td></tr>");
			sb.append("<tr><td><FONT face=Arial size=2><b>UNITA' NEGOZIALE </b>").append(vetDati[i][5]).append("</FONT></td></tr>");
			sb.append("<tr><td><FONT face=Arial size=2><b>DIRITTO </b>").append(vetDati[i][2]).append("</FONT></td></tr>");
			sb.append("<tr><td><FONT face=Arial size=2><b>FRAZIONE </b>").append(vetDati[i][3]).append("</FONT></td></tr>");
			sb.append("<tr><td><FONT face=Arial size=2><b>TOTALE FRAZIONI </b>").append(vetDati[i][4]).append("</FONT></td></tr>");
			sb.append("<TR><td>&nbsp;</tr></td></TABLE>");
			sb.append("</tr></td></TABLE><BR>");
		}
	}
	
	return sb.toString();
}


	/**
	* i diritti sono completi se ce ne sono almeno quanti i beni inseriti
	*/
	public boolean isValorizzato() {
		
		PannelloBeni DatiBeni;
		
		if( !(getPannelloTableGenerale().isValorizzato()))
			return false;

		else{
			// An unopened goods panel is null and leaves the count at 0, so any filled rights
			// table then counts as complete.
			DatiBeni = (PannelloBeni) this.owner.getPannello( "DatiBeni"); 
			
			//  array multidimensionale che conterrà i dati dei beni 
			String vetTable[][] = null;	

			// numero dei beni inseriti
			int indice = 0;
		
			// considero il caso in cui il pannello sia stato attivato almeno una volta
			if (DatiBeni instanceof  PannelloBeni  ){
		
				// recupero il PannelloTable dei beni e i valori   inseriti dal cliente
				PannelloTableGenerale pannelloTableGenerale = (PannelloTableGenerale) DatiBeni.getCampo( "DatiBeni");
				vetTable = pannelloTableGenerale.getValori ();
			
				if(vetTable.length > 0){
					indice =  vetTable.length;	
				}
			}	


			// Complete when there are at least as many rights rows as goods; it does not check
			// that each good has its own right.
			if (indice <= (getPannelloTableGenerale()).getValori().length)
				return true;
			else
				return false;
		}
	}
	
	public boolean hasErrore() {
		return ! isValorizzato();
	}
	public String getErrore() {
		return "Si devono specificare tutti i diritti relativi ai Beni inseriti";
	}
}
