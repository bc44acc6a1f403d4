package libreria.model;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

import libreria.util.MyStringBuffer;
import libreria.util.MyVector;

public class CodiceFiscaleDocument extends AbstractDocument {

    /**
     * Letters at odd positions count as their index in this table.
     */
    private static final MyVector CARATTERI_DISPARI=new MyVector(new String[]{"B", "A", "K", "P", "L", "C", "Q", "D", "R", "E", "V", "O", "S", "F", "T", "G", "U", "H", "M", "I", "N", "J", "W", "Z", "Y","X"});

    /**
     * A digit at an odd position counts as its index here; the blanks only fill gaps in the
     * indices.
     */
    private static final MyVector NUMERI_DISPARI=new MyVector(new String[]{"1", "0", " ", " ", " ", "2", " ", "3", " ", "4", " ", " ", " ", "5", " ", "6", " ", "7", " ", "8", " ", "9"});

    private static final boolean LETTERA=true;
	private static final boolean NUMERO=false;
    /**
     * Expected type for each of the 16 positions: true means a letter and false means a digit.
     */
    private static final boolean[] controlli={LETTERA, LETTERA, LETTERA, LETTERA, LETTERA, LETTERA, NUMERO, NUMERO, LETTERA, NUMERO, NUMERO, LETTERA, NUMERO, NUMERO, NUMERO, LETTERA};

	private boolean omocodice;

    public CodiceFiscaleDocument() {
    	this(false);
    }
    
    public CodiceFiscaleDocument(boolean omocodice) {
    	this.omocodice=omocodice;
    }
    
    /**
     * Calcola il carattere di controllo del codice fiscale.
     * 
     * @param codiceFiscale <code>String</code> Codice fiscale di cui si conosce solo i primi 15 caratteri.
     * @return <code>char</code> Carattere di controllo del codice fiscale.
     */
    public static char calcolaUltimaLettera(String codiceFiscale){
        try{
            int somma=0;

            // Position i is 0-based, so i%2==0 covers the 1st, 3rd and following odd positions;
            // even positions add a digit's value or a letter minus 'A'.
            for (int i = 0; i < 15; i++) {
              char carattere=codiceFiscale.charAt(i);
	           //Leggi il carattere.
	           switch(i%2) {
	               case 0:
	                   if (Character.isDigit(carattere))
	                       somma+=NUMERI_DISPARI.indexOf(String.valueOf(carattere));
	                   else
	                       somma+=CARATTERI_DISPARI.indexOf(String.valueOf(carattere));
	                   break;
	               case 1:
	                   if (Character.isDigit(carattere))
	                       somma+=Integer.parseInt(String.valueOf(carattere));
	                   else
	                       somma+=(carattere-65);
	                   break;
	           }
            }
            // The sum mod 26 is mapped onto 'A' through 'Z', for example a sum of 27 gives 'B';
            // too short an input is caught below and returns char 0.
            return (char)(somma%26+65);
        }
        catch(Exception e){
          e.printStackTrace();
          return (char)0;
        }
    }

    public String getValue(){
    	try {
          return getText(0, getLength());
        } catch (Exception e){
          e.printStackTrace();
          return null;
        }
    }
    public void insertString(int offs , String testo, AttributeSet attributes) throws BadLocationException {
        testo=testo.trim();
        if (testo.length()==0){
            return;
        }
        testo=testo.toUpperCase();
        
        String text=new MyStringBuffer(getText(0, getLength())).insert(offs, testo).toString();
        // The whole resulting text is checked in partial mode, so typing can be rejected as it
        // happens; the check letter of a full code only when the insertion writes it.
        if (text.length()==16 && offs+testo.length()<16)
            text=text.substring(0, 15);
        if (!isValido(text, omocodice, true)){
        	return;
        }
        super.insertString(offs, testo, attributes );
    }

    public boolean isCorretto(){
        return isValido();
    }
    
    
    public boolean isOmocodice() {
		return omocodice;
	}

    /**
     * Controlla se il carattere di controllo del codice fiscale è corretto.
     * 
     * @param codiceFiscale <code>String</code> Codice fiscale di cui si vuol controllare il carattere di controllo.
     * @return <code>boolean</code> <b>True</b> se il carattere di controllo è corretto.
     */
    public static boolean isUltimaLetteraCorretta(String codiceFiscale, boolean omocodice) {
        try {
        	if (omocodice ) {
            	// With omocodice only the type of the last character is checked, not its check
            	// value.
            	return Character.isLetter(codiceFiscale.charAt(15)) || Character.isDigit(codiceFiscale.charAt(15));
            }
        	else
        		return calcolaUltimaLettera(codiceFiscale)==codiceFiscale.charAt(15);
        } catch(Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Controlla se il codice fiscale del documento è valido, lo controlla cioè lo confronta con l'insieme
     * di caratteri validi e ne controlla anche il carattere di controllo.
     * 
     * @return <code>boolean</code> <b>True</b> se il codice fiscale è corretto.
     */
    public boolean isValido() {
    	return isValido(getValue(), omocodice);
    }

    /**
     * Controlla se il codice fiscale è valido, lo controlla cioè lo confronta con l'insieme
     * di caratteri validi e ne controlla anche il carattere di controllo.
     * 
     * @param codiceFiscale <code>String</code> Codice fiscale di cui si vuol controllare la validità.
     * @return <code>boolean</code> <b>True</b> se il codice fiscale è corretto.
     */
    public static boolean isValido(String codiceFiscale, boolean omocodice) {
    	return isValido(codiceFiscale, omocodice, false);
    }
    
    private static boolean isValido(String codiceFiscale, boolean omocodice, boolean controlloParziale) {
        //Controlla che la lunghezza sia di 16 caratteri.
        if ((!controlloParziale && codiceFiscale.length()!=16) || codiceFiscale.length()==0 || codiceFiscale.length()>16) {
        	return false;
        }
    	int numeroCaratteri = codiceFiscale.length();
    	
    	if (omocodice )
        	numeroCaratteri = Math.min(numeroCaratteri, 12);

    	codiceFiscale=codiceFiscale.toUpperCase();
        //Controlla tutti i caratteri, se corrispondono a quelli validi.
        for (int i=0; i<numeroCaratteri; i++) {
        	if (CodiceFiscaleDocument.controlli[i]) {
        	    if (!Character.isLetter(codiceFiscale.charAt(i))) {
        		    return false;
        	    }
        	}
        	else {
        	    if (!Character.isDigit(codiceFiscale.charAt(i))) {
        	    	return false;
        	    }	
            }
        }
        //Infine controlla il carattere di controllo.
        if (codiceFiscale.length() == 16) {
        	return isUltimaLetteraCorretta(codiceFiscale, omocodice);
        }
        else {
        	return true;
        }
    }
    
    /**
     * Abilita il codice fiscale omocodice, il codice fiscale in cui
     * uno dei caratteri numerici viene sostituito da una lettera
     */    
	public void setOmocodice(boolean omocodice) {
		this.omocodice = omocodice;
	}
	
	public void setValue(String testo) {
		try {
	      // The old value is removed first, so the new one replaces it.
	      remove(0, getLength());
	      insertString(0, testo, null);
	    } catch (Exception e) {
          e.printStackTrace();
	    }
	}
}
