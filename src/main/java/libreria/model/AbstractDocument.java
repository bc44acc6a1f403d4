package libreria.model;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public abstract class AbstractDocument extends PlainDocument {

	private int numeroMassimoCaratteri;

	private int numeroMinimoCaratteri;

	protected boolean replaceSelection;
	
	protected JTextComponent textComponent=null;

	public AbstractDocument() {
		// By default the minimum length is 0 and the maximum is 100 characters.
		this(0, 100);
	}

	public AbstractDocument(int numeroMinimoCaratteri, int numeroMassimoCaratteri) {
		this.numeroMinimoCaratteri=numeroMinimoCaratteri;
		this.numeroMassimoCaratteri=numeroMassimoCaratteri;
	}

	protected char getCharAt(int offs) throws BadLocationException{
		return getText(offs, 1).charAt(0);
	}

	public String getDefaultValue() {
		return "";
	}

	/**
	 * Restituisce il numero massimo di caratteri che e' possibile digitare.
	 * 
	 * @return <code>int</code> Numero massimo di caratteri.
	 */
	public int getNumeroMassimoCaratteri() {
		return numeroMassimoCaratteri;
	}

	public int getNumeroMinimoCaratteri() {
		return numeroMinimoCaratteri;
	}

	public String getValore() {
		try {
			return getText(0, getLength());
		} catch (BadLocationException e) {
			return "";
		}
	}

	public void insertString(int offs, String testo, AttributeSet attributes) throws BadLocationException{
		// The limit is checked against the current text plus the new text, ignoring any selection
		// being replaced; going over it beeps and inserts nothing.
		String temp= getValore() + testo;
		//Controlla che non si cerchi di inserire più di 'numeroMassimoCaratteri'
		if (temp.length() > getNumeroMassimoCaratteri())
			Toolkit.getDefaultToolkit().beep();
		else
			super.insertString(offs, testo, attributes);
	}

	/**
	 * When a minimum is set, the length must reach it; otherwise any value that differs from the
	 * default counts as correct.
	 */
	public boolean isCorretto() {
		//Se il controllo del numero minimo di caratteri >0
		if (getNumeroMinimoCaratteri() > 0)
			return getValore().length() >= getNumeroMinimoCaratteri() && getValore().length() >0;
		//altrimenti controlla se il contenuto differisce dal valore di default
		else
			return isValorizzato();
	}
	
	public boolean isValorizzato() {
		return !getValore().equals(getDefaultValue());
	}

	/**
	 * Uses the superclass methods directly, so a subclass's remove and insert rules are not
	 * applied to this replacement.
	 */
	protected void setCharAt(int offs, char c) throws BadLocationException {
		//Rimuove il carattere in posizione 'offs'
		super.remove(offs, 1);
		//Inserisce il carattere 'c' in posizione 'offs'
		super.insertString(offs, String.valueOf(c), null);
	}

	/**
	 * Setta il numero massimo dei caratteri digitabili.
	 * 
	 * @param numeroMassimoCaratteri
	 *            <code>int</code> Nuovo valore
	 */
	public void setNumeroMassimoCaratteri(int numeroMassimoCaratteri) {
		this.numeroMassimoCaratteri = numeroMassimoCaratteri;
	}

	/**
	 * Setta il numero minimo dei caratteri digitabili.
	 * 
	 * @param numeroMinimoCaratteri
	 *            <code>int</code> Nuovo valore
	 */
	public void setNumeroMinimoCaratteri(int numeroMinimoCaratteri) {
		this.numeroMinimoCaratteri = numeroMinimoCaratteri;
	}
	
	/**
	 * Imposta il flag che indica se l'inserimento sostituisce la selezione.
	 */
	public void setReplaceSelection(boolean replaceSelection) {
		this.replaceSelection = replaceSelection;
	}
	/**
	 * Questo metodo imposta il riferimento alla component a cui appartiene il documento
	 */
	public void setTextComponent(JTextComponent textComponent) {
		this.textComponent=textComponent;
	}
	/**
	 * Setta il valore <b>valore</b> nella textBox collegata.
	 */
	public void setValore(String valore) {
		try {
			// Through the overridden remove and insertString, a subclass can reformat or reject
			// the value; a BadLocationException is ignored.
			remove(0, getLength());
			insertString(0, valore, null);
		} catch (BadLocationException ble) {
		}
	}
}
