/*
 * Holds an amount kept in the df pattern with two decimals. Each insertion or removal goes to the
 * plain document, and then the whole text is parsed and re-formatted. Because grouping marks come
 * and go as the number changes, the caret is shifted by the change in their count. An emptied
 * field falls back to 0,00.
 */
package libreria.model;

import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class EuroDocument extends AbstractDocument {

	private static final DecimalFormat df=new DecimalFormat("###,###,###,###,###,##0.00");

	public EuroDocument(){
		try{
			super.insertString(0, getDefaultValue(), null);
			replaceSelection=false;
		}
     	catch (BadLocationException ble){
     	}
	}

	private void format() throws ParseException, BadLocationException{
		String strFormat=df.format(df.parse(getValore()));
		super.remove(0, getLength());
		super.insertString(0, strFormat, null);
	}

	public String getDefaultValue(){
		return "0,00";
	}

	/**
	 * Counts the '.' characters; a change in this count shifts the caret.
	 */
	private int getNumeroPunti() throws BadLocationException{
		int count=0;
		for (int i=0; i<getLength(); i++){
			if (getText(i, 1).equals("."))
				count++;
		}
		return count;
	}

	public void insertString(int offs , String testo, AttributeSet attributes) throws BadLocationException{
		// Typing at the very end is ignored unless a selection is being replaced.
		if (offs==getLength() && !replaceSelection && testo.length()>0){
			return; 
		}
		//Se il carattere non è digit, allora testo va posto a ""
		if (!NumericDocument.isDigit(testo))
			testo="";
		super.insertString(offs, testo, attributes);

		try{
			int oldNumeroPunti=getNumeroPunti();
			format();
			int newNumeroPunti=getNumeroPunti();
			// If reformatting adds a dot, the caret moves past it too: typing 1 before 999,99
			// gives 1.999,99 with the caret at 2.
			if (newNumeroPunti>oldNumeroPunti)
				textComponent.setCaretPosition(offs+testo.length()+(newNumeroPunti-oldNumeroPunti));
			else if(offs+testo.length()<getLength())
				textComponent.setCaretPosition(offs+testo.length());
		}
		catch (ParseException pe){
			super.insertString(0, getDefaultValue(), attributes);
		}
	}

	public void remove(int offs, int len) throws BadLocationException {
		int oldNumeroPunti=getNumeroPunti();
		super.remove(offs, len);
		
		// With replaceSelection on, the insertString that follows does the reformatting.
		if (replaceSelection)
			return;
		
		if (getLength()==0){
			super.insertString(0, getDefaultValue(), null);
		}
		else{
			try {
				format();
				int newNumeroPunti=getNumeroPunti();
				if (offs==0 || newNumeroPunti>oldNumeroPunti)
					textComponent.setCaretPosition(offs);
				else
					textComponent.setCaretPosition(offs-(oldNumeroPunti-newNumeroPunti));
			}
			catch(ParseException pe){
				pe.printStackTrace();
			}
		}
	}
}
