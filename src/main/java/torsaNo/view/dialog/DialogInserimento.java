package torsaNo.view.dialog;

import java.util.HashMap;

/**
 * Dialog che inserisce o modifica una riga di un PannelloTableGenerale: ogni campo ha un nome,
 * chiave della mappa dei valori, e una descrizione, intestazione della colonna.
 */
public interface DialogInserimento {

	/**
	 * Indices run from 0 to getNumeroCampi() - 1, in column order.
	 */
	public String getDescrizioneCampo(int indice);

	/**
	 * The name is the key used in the maps of visualizza.
	 */
	public String getNomeCampo(int indice);

	public int getNumeroCampi();

	public void setTitolo(String titolo);

	/**
	 * Mostra la dialog con i valori iniziali (vuota con null) e restituisce i valori immessi, o
	 * null se l'utente annulla.
	 */
	public HashMap visualizza(HashMap valoriIniziali);
}
