/*
 * Specialises PannelloDatiCatastali with the title DATI CATASTALI, its dialog title, print section
 * and subject type C, and names the panel DatiCatasto. Its successor is always PannelloDiritti.
 */
package torsaNo.view.pannelli;

import torsaNo.view.TorsaNo;


public class PannelloCatasto extends PannelloDatiCatastali
{

	public PannelloCatasto()
	{        
		super();		
		initialize();  
	}
	
	public PannelloCatasto(TorsaNo owner)
	{        
		super(owner);		
		initialize();  
	}
	
	public PannelloCatasto(TorsaNo owner, PannelloTorsaNo pannelloPrecedente)
	{
		super(owner, pannelloPrecedente);			
		initialize();
	}
	
	public PannelloCatasto(TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo)
	{        
		super(owner, pannelloPrecedente, pannelloSuccessivo);		
		initialize();   
	}
	
	/**
	 * PannelloBeni routes here for object code 610001; from here the sequence continues with
	 * PannelloDiritti.
	 */
	public Class getClassePannelloSuccessivo()
	{
		return PannelloDiritti.class;
	}
	
	protected String getStampaParte()
	{
		return "DATI DEL CATASTO";
	}
	
	public String getTitolo(){ return "DATI CATASTALI"; }
	
	protected String getTitoloDialog()	{ return "DATI DEL CATASTO"; }
	
	protected String getTipoSoggetto() 
		{ return "C"; }
	
	private void initialize()
	{
		setName("DatiCatasto");
	}	
}
