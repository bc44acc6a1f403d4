package torsaNo.view.pannelli;

import torsaNo.view.TorsaNo;

/**
 * Pannello introduttivo
 *
 */
public class PannelloIniziale extends PannelloTorsaNo
{
	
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
	return PannelloSelezioneSistema.class;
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
}
