/*
 * Keeps a date field in a fixed ten-character day, month and year mask, with the separator at
 * positions 2 and 5 and '_' in unfilled places. Typing overwrites mask positions one by one and
 * deleting puts placeholders back, so the text keeps the mask layout. The caret is moved through
 * textComponent, which must be set before any edit after construction. With replaceSelection on,
 * remove only records the length, and the next insertString removes and refills that range.
 * isCorretto parses the three fields and checks them against a calendar.
 */
package libreria.model;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

import libreria.util.MyString;

public class DateDocument extends AbstractDocument {
	
    private static final int GIORNO=0;
    private static final int MESE=1;
	private static final int ANNO=2;
    private static final int SEPARATORE=3;
    private char separatore;
	
	/**
	 * Length of the range that remove set aside while replaceSelection is on; insertString removes
	 * it and fills that many positions.
	 */
	private int removeLen;
	
	public  DateDocument(){
		this('/');
	}

	public DateDocument(char separatore){
		this.separatore=separatore;
		try{
			super.insertString(0, getDefaultValue(), null);
			replaceSelection=false;
		}
		catch (BadLocationException ble){}
	}

	/**
	 * Maps an offset to its field: 0-1 day, 3-4 month, 6-9 year, 2 and 5 the separators, anything
	 * else -1.
	 */
	private int getCampoEditato(int offs, String testo){
		int start=0;
		int end=getDefaultValueGiorno().length();
		if (offs< end)
			return GIORNO;
		else{
			start=end;
			end+=getDefaultValueMese().length()+1;
			if (offs> start && offs < end)
				return MESE;
			else{
				start=end;
				end+=getDefaultValueAnno().length()+1;
				if (offs> start && offs < end)
					return ANNO;
				else{
					if (offs==2 || offs==5)
						return SEPARATORE;
					else
						return -1;
				}
			}
		}
	}

	public String getDefaultValue(){
		return getDefaultValueGiorno()+separatore+getDefaultValueMese()+separatore+getDefaultValueAnno();
	}

	private String getDefaultValueAnno(){
		return "____";
	}

	private String getDefaultValueGiorno(){
		return "__";
	}

	private String getDefaultValueMese(){
		return "__";
	}

	/**
	 * Index of the first digit in testo at or after offs, or -1 when none follows.
	 */
	private static int getIndiceProssimoCarattereNumerico(int offs, String testo){
		for(int i=offs; i<testo.length(); i++){
			if (Character.isDigit(testo.charAt(i)))
				return i;
		}
		return -1;
	}


	
	private int getIntValue(int campo) throws NumberFormatException{
		return Integer.parseInt(getStringValue(campo));
	}

	private int getPosizioneSeparatore1(){
		return getDefaultValueGiorno().length();
	}

	private int getPosizioneSeparatore2(){
		return getDefaultValueGiorno().length()+1+getDefaultValueMese().length();
	}

	public char getSeparatore() {
		return separatore;
	}

	/**
	 * Cuts a field out of the current text by the mask widths (day 0-2, month 3-5, year 6-10, end
	 * exclusive); other codes give null.
	 */
	private String getStringValue(int campo){
		int start=0;
		int end=getDefaultValueGiorno().length();
		switch(campo){
			case GIORNO:
				return getValore().substring(start, end);
			case MESE:
				start=getDefaultValueGiorno().length()+1;
				end=start+getDefaultValueMese().length();
				return getValore().substring(start, end);
			case ANNO:
				start=getDefaultValueGiorno().length()+1+getDefaultValueMese().length()+1;
				end=start+getDefaultValueAnno().length();
				return getValore().substring(start, end);
			default:
				return null;
		}
	}

	public void insertString(int offs , String testo, AttributeSet attributes) throws BadLocationException {
		// Offsets more than one past the mask length are ignored.
		if (testo==null || offs > getDefaultValue().length()+1){
			return;
		}
		testo=testo.trim();
		// A full ten-character date with non-digits in both separator places has them removed,
		// whatever they are: 12-03-2024 becomes 12032024. The second delete is one position lower
		// because the first one shifted the text.
		if (testo.length() == getDefaultValue().length() && !Character.isDigit(testo.charAt(getPosizioneSeparatore1())) && !Character.isDigit(testo.charAt(getPosizioneSeparatore2()))){
			StringBuffer sb=new StringBuffer(testo);
			sb.delete(getPosizioneSeparatore1(), getPosizioneSeparatore1()+1);
			sb.delete(getPosizioneSeparatore2()-1, getPosizioneSeparatore2());
			testo=sb.toString();
		}
		// Eight characters are split into day, month and year and replace the whole text. A part
		// that fails MyString.isDigit and is not its placeholder becomes placeholders, so 1a032024
		// gives __/03/2024.
		if (testo.length()==getDefaultValueGiorno().length()+getDefaultValueMese().length()+getDefaultValueAnno().length()){
			String giorno = testo.substring(0, 2);
			String mese   = testo.substring(2,4);
			String anno   = testo.substring(4);
			
			if (!MyString.isDigit(giorno) && !giorno.equals(getDefaultValueGiorno()))
				giorno=getDefaultValueGiorno();
			if (!MyString.isDigit(mese) && !mese.equals(getDefaultValueMese()))
				mese=getDefaultValueMese();
			if (!MyString.isDigit(anno) && !anno.equals(getDefaultValueAnno()))
				anno=getDefaultValueAnno();

			super.remove(0, getLength());
			super.insertString(0, giorno+separatore+mese+separatore+anno, attributes);
		}		
		else{
			int len=testo.length();
			// When replacing a selection, the recorded range is removed now, and the loop fills
			// exactly that many positions, with '_' where the typed text runs out.
			if (replaceSelection){
				super.remove(offs, removeLen);
				len=removeLen;
			}
			int j=0;
			// Example without replaceSelection on __/__/____: typing 1 at 0 overwrites position 0.
			// Typing at offset 2 rewrites the separator, grows len to 2 and writes the digit at 3.
			for(int i=offs; i<offs+len; i++) {
				//Se il carattere corrente è il separatore
				if (i==getPosizioneSeparatore1() || i==getPosizioneSeparatore2()){
					// Separator positions are rewritten with the separator, and the typed digits
					// move on to the next position; when overwriting, the loop runs one position
					// further within the field, so no typed digit is lost.
					insertString(i, String.valueOf(separatore), replaceSelection);
					if (!replaceSelection && offs+len<getLength())
						len++;
				}
				//Se il carattere corrente != separatore
				else{
					if (j<testo.length()){
						if (Character.isDigit(testo.charAt(j))){
							insertString(i, String.valueOf(testo.charAt(j)), replaceSelection);
						}
						else{
							// Skips to the next digit in the typed text; if none is left this and
							// the following positions get '_'.
							j=getIndiceProssimoCarattereNumerico(j, testo);
							if (j>-1)
								insertString(i, String.valueOf(testo.charAt(j)), replaceSelection);
							else{
								insertString(i, String.valueOf('_'), replaceSelection);
								j=testo.length();
							}
						}
						j++;
					}
					else
						insertString(i, String.valueOf('_'), replaceSelection);
				}
			}
			// The caret goes after the typed text, counting the separators passed when overwriting.
			int fine=replaceSelection ? offs+testo.length() : offs+len;
			//Se il carattere successivo è un separatore, il caret viene posizionato dopo di esso.
			if (fine==getPosizioneSeparatore1() || fine==getPosizioneSeparatore2())
				fine++;
			// Example: after typing 2 at offset 1 the end is 2, a separator, so the caret lands at
			// 3.
			textComponent.setCaretPosition(fine);
		}
	}

	/**
	 * Overwrites when not replacing, removing as many characters as it inserts; when replacing,
	 * the range is already gone. It calls the superclass, bypassing this class's placeholder
	 * refill.
	 */
	private void insertString(int offs , String testo, boolean replaceSelection) throws BadLocationException {
		if (!replaceSelection)
			super.remove(offs, testo.length());
		super.insertString(offs, testo, null);
	}

	public boolean isCorretto(){
		if (isValorizzato()){
			try{
				int giorno=getIntValue(GIORNO);
				// Calendar months count from 0, so 03 becomes 2; a placeholder in any field makes
				// parsing throw and the date incorrect.
				int mese=getIntValue(MESE)-1;
				int anno=getIntValue(ANNO);
				// The calendar is set to the first of the given month, so getActualMaximum gives
				// that month's length: 29/02/2023 fails because 29 > 28, while 29/02/2024 passes.
				Calendar c=new GregorianCalendar(anno, mese, 1);
				return giorno>=c.getMinimum(Calendar.DATE) && giorno<=c.getActualMaximum(Calendar.DATE) && mese>=c.getMinimum(Calendar.MONTH) && mese<=c.getMaximum(Calendar.MONTH) && anno >= c.getMinimum(Calendar.YEAR);
			}
			catch(NumberFormatException nfe){
				return false;
			}
		}
		else
			return false;
	}

	private static boolean isDigit(String testo, char separatore){
		for (int i=0; i<testo.length(); i++){
			if (!Character.isDigit(testo.charAt(i)) && testo.charAt(i)!=separatore)
				return false;
		}
		return true;
	}

	public void remove(int offs, int len) throws BadLocationException{
		int caretPosition=textComponent.getCaretPosition();
		// The removal is deferred so the following insertString can remove and refill the range in
		// one pass.
		if (replaceSelection){
			removeLen=len;
		}
		else{
			super.remove(offs, len);
			if (getLength()==0){
				super.insertString(0, getDefaultValue(), null);
				textComponent.setCaretPosition(0);
			}
			else if (len==1){
				// A single removed character is replaced by its placeholder, keeping ten
				// characters. At a separator, the caret goes past it only when it stood before the
				// removed character.
				if (offs==2 || offs==5){
					super.insertString(offs, String.valueOf(separatore), null);
					//Se il caret è posizionato sul separatore allora 
					if (caretPosition==offs)
						textComponent.setCaretPosition(offs+1);    //si riposiziona il caret prima del primo carattere numerico
					else
						textComponent.setCaretPosition(offs);
				}
				else{
					super.insertString(offs, "_", null);
					if (caretPosition>offs)
						textComponent.setCaretPosition(offs);
				}
			}

			else{
				// A longer range is refilled position by position, with separators at 2 and 5 and
				// '_' elsewhere.
				for (int i=0; i<len; i++){
					if ((offs+i)==2 || (offs+i)==5)
						super.insertString(offs+i, String.valueOf(separatore), null);
					else
						super.insertString(offs+i, "_", null);
					textComponent.setCaretPosition(offs);
				}
			}
		}
	}
	
	/**
	 * Writes valore into the field at offs after removing the field's width, zero-padded by
	 * NumberFormat, so a day of 7 becomes 07.
	 */
	private void set(int offs, String valore) throws BadLocationException {
		int campoEditato=getCampoEditato(offs, valore);
		NumberFormat nf=NumberFormat.getInstance();
		switch(campoEditato){
			case GIORNO:
				nf.setMinimumIntegerDigits(getDefaultValueGiorno().length());
				super.remove(offs, getDefaultValueGiorno().length());
			break;
			case MESE:
				nf.setMinimumIntegerDigits(getDefaultValueMese().length());
				super.remove(offs, getDefaultValueMese().length());
			break;
			case ANNO:
				nf.setMinimumIntegerDigits(getDefaultValueAnno().length());
				super.remove(offs, getDefaultValueAnno().length());
			break;
		}			
		super.insertString(offs, nf.format(Integer.parseInt(valore)), null);
	}
}
