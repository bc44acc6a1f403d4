/*
 * Builds a wizard page for cadastral data, with a table panel in the centre and a note on
 * mandatory fields below it. The table's editing dialog is built with a list of goods read from
 * the owner's "DatiBeni" page. inizializza rebuilds that list each time the page is entered, so
 * rows added on that page show up here. getCampo exposes the table as the page's single field, and
 * toHTML renders each table row as a printable block. Subclasses supply the subject type, the
 * dialog title and the print part.
 */
package torsaNo.view.pannelli;

import torsaNo.model.beans.OggettoGenerico;
import torsaNo.view.TorsaNo;
import torsaNo.view.PannelloTableGenerale;
import torsaNo.view.dialog.DialogCatasto;

public abstract class PannelloDatiCatastali extends PannelloTorsaNo 
{
	/**
	 * Name given to the table panel, and the key toHTML passes to getCampo to fetch the table
	 * back.
	 */
	public static final String DATI_CATASTO = "DatiCatasto";
	
	private PannelloTableGenerale pannelloTableGenerale = null;
	
	private javax.swing.JLabel label1 = null;

	public PannelloDatiCatastali()
	{
		super();
		initialize();
	}
	/**
	 * @param owner torsaNo.view.TorsaNo
	 */
	public PannelloDatiCatastali(TorsaNo owner)
	{
		super(owner);
		initialize();
	}
	/**
	 * @param owner torsaNo.view.TorsaNo
	 * @param pannelloPrecedente torsaNo.view.pannelli.PannelloTorsaNo
	 */
	public PannelloDatiCatastali(	TorsaNo owner,
									PannelloTorsaNo pannelloPrecedente)
	{
		super(owner, pannelloPrecedente);
		initialize();
	}
	
	/**
	 * @param owner torsaNo.view.TorsaNo
	 * @param pannelloPrecedente torsaNo.view.pannelli.PannelloTorsaNo
	 * @param pannelloSuccessivo torsaNo.view.pannelli.PannelloTorsaNo
	 */
	public PannelloDatiCatastali(	TorsaNo owner,
									PannelloTorsaNo pannelloPrecedente,
									PannelloTorsaNo pannelloSuccessivo)
	{
		super(owner, pannelloPrecedente, pannelloSuccessivo);
		initialize();
	}
	/**
	 * The index is ignored: any index returns the same table panel, in line with the field count
	 * of one from getNumeroCampi.
	 */
	public Object getCampo(int indice)
	{
		return getPannelloTableGenerale();
	}
	private javax.swing.JLabel getLabel1()
	{
		if (label1 == null)
		{
			try
			{
				label1 = new javax.swing.JLabel();
				label1.setName("Label1");
				label1.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
				label1.setText("    *I campi contrassegnati con l'asterisco sono obbligatori");
				label1.setForeground(java.awt.Color.black);
			}
			catch (Throwable errore)
			{
				handleException(errore);
			}
		}
		return label1;
	}
	public int  getNumeroCampi()
	{
		return 1;
	}
	/**
	 * Created once, on first use; the nested getter call below returns the field just assigned
	 * rather than building a second table. The dialog is seeded with the goods as they stand at
	 * creation, and AggiornaDialog refreshes them later. A failure is printed, which can leave the
	 * field null or only partly set up.
	 */
	private PannelloTableGenerale getPannelloTableGenerale()
	{
		if (pannelloTableGenerale == null)
		{
			try
			{
				pannelloTableGenerale = new PannelloTableGenerale(getTipoSoggetto());
				pannelloTableGenerale.setName(DATI_CATASTO);
				getPannelloTableGenerale().setDialog(new DialogCatasto(owner, getTitoloDialog(), caricaBeni()));
			}
			catch (Throwable errore)
			{
				handleException(errore);
			}
		}
		return pannelloTableGenerale;
	}
	/**
	 * Replaces the dialog's goods list with a fresh one from caricaBeni; the cast relies on the
	 * dialog being the DialogCatasto attached when the table was created.
	 */
	public void AggiornaDialog()
	{
		DialogCatasto dialog = (DialogCatasto) getPannelloTableGenerale().getDialog();
		dialog.AggiornaDati(caricaBeni());
	}
	/**
	 * Ad ogni ingresso nel pannello ricarica l'elenco dei beni.
	 */
	public void inizializza()
	{
		AggiornaDialog();
	}
					
	/**
	 * Turns each row of the goods table on the DatiBeni page into a selectable item whose code is
	 * the 1-based row number and whose label is that number in brackets followed by the row's
	 * column 7. For two rows whose column 7 holds "A" and "B", the result is ("1", "[1] A") and
	 * ("2", "[2] B"). Every row must have at least eight columns.
	 */
	private OggettoGenerico[] caricaBeni()
	{
		PannelloBeni DatiBeni = (PannelloBeni) owner.getPannello("DatiBeni");
		
		int numeroBeni = 0;
		String[][] valori = null;
		
		if(DatiBeni instanceof PannelloBeni)
		{
			PannelloTableGenerale table = (PannelloTableGenerale) DatiBeni.getCampo("DatiBeni");
			valori = table.getValori();
			if(valori.length > 0) numeroBeni = valori.length;
		}
		
		// With no rows the array has length zero, so the dialog receives an empty list rather than
		// null.
		OggettoGenerico[] beni = new OggettoGenerico[numeroBeni];
		
		if(valori != null)
		{
			// ogni bene viene etichettato con il suo numero progressivo e il valore della colonna 7
			Integer j = new Integer(0);
			for(Integer i = new Integer(0); i.intValue() < valori.length; i = new Integer(i.intValue()+1))
			{
				j = new Integer(i.intValue()+1);
				beni[i.intValue()] = new OggettoGenerico
											(
												j.toString(),
												new StringBuffer().append("[").append(j.toString()).append("] ").append(valori[i.intValue()][7]).toString()
											);
			}
		}
		
		return beni;
	}
	protected abstract String getStampaParte();
	protected abstract String getTipoSoggetto();
	protected abstract String getTitoloDialog();
	private void handleException(Throwable exception)
	{
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * Run by every constructor after the superclass constructor; a failure is printed and
	 * construction carries on.
	 */
	private void initialize()
	{
		try
		{
			setName("PannelloDatiCatastali");
			setLayout(new java.awt.BorderLayout());
			setSize(678, 380);
			add(getPannelloTableGenerale(), java.awt.BorderLayout.CENTER);
			add(getLabel1(), java.awt.BorderLayout.SOUTH);
		}
		catch (Throwable errore)
		{
			handleException(errore);
		}
	}
	/**
	 * Emits one bordered HTML table per row, labelling columns 0 to 7 in that order. With no rows
	 * it returns an empty string.
	 */
	public String toHTML()
	{
		StringBuffer sb = new StringBuffer();
		PannelloTableGenerale table = (PannelloTableGenerale) getCampo(DATI_CATASTO);
		String[][] valori = table.getValori();
		if(valori != null)
		for(int i = 0; i < valori.length; i++)
		{
			sb	.append("<table width=90% ALIGN=CENTER border=1>")
					.append("<tr><td>")

					.append("<table width=90% ALIGN=CENTER>")
					.append("<tr><td colspan=2>&nbsp;</td></tr>")
					.append("<tr><td><FONT face=Arial size=2><i><b>").append("DATI CATASTALI").append(" </b></i></FONT></td>")
					.append("<tr><td colspan=2><FONT face=Arial size=2><b>BENE</b>").append("&nbsp;").append(valori[i][0]).append("</FONT></td></tr>")
					.append("<tr><td colspan=2><FONT face=Arial size=2><b>SEZIONE</b>").append("&nbsp;").append(valori[i][1]).append("</FONT></td></tr>")
					.append("<tr><td colspan=2><FONT face=Arial size=2><b>FOGLIO</b>").append("&nbsp;").append(valori[i][2]).append("</FONT></td></tr>")
					.append("<tr><td colspan=2><FONT face=Arial size=2><b>PARTICELLA</b>").append("&nbsp;").append(valori[i][3]).append("</FONT></td></tr>")
					.append("<tr><td colspan=2><FONT face=Arial size=2><b>SUBPARTICELLA</b>").append("&nbsp;").append(valori[i][4]).append("</FONT></td></tr>")
					.append("<tr><td colspan=2><FONT face=Arial size=2><b>SUBALTERNO</b>").append("&nbsp;").append(valori[i][5]).append("</FONT></td></tr>")
					.append("<tr><td colspan=2><FONT face=Arial size=2><b>SUBALTERNO 2</b>").append("&nbsp;").append(valori[i][6]).append("</FONT></td></tr>")
					.append("<tr><td colspan=2><FONT face=Arial size=2><b>GRAFFATO CON</b>").append("&nbsp;").append(valori[i][7]).append("</FONT></td></tr>")
					.append("<TR><td>&nbsp;</tr></td></TABLE>")
					.append("</tr></td></TABLE><BR>");
		}		

		return sb.toString();
	}
}
