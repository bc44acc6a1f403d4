/*
 * Builds the wizard page for the defendant, appellee or respondent. The entry fields live in a
 * PannelloDati of type "CP", and the HTML and XML output are handed to it. A checkbox follows
 * those fields as the page's last field. The active system name comes from the owner's
 * system-selection page and shapes the data panel, the page title and the choice of the following
 * page. Components sit at fixed coordinates on a null layout.
 */
package torsaNo.view.pannelli;

import torsaNo.ruoli.Oggetto;
import torsaNo.view.TorsaNo;

public class PannelloDatiConvenutoAppellatoResistente extends PannelloTorsaNo
{
	public static final String INSERIMENTO_ALTRI_CONVENUTI = "InserimentoAltriConvenuti";
	
	/**
	 * Created lazily by getDati, using the active system name current at that moment.
	 */
	private PannelloDati dati = null;
	
	private javax.swing.JLabel label2 = null;
	
	private javax.swing.JCheckBox inserimentoAltriConvenuti = null;
	// Dati Specifici in base al Sistema selezionato
	private String nomeSistemaAttivo = "";
	/**
	 * Overwritten by getTitolo each time it is called.
	 */
	private String titolo = "DATI DEL CONVENUTO / APPELLATO / RESISTENTE";
/**
 * This constructor passes no owner, so the setSistema that initialize calls finds no system and the
 * panel is built without one.
 */
public PannelloDatiConvenutoAppellatoResistente()
{
	super();
	initialize();
	
	try {
		jbInit();
	}
	catch(Exception ex) {
		ex.printStackTrace();
	}
}
/**
 * @param owner torsaNo.view.TorsaNo
 */
public PannelloDatiConvenutoAppellatoResistente(TorsaNo owner)
{
	super(owner);
	initialize();
}
public PannelloDatiConvenutoAppellatoResistente(	TorsaNo owner,
													PannelloTorsaNo pannelloPrecedente)
{
	super(owner, pannelloPrecedente);
	initialize();
}
public PannelloDatiConvenutoAppellatoResistente(	TorsaNo owner,
													PannelloTorsaNo pannelloPrecedente,
													PannelloTorsaNo pannelloSuccessivo)
{
	super(owner, pannelloPrecedente, pannelloSuccessivo);
	initialize();
}
/**
 * Indexes below the data panel's field count are passed to it, and any other index returns the
 * checkbox. If the data panel has five fields, getNumeroCampi gives six and index 5 is the
 * checkbox.
 */
public Object getCampo(int indice)
{
	if (indice < getDati().getNumeroCampi())
	{
		return getDati().getCampo(indice);
	}

	return getInserimentoAltriConvenuti();
}
/**
 * Decides the next page in a fixed priority order: the other-defendants checkbox first, then
 * grade, resumption, case-specific data, the system-specific pages, and finally file generation.
 */
public Class getClassePannelloSuccessivo()
{
	if (getInserimentoAltriConvenuti().isSelected())
	{
		return PannelloDatiAltriConvenuti.class;
	}
	else
	{
		if (PannelloDatiGradoProcedimento.isNecessario(owner))
		{
			return PannelloDatiGradoProcedimento.class;
		}
		else
		{
			if (PannelloDatiRiassunzione.isNecessario(owner))
			{
				return PannelloDatiRiassunzione.class;
			}
			else
			{
				if (PannelloDatiSpecificiCausa.isNecessario(owner))
				{
					return PannelloDatiSpecificiCausa.class;
				}
				else{
					// Dati Specifici in base al Sistema selezionato
					
					if(nomeSistemaAttivo == "SIEC")
					{
						// Applies only under SIEC: the object chosen on the
						// AttribuzioneRuoloMateriaOggetto page leads to PannelloDatiCustode for
						// codes 510001 and 510002 and to PannelloTitoli for 610001. Any other code
						// falls through to PannelloGenerazioneFiles.
						Oggetto oggettoSelezionato = getOggettoSelezionato(owner);
						String codice = oggettoSelezionato.getCodice();
						if(codice.equals("510001") || codice.equals("510002"))
							return PannelloDatiCustode.class;
						else if(codice.equals("610001"))
							return PannelloTitoli.class;
					}

					return PannelloGenerazioneFiles.class;
				}
			}
		}
	}
}
/**
 * The data panel takes the system name active at its first creation. Because initialize runs
 * setSistema first, a system already chosen at construction is in place by then.
 */
private PannelloDati getDati()
{
	if (dati == null)
	{
		try
		{
			dati = new PannelloDati("CP", nomeSistemaAttivo);
			dati.setName("Dati");
			dati.setBounds(10, 30, 660, 265);
			getDati().setTipo("CP", "Convenuto principale");
		}
		catch (Throwable errore)
		{
			handleException(errore);
		}
	}

	return dati;
}
private javax.swing.JCheckBox getInserimentoAltriConvenuti()
{
	if (inserimentoAltriConvenuti == null)
	{
		try
		{
			inserimentoAltriConvenuti = new javax.swing.JCheckBox();
			inserimentoAltriConvenuti.setName(INSERIMENTO_ALTRI_CONVENUTI);
			inserimentoAltriConvenuti.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
			inserimentoAltriConvenuti.setText("Visualizza la pagina per l'inserimento di altri Convenuti");
			inserimentoAltriConvenuti.setBounds(75, 315, 420, 20);
		}
		catch (Throwable errore)
		{
			handleException(errore);
		}
	}

	return inserimentoAltriConvenuti;
}
private javax.swing.JLabel getLabel2()
{
	if (label2 == null)
	{
		try
		{
			label2 = new javax.swing.JLabel();
			label2.setName("Label2");
			label2.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
			label2.setText("*I campi contrassegnati con l'asterisco sono obbligatori");
			label2.setBounds(14, 362, 344, 14);
			label2.setForeground(java.awt.Color.black);
		}
		catch (Throwable errore)
		{
			handleException(errore);
		}
	}

	return label2;
}
public int  getNumeroCampi()
{
	return getDati().getNumeroCampi() + 1;
}
	/**
	 * Only SIEC gets a different heading; every other system name, and an empty one, gives the
	 * default heading. The result is also stored in titolo.
	 */
	public String getTitolo()
	{
				
		if(nomeSistemaAttivo=="SICC"){
			titolo = "DATI DEL CONVENUTO / APPELLATO / RESISTENTE";
		}
		else if(nomeSistemaAttivo=="SIL")
		{  
			titolo = "DATI DEL CONVENUTO / APPELLATO / RESISTENTE";
		}
		else if(nomeSistemaAttivo=="SIVG")
		{  
			titolo = "DATI DEL CONVENUTO / APPELLATO / RESISTENTE";
		}
		else if(nomeSistemaAttivo=="SIEC")
		{  
			titolo = "DATI DEL RESISTENTE / ESECUTATO / DEBITORE";
		}
		else if(nomeSistemaAttivo=="APC")    
		{  
			titolo = "DATI DEL CONVENUTO / APPELLATO / RESISTENTE";
		}
		else
		{  
			titolo = "DATI DEL CONVENUTO / APPELLATO / RESISTENTE";
		}
		return titolo;
	}
private void handleException(Throwable exception)
{
	System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
	exception.printStackTrace(System.out);
}
/**
 * setSistema has to run first: when a system is already chosen, it is what first builds the data
 * panel, so the panel is created with that system's name. Otherwise getDati below builds it with
 * an empty name.
 */
private void initialize()
{
	try
	{
		//	Impostazione dei dati specifici del sistema
		setSistema();
		
		setName("DatiConvenutoAppellatoResistente");
		setLayout(null);
		setSize(678, 380);
		add(getDati(), getDati().getName());
		add(getInserimentoAltriConvenuti(), getInserimentoAltriConvenuti().getName());
		add(getLabel2(), getLabel2().getName());
	}
	catch (Throwable errore)
	{
		handleException(errore);
	}
}
/**
 * Shows the page on its own in a frame, with no owner. Once the frame is shown its insets are
 * known, so the frame is enlarged by them to keep the content area at the panel's 678 by 380.
 */
public static void main(String[] args)
{
	try
	{
		javax.swing.JFrame frame;
		frame = new javax.swing.JFrame();

		PannelloDatiConvenutoAppellatoResistente pannello = new PannelloDatiConvenutoAppellatoResistente();

		frame.setContentPane(pannello);
		frame.setSize(pannello.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter()
											{
												public void windowClosing(java.awt.event.WindowEvent e)
												{
													System.exit(0);
												};
											}
									);
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	}
	catch (Throwable exception)
	{
		System.err.println("Eccezione verificatasi in main() di torsaNo.view.pannelli.PannelloTorsaNo");
		exception.printStackTrace(System.out);
	}
}
	// Dati Specifici in base al Sistema selezionato
	private static String getSistemaSelezionato(	TorsaNo owner)
	{
		// Without an owner (the no-argument constructor, as main uses) no system is chosen yet.
		if (owner == null)
			return "";
		// Assumes the owner has a page registered as "SelezioneSistema".
		PannelloSelezioneSistema attribuzioneSistema =  (PannelloSelezioneSistema) owner.getPannello("SelezioneSistema");
		return attribuzioneSistema.getNomeSistema();
	}
	// permette il settaggio facendo un confronto tra il sistema attivo e quello appena impostato
	public void setSistema()
	{
		// An empty name, from a missing owner or no system chosen, leaves the current system as it
		// is. Otherwise the new name becomes active and is passed on to the data panel, which is
		// created here if it does not exist yet.
		String nomeSistema =  getSistemaSelezionato(owner);
		
		if(nomeSistema != nomeSistemaAttivo && !nomeSistema.equals(""))
		{
			nomeSistemaAttivo = nomeSistema;
			//Impostazione dei dati specifici del sistema
			this.getDati().setSistema(nomeSistema);
		}
	}
	public String getSistema()
	{
		return nomeSistemaAttivo;
	}
	
	/**
	 * Reads the object inside the value currently selected on the owner's
	 * AttribuzioneRuoloMateriaOggetto page; it needs a non-null owner.
	 */
	private static Oggetto getOggettoSelezionato(	TorsaNo owner)
	{
		PannelloAttribuzioneRuoloMateriaOggetto attribuzioneRuoloMateriaOggetto =  (PannelloAttribuzioneRuoloMateriaOggetto) owner.getPannello("AttribuzioneRuoloMateriaOggetto");
		return attribuzioneRuoloMateriaOggetto.getValoreSelezionato().getOggetto();
	}


	/**
	 * The HTML comes from the data panel alone, so the checkbox state is not printed.
	 */
	public String toHTML()
	{
		return getDati().toHTML();
	}
	
	/**
	 * The barcode XML is produced entirely by the data panel, under the given parent and with the
	 * given party reference.
	 */
	public org.w3c.dom.Element toXmlCodiceBarre(	org.w3c.dom.Element parent,
																													org.w3c.dom.Document doc,
																													String refparte)
	{		
		return getDati().toXmlCodiceBarre(parent, doc, refparte);
	}
	
	public org.w3c.dom.Element toXmlDatiInseriti	(org.w3c.dom.Element parent,
																											org.w3c.dom.Document doc)
	{
		return getDati().toXmlDatiInseriti(parent, doc);
	}
	private void jbInit() throws Exception {
			
	}
}
