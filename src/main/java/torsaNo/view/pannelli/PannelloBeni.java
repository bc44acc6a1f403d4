/*
 * Specialises PannelloDatiBeni with the title DATI DEI BENI, its dialog title, print section BENE
 * and subject type B, and names the panel DatiBeni. Which panel comes next depends on the
 * inherited oggetto code.
 */
package torsaNo.view.pannelli;

import torsaNo.view.TorsaNo;


public class PannelloBeni extends PannelloDatiBeni
{
public PannelloBeni()
{    
	super();		
	initialize();  
}
	public PannelloBeni(TorsaNo owner)
	{        
		super(owner);		
		initialize();  
	}
	
	public PannelloBeni(TorsaNo owner, PannelloTorsaNo pannelloPrecedente)
	{
		super(owner, pannelloPrecedente);			
		initialize();
	}
	
	public PannelloBeni(TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo)
	{        
		super(owner, pannelloPrecedente, pannelloSuccessivo);		
		initialize();   
	}	
	
	public Class getClassePannelloSuccessivo()
	{
		// Code 610001 leads to PannelloCatasto next; every other code goes straight to
		// PannelloGenerazioneFiles.
		if (oggetto.equals("610001"))
		{
			return PannelloCatasto.class;
		}
		return PannelloGenerazioneFiles.class;
	}
	
	protected String getStampaParte()
	{
		return "BENE";
	}
	
	public String getTitolo(){ return "DATI DEI BENI"; }
	
	protected String getTitoloDialog() { return "DATI DEL BENE"; }
	
	protected String getTipoSoggetto() { return "B"; }
	
	private void initialize()
	{
		setName("DatiBeni");
	}	
}
