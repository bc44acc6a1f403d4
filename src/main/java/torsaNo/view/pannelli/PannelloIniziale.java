package torsaNo.view.pannelli;

import torsaNo.view.TorsaNo;

/**
 * Pannello introduttivo
 *
 */
public class PannelloIniziale extends PannelloTorsaNo
{
	
	// classe del pannello successivo, caricata alla prima richiesta
	
	static Class classePannelloSelezioneSistema; 
/**
 * Costruttore del pannello.
 */
public PannelloIniziale()
{
	super();

	try
	{
		jbInit();
	}
	
	catch (Exception ex) 
	{
		ex.printStackTrace();
	}
}
/**
 * Costruttore del pannello.
 */
public PannelloIniziale( TorsaNo owner )
{
	super( owner );
}
/**
 * Costruttore del pannello.
 */
public PannelloIniziale( TorsaNo owner, PannelloTorsaNo pannelloPrecedente )
{
	super( owner, pannelloPrecedente );
}
/**
 * Costruttore del pannello.
 */
public PannelloIniziale( TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo )
{
	super( owner, pannelloPrecedente, pannelloSuccessivo );
}
/**
 * Questo metodo restituisce il campo indicato
 * @return java.lang.Object
 */
public Object getCampo( int indice )
{
	return null;
	//
	//nessun campo in questo pannello
}
/**
 * Restituisce la classe relativa al pannello successivo
 * @return java.lang.Class
 */
public Class getClassePannelloSuccessivo()
{
	// Loads the class at most once; several threads calling at the same time could each load it,
	// with the same result.
	return classePannelloSelezioneSistema == null ? classePannelloSelezioneSistema = caricaClasse( "torsaNo.view.pannelli.PannelloSelezioneSistema" ) : classePannelloSelezioneSistema;
}
/**
 * Questo metodo restituisce il numero di campi nel pannnello.
 * @return int
 */
public int getNumeroCampi()
{
	//nessun campo in questo pannello
	return 0;
}
/**
 * Questo metode restituesice il titolo del pannello.
 */
public String getTitolo()
{
	return "";
}
/**
 * Questo metodo inizializza il pannello.
 */
private void jbInit() throws Exception 
{
}

	/**
	 * Carica la classe attraverso il suo nome
	**/

	static Class caricaClasse( String nomeClasse )
	{
		Class classe = null;
		try
		{
			classe = Class.forName( nomeClasse );
		}
		catch( ClassNotFoundException e )
		{
			// Turns the checked exception into an Error, so a missing panel class stops navigation
			// instead of returning null.
			throw new NoClassDefFoundError( e.getMessage() );
		}
		return classe;
	}
}
