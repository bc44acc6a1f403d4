/*
 * Builds the last step of the wizard, which shows a tree summary of the data entered in the other
 * panels and writes the printable outputs. The user picks a destination folder and a file name.
 * inizializza fills the tree from a DOM document made by GeneratoreXmlDatiInseriti and proposes a
 * file name built from the selected system's party data. The two preview buttons write HTML pages
 * into the Temp folder and open them. The forward button's listener calls salva, which writes the
 * standard HTML, the PDF417 HTML and the XML, then updates a recent-items file unless the system
 * is APC.
 */
package torsaNo.view.pannelli;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.Charset;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import torsaNo.ruoli.FileOggettiRecenti;
import torsaNo.ruoli.Oggetto;
import torsaNo.utility.GeneratoreHtml;
import torsaNo.utility.GeneratoreXmlDatiInseriti;
import torsaNo.utility.TreeDatiInseritiModel;
import torsaNo.utility.Utility;
import torsaNo.view.TorsaNo;
import torsaNo.view.TreeXMLDatiInseriti;
import torsaNo.view.pannelli.apc.PannelloConcorsuali;
import torsaNo.view.pannelli.apc.PannelloCreditore;
import torsaNo.view.pannelli.apc.PannelloDatiConcorsuali;
import torsaNo.view.pannelli.apc.PannelloDebitore;

import org.w3c.dom.Document;

public class PannelloGenerazioneFiles extends PannelloTorsaNo
{
	private JScrollPane ivjScrollPane = null;

	// la visualizzazione in stile albero del riepilogo dei dati inseriti all'interno dei pannelli
	private TreeXMLDatiInseriti ivjRiepilogo = null;

	private JLabel ivjLabelRiepilogo = null;
	/**
	 * Read-only path field. Its text is the folder salva writes into, and only the chooser opened
	 * by the change-destination button can alter it.
	 */
	private JTextField ivjDestinazione = null;
	private JButton ivjButtonCambiaDestinazione = null;
	private JButton ivjButtonAnteprimaStandard = null;
	/**
	 * File name without extension, proposed by inizializza and editable by the user. salva appends
	 * .html, _PDF417.html and .xml to it.
	 */
	private JTextField ivjNome = null;
	private JCheckBox ivjMantieniApertaFinestra = null;
	/**
	 * Cached, so getActionListenerButtonAvanti returns the same listener instance on every call.
	 */
	private ActionListener listener = null;
	private JButton ivjButtonAnteprimaPDF417 = null;

	/**
	 * Folder for previews, relative to the working directory; it is created if missing and emptied
	 * through Utility.cleanTemp before each preview is written.
	 */
	private static String PrewFolder = "Temp";
	/**
	 * Default destination folder, also relative to the working directory, shown in the destination
	 * field; salva creates it if missing.
	 */
	private static String DestFolder = "Nir";

	/**
	 * System name cached by setSistema. It starts empty and keeps its value when the selection
	 * panel reports an empty name.
	 */
	private String ivjNomeSistema = ""; 
	/**
	 * Costruttore del pannello.
	 */
	public PannelloGenerazioneFiles()
	{
		super();
		// Each constructor ends in initialize, which builds the components, caches the system name
		// and wires the buttons.
		initialize();
	}

	/**
	 * Costruttore del pannello.
	 */
	public PannelloGenerazioneFiles( TorsaNo owner )
	{
		super( owner );
		initialize();
	}

	/**
	 * Costruttore del pannello.
	 */
	public PannelloGenerazioneFiles( TorsaNo owner, PannelloTorsaNo pannelloPrecedente )
	{
		super( owner, pannelloPrecedente );
		initialize();
	}

	/**
	 * Costruttore del pannello.
	 */
	public PannelloGenerazioneFiles( TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo )
	{
		super( owner, pannelloPrecedente, pannelloSuccessivo );
		initialize();
	}

	public void buttonAnteprimaPDF417_ActionPerformed( ActionEvent actionEvent )
	{
		try
		{
			String nomeFile = "Preview_PDF417";
			// The path is the working directory plus Temp and Preview_PDF417.html, so the preview
			// lands in the same place on every click.
			File file = new File( new File("").getAbsolutePath() + File.separator + PrewFolder + File.separator + nomeFile + ".html" );
			File path = file.getParentFile();
			// Creates Temp if missing. The result is ignored, so a failure shows up only when the
			// writer is opened.
			path.mkdirs();
			
			// pdf417 receives this same folder as an argument, so the cleaning has to run before
			// the generator, not after it.
			Utility.cleanTemp( file.getParent(), false );
			
			String oggetto = "";
			
			// APC needs no item code, so an empty code is passed; any other system takes the code
			// of the item chosen in the AttribuzioneRuoloMateriaOggetto panel. This uses the
			// cached name from getSistema, while salvaStampaStandard and salva test the live
			// selection.
			if ( getSistema().equalsIgnoreCase("APC") )
			{
				oggetto = "";	
			} else
			{
				oggetto = getOggettoSelezionato( owner ).getCodice();
			
			}
				
			// pdf417 receives the folder and the base name without extension; the .html suffix is
			// added only when the file is written below.
			String html = new GeneratoreHtml( owner, getSistema(), oggetto ).pdf417( path, nomeFile );
			// Opened only once the page is built, so a failure above leaves no writer open; errors
			// are only printed.
			FileWriter fileWriter = new FileWriter( new File( path, nomeFile + ".html" ) );
			fileWriter.write( html );
			fileWriter.close();
			// Opens the same path that was just written, Temp/Preview_PDF417.html.
			Utility.visualizzaFileHTML( file );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}
	}

	public void buttonAnteprimaStandard_ActionPerformed( ActionEvent actionEvent )
	{
		try
		{
			// Unlike the PDF417 preview, this page is produced by salvaStampaStandard, the routine
			// salva uses for the saved standard file, so preview and saved page come from the same
			// code.
			File file = new File( new File("").getAbsolutePath() + File.separator + PrewFolder + File.separator + "Preview.html" );
			
			file.getParentFile().mkdirs();
			Utility.cleanTemp( file.getParent(), false );
			
			salvaStampaStandard(file);
			Utility.visualizzaFileHTML( file );
		}
		catch( IOException ioe )
		{
			// Only IOException is caught here; anything else propagates to connEtoC2, which logs
			// it through handleException.
			ioe.printStackTrace();
		}
	}

	public void buttonCambiaDestinazione_ActionPerformed( ActionEvent actionEvent )
	{
		String destinazione = getDestinazione().getText().trim();

		// The chooser opens at the current destination made absolute, and only folders can be
		// picked.
		JFileChooser fileChooser = new JFileChooser( new File( destinazione ).getAbsoluteFile() );
		fileChooser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
		int tastoPremuto = fileChooser.showOpenDialog( owner );

		// On cancel or error the field keeps its previous path.
		if( tastoPremuto == JFileChooser.APPROVE_OPTION )
		{
			getDestinazione().setText( fileChooser.getSelectedFile().getPath() );
		}
	}

	/**
	 * The connEtoC wrappers catch every Throwable from their handler and only print it, so a
	 * failing button action never propagates to the Swing event thread.
	 */
	private void connEtoC1( ActionEvent evento )
	{
		try
		{
			buttonCambiaDestinazione_ActionPerformed( evento );
		}
		catch( Throwable ivjExc )
		{
			handleException( ivjExc );
		}
	}

	private void connEtoC2( ActionEvent evento )
	{
		try
		{
			buttonAnteprimaStandard_ActionPerformed( evento );
		}
		catch( Throwable ivjExc )
		{
			handleException( ivjExc );
		}
	}

	private void connEtoC3( ActionEvent evento )
	{
		try
		{
			buttonAnteprimaPDF417_ActionPerformed( evento );
		}
		catch( Throwable ivjExc )
		{
			handleException( ivjExc );
		}
	}

	/**
	 * Restituisce l'ActionListener da associare al pulsante "avanti"
	 * ( cio' che occorre fare per passare al pannello successivo )
	 */

	public ActionListener getActionListenerButtonAvanti()
	{
		// Built lazily on the first call and reused afterwards.
		if( listener == null )
		{
			listener = new ActionListener()
			{
				public void actionPerformed( ActionEvent e )
				{
					boolean salvataggio = false;
					// salva returns false on an empty field, a refused overwrite or an
					// IOException. In those cases no dialog appears and the window stays open for
					// correction.
					salvataggio = salva();

					if( salvataggio )
					{
						int tastoFinalePremuto = JOptionPane.showConfirmDialog( owner,
						                                          "Salvataggio dei files e preparazione alla stampa in corso\n" + "Premere Si per inserire una nuova nota, No per uscire dall'applicazione.", "Nota Iscrizione a Ruolo",
						                                          JOptionPane.YES_NO_OPTION,
						                                          JOptionPane.WARNING_MESSAGE,
						                                          Utility.getImmagine( "information.gif" ) );

						// NO ends the JVM. YES, or closing the dialog (CLOSED_OPTION, not NO),
						// disposes the current window and starts a fresh panel sequence through
						// TorsaNo.initializePanel.
						if( tastoFinalePremuto == JOptionPane.NO_OPTION )
						{
							System.exit( 0 );
						}

						owner.dispose();
						TorsaNo.initializePanel();
					}
				}
			};
		}
		return listener;
	}

	/**
	 * Restituisce il pulsante associato all'anteprima del modulo in formato PDF417
	 * @return JButton
	 */

	private JButton getButtonAnteprimaPDF417()
	{
		if( ivjButtonAnteprimaPDF417 == null )
		{
			try
			{
				ivjButtonAnteprimaPDF417 = new JButton();
				ivjButtonAnteprimaPDF417.setName( "ButtonAnteprimaPDF417" );
				ivjButtonAnteprimaPDF417.setToolTipText( "Anteprima del modulo stampabile con codice a barre PDF417" );
				ivjButtonAnteprimaPDF417.setIcon( Utility.getImmagine( "Anteprima.gif" ) );
				ivjButtonAnteprimaPDF417.setText( "" );
				// Absolute bounds are needed because initialize sets a null layout; this button
				// sits 34 px to the right of the standard-preview button at x 290.
				ivjButtonAnteprimaPDF417.setBounds( 324, 321, 26, 22 );
			}
			catch( Throwable ivjExc )
			{
				handleException( ivjExc );
			}
		}
		return ivjButtonAnteprimaPDF417;
	}

	/**
	 * Restituisce il pulsante associato all'anteprima del modulo in formato standard
	 * @return JButton
	 */

	private JButton getButtonAnteprimaStandard()
	{
		if( ivjButtonAnteprimaStandard == null )
		{
			try
			{
				ivjButtonAnteprimaStandard = new JButton();
				ivjButtonAnteprimaStandard.setName( "ButtonAnteprimaStandard" );
				ivjButtonAnteprimaStandard.setToolTipText( "Anteprima del modulo stampabile standard" );
				ivjButtonAnteprimaStandard.setIcon( Utility.getImmagine( "AnteprimaStandard.gif" ) );
				ivjButtonAnteprimaStandard.setText( "" );
				ivjButtonAnteprimaStandard.setBounds( 290, 321, 26, 22 );
			}
			catch( Throwable ivjExc )
			{
				handleException( ivjExc );
			}
		}
		return ivjButtonAnteprimaStandard;
	}

	/**
	 * Restituisce il pulsante associato al cambiamento della destinazione dove salvare i files
	 * @return JButton
	 */

	private JButton getButtonCambiaDestinazione()
	{
		if( ivjButtonCambiaDestinazione == null )
		{
			try
			{
				ivjButtonCambiaDestinazione = new JButton();
				ivjButtonCambiaDestinazione.setName( "ButtonCambiaDestinazione" );
				ivjButtonCambiaDestinazione.setToolTipText( "Cambia destinazione" );
				ivjButtonCambiaDestinazione.setIcon( Utility.getImmagine( "apri.gif" ) );
				ivjButtonCambiaDestinazione.setText( "" );
				// Placed just right of the destination field, which spans x 8 to 636.
				ivjButtonCambiaDestinazione.setBounds( 644, 295, 26, 22 );
			}
			catch( Throwable ivjExc )
			{
				handleException( ivjExc );
			}
		}
		return ivjButtonCambiaDestinazione;
	}

	/**
	 * Questo metodo restituisce il campo indicato
	 * @return Object
	 * @param int indice
	 */

	public Object getCampo( int indice )
	{
		// The panel exposes no indexed fields; getNumeroCampi reports 0 to match.
		return null;
	}

	/**
	 * Restituisce la classe relativa al pannello successivo
	 *
	 * @return java.lang.Class
	 */

	public Class getClassePannelloSuccessivo()
	{
		return null;
		//
		//ultimo pannello
	}

	/**
	 * Restituisce il campo relativo alla directory di destinazione dei files
	 * @return JTextField
	 */

	private JTextField getDestinazione()
	{
		if( ivjDestinazione == null )
		{
			try
			{
				ivjDestinazione = new JTextField();
				ivjDestinazione.setName( "Destinazione" );
				ivjDestinazione.setBounds( 8, 296, 628, 20 );
				ivjDestinazione.setEditable( false );
				// The default is the Nir folder under the working directory. The getter call
				// inside the lazy block returns the field already assigned above instead of
				// recursing.
				getDestinazione().setText( new File( "" ).getAbsolutePath() + File.separator + DestFolder );
			}
			catch( Throwable ivjExc )
			{
				handleException( ivjExc );
			}
		}
		return ivjDestinazione;
	}

	/**
	 * Restituisce il titolo del riepilogo
	 * @return JLabel
	 */

	private JLabel getLabelRiepilogo()
	{
		if( ivjLabelRiepilogo == null )
		{
			try
			{
				ivjLabelRiepilogo = new JLabel();
				ivjLabelRiepilogo.setName( "LabelRiepilogo" );
				ivjLabelRiepilogo.setFont( new Font( "Arial", Font.BOLD | Font.ITALIC, 12 ) );
				ivjLabelRiepilogo.setText( "Riepilogo" );
				ivjLabelRiepilogo.setBounds( 8, 5, 100, 14 );
				ivjLabelRiepilogo.setForeground( Color.black );
			}
			catch( Throwable ivjExc )
			{
				handleException( ivjExc );
			}
		}
		return ivjLabelRiepilogo;
	}

	/**
	 * Restituisce il campo relativo al nome dei files
	 * @return JTextField
	 */

	private JTextField getNome()
	{
		if( ivjNome == null )
		{
			try
			{
				ivjNome = new JTextField();
				ivjNome.setName( "Nome" );
				// Editable, unlike the destination field. inizializza overwrites any text typed
				// here every time it runs.
				ivjNome.setBounds( 8, 322, 274, 20 );
			}
			catch( Throwable ivjExc )
			{
				handleException( ivjExc );
			}
		}
		return ivjNome;
	}

	/**
	 * restituisce il numero di campi del pannello
	 * @return int
	 */

	public int getNumeroCampi()
	{


		// numero di campi del pannello
		return 0;
	}

	/**
	 * Restituisce l'albero con la lista dei valori inseriti nei vari campi del modulo
	 * @return TreeXMLDatiInseriti
	 */
	private TreeXMLDatiInseriti getRiepilogo()
	{
		if( ivjRiepilogo == null )
		{
			try
			{
				ivjRiepilogo = new TreeXMLDatiInseriti();
				ivjRiepilogo.setName( "Riepilogo" );
				ivjRiepilogo.setLocation( 0, 0 );
			}
			catch( Throwable ivjExc )
			{
				handleException( ivjExc );
			}
		}
		return ivjRiepilogo;
	}

	/**
	 * Restituisce il riquadro di scorrimento all'interno del quale inserire l'albero
	 * @return JScrollPane
	 */
	private JScrollPane getScrollPane()
	{
		if( ivjScrollPane == null )
		{
			try
			{
				ivjScrollPane = new JScrollPane();
				ivjScrollPane.setName( "ScrollPane" );
				ivjScrollPane.setBounds( 8, 22, 662, 266 );
				// Same self-call pattern as getDestinazione: the field is already set, so the
				// summary tree becomes this pane's viewport view.
				getScrollPane().setViewportView( getRiepilogo() );
			}
			catch( Throwable ivjExc )
			{
				handleException( ivjExc );
			}
		}
		return ivjScrollPane;
	}

	/**
	 * Restituisce il testo da associare al pulsante "avanti"
	 *
	 * @return java.lang.String
	 */

	public String getTextButtonAvanti()
	{
		// Label of the forward button, whose action is the listener from
		// getActionListenerButtonAvanti.
		return "Stampa";
	}

	/**
	 * Restituisce il titolo del pannello
	 *
	 * @return java.lang.String
	 */

	public String getTitolo()
	{
		return "GENERAZIONE FILES XML E HTML";
	}

	/**
	 * Eccezioni che abbiamo inavvertitamente trascurato
	 * @param exception di tipo Throwable
	 */
	private void handleException( Throwable exception )
	{
		// Prints to standard output rather than standard error and does not rethrow, so callers
		// carry on with whatever state was reached.
		System.out.println( "--------- ECCEZIONE NON TRATTENUTA ---------" );
		exception.printStackTrace( System.out );
	}

	/**
	 * Aggiunge i vari listener ai campi del modulo
	 */
	private void initConnections() throws Exception
	{
		getButtonCambiaDestinazione().addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				connEtoC1( e );
		  }
		}
      );

		getButtonAnteprimaStandard().addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				connEtoC2( e );
		  }
		}
      );

		getButtonAnteprimaPDF417().addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				connEtoC3( e );
		  }
		}
      );
	}

	/**
	 * Inizializzazione del pannello
	 */
	private void initialize()
	{
		try
		{
			// Runs first so that getSistema already holds the system name when the preview buttons
			// are pressed.
			setSistema();
			setName( "PannelloGenerazioneFiles" );
			// With the layout set to null, every child is positioned only by the setBounds call in
			// its getter.
			setLayout( null );
			setSize( 678, 380 );
			add( getScrollPane(), getScrollPane().getName() );
			add( getLabelRiepilogo(), getLabelRiepilogo().getName() );
			add( getDestinazione(), getDestinazione().getName() );
			add( getButtonCambiaDestinazione(), getButtonCambiaDestinazione().getName() );
			add( getNome(), getNome().getName() );
			add( getButtonAnteprimaStandard(), getButtonAnteprimaStandard().getName() );
			add( getButtonAnteprimaPDF417(), getButtonAnteprimaPDF417().getName() );
			// Listeners are attached last, once all components exist.
			initConnections();
		}
		catch( Throwable ivjExc )
		{
			handleException( ivjExc );
		}
	}

	/**
	 * Questo metodo riempie l'albero del riepilogo con i valori inseriti
	 * all'interno dei campi del modulo
	 */
	public void inizializza()
	{

		String oggetto = "";
		
		// crea l'XML da inserire nell'albero con i valori dei campi del modulo

		Document doc = null;

		String parteistante = "";
		// In the APC branch the summary document is built with an empty item code, and the
		// proposed name is Concorsuale followed by the petitioning party, if any.
		if (getSistema().equalsIgnoreCase("APC") )
		{
		   oggetto = "";	
		   doc = new GeneratoreXmlDatiInseriti( owner, oggetto ).getDocument();	
		   PannelloConcorsuali concorsuali = ( PannelloConcorsuali )owner.getPannello( "DatiConcorsuali" );
		   PannelloDatiConcorsuali dati = concorsuali.getDati();
		   String tipoIscrizione = dati.getCodiceTipoIscrizione();
		   
		   // Only PREF registrations look up a party. Opening type 0000 takes the creditor's
		   // CognomeDenominazione and 0002 the debtor's Denominazione. Any other type leaves the
		   // party empty, giving just Concorsuale.
		   if ( tipoIscrizione.equalsIgnoreCase("PREF") )
		   {
		       String tipoApertura = dati.getTipoApertura();
		       if ( tipoApertura.equalsIgnoreCase("0000") )
		       {
		       	   PannelloCreditore datiCreditore = (PannelloCreditore) owner.getPannello( "Creditore" );
		       	   parteistante = datiCreditore.getValoreCampo("CognomeDenominazione");
		       }	
		       else
		       if ( tipoApertura.equalsIgnoreCase("0002") )
		       {
		       	   PannelloDebitore datiDebitore = (PannelloDebitore) owner.getPannello( "Debitore" );
		       	   parteistante = datiDebitore.getValoreCampo("Denominazione");
		       }	
		   }
		   // No separator is added, so a creditor named Alfa gives ConcorsualeAlfa.
		   getNome().setText( "Concorsuale"+ parteistante);
		}
		 else
		 {
		 	// Other systems use the code of the selected item. The name is Citazione or Ricorso,
		 	// chosen by the radio button, followed by the main plaintiff's surname, so Alfa gives
		 	// CitazioneAlfa.
		 	oggetto = getOggettoSelezionato( owner ).getCodice();
		 	doc = new GeneratoreXmlDatiInseriti( owner, oggetto ).getDocument();
		 
		   	PannelloTorsaNo estremiAttoIntroduttivo = owner.getPannello( "EstremiAttoIntroduttivo" );
		   	// This cast assumes the EstremiAttoIntroduttivo panel returns a JRadioButton for this key.
		   	JRadioButton citazione = ( JRadioButton )estremiAttoIntroduttivo.getCampo( "Citazione" );

		   	PannelloTorsaNo datiAttoreRicorrenteAppellante = owner.getPannello( "DatiAttoreRicorrenteAppellante" );

		   	String cognomeAttorePrincipale = datiAttoreRicorrenteAppellante.getValoreCampo( "CognomeDenominazione" );
		   	if( citazione.isSelected() )
				{
					 getNome().setText( "Citazione" + cognomeAttorePrincipale );
				}
				else
				{
					 getNome().setText( "Ricorso" + cognomeAttorePrincipale );
				}			
		 }

		// A new model replaces the previous tree and its expansion state, which is why the loop
		// below expands the rows again.
		getRiepilogo().setModel( new TreeDatiInseritiModel( doc ) );

		// espande tutto l'albero

		for( int i = 0; i < getRiepilogo().getRowCount(); i++ )
		{
			// getRowCount grows as rows open, so reading it again on every pass also opens nested
			// levels. A root with two children gives 1 row, then 3 after expanding row 0.
			getRiepilogo().expandRow( i );
		}
	}

	/**
	 * Standalone launcher that shows this panel alone in a frame, with no owner passed to the
	 * constructor.
	 */
	public static void main( java.lang.String[] args )
	{
		try
		{
			JFrame frame = new javax.swing.JFrame();
			PannelloGenerazioneFiles aPannelloGenerazioneFiles;
			aPannelloGenerazioneFiles = new torsaNo.view.pannelli.PannelloGenerazioneFiles();
			frame.setContentPane( aPannelloGenerazioneFiles );
			frame.setSize( aPannelloGenerazioneFiles.getSize() );
			frame.addWindowListener( new java.awt.event.WindowAdapter()
			{
				public void windowClosing( java.awt.event.WindowEvent e )
				{
					System.exit( 0 );
				}
			}
         );
			/* Visualizza automaticamente il frame */
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			// Grows the frame by its insets after showing, because insets are known only once the
			// frame is displayable; this keeps the content area at the panel's 678 by 380.
			frame.setSize( frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom );
			frame.setVisible( true );
		}
		catch( Throwable exception )
		{
			System.err.println( "Eccezione verificatasi in main() di torsaNo.view.pannelli.PannelloTorsaNo" );
			exception.printStackTrace( System.out );
		}
	}

	/**
	 * Salva i dati inseriti nel modulo
	 */
	
	private boolean salva()
	{
    
		String directoryDestinazione = getDestinazione().getText().trim();
		String nomeFile = getNome().getText().trim();

		// Both values were trimmed, and an empty one stops here with a warning before any file is
		// touched.
		if( directoryDestinazione.length() == 0 )
		{
			Utility.showWarningMessageDialog( owner, "E' necessario specificare la directory di destinazione per il salvataggio dei files" );
			return false;
		}

		if( nomeFile.length() == 0 )
		{
			Utility.showWarningMessageDialog( owner, "E' necessario specificare il nome del file per il salvataggio" );
			return false;
		}

		try
		{
	    // The standard page goes to the destination folder as name.html; mkdirs also creates the
	    // default Nir folder when it is missing.
	    File file = new File(directoryDestinazione, nomeFile + ".html" );
	    file.getParentFile().mkdirs();

			// se esiste gia' un file con lo stesso nome chiede se sostituirlo

			if( file.exists() )
			{
				// Only the standard .html is checked. The _PDF417.html and .xml files are written
				// without a prompt, and closing the dialog counts as going ahead.
				int tastoPremuto = JOptionPane.showConfirmDialog( owner,
						                                          nomeFile + ".html esiste gia'.\nSostituirlo?",
						                                          "Salva",
						                                          JOptionPane.YES_NO_OPTION,
						                                          JOptionPane.WARNING_MESSAGE,
						                                          Utility.getImmagine( "warning.gif" ) );

				if( tastoPremuto == JOptionPane.NO_OPTION )
				{
					return false;
				}
			}
			
			// Written first, so if a later step throws, this file stays on disk while the dialog
			// reports the error.
			salvaStampaStandard(file);
			
			File path = file.getParentFile();
						                                          
	        // Second output in the same folder, so CitazioneAlfa gives CitazioneAlfa_PDF417.html.
	        file = new File( directoryDestinazione, nomeFile + "_PDF417.html" );
			String oggetto = "";
			
			// Tests the live selection from getSistemaSelezionato, while the generator below
			// receives the cached getSistema.
			if ( getSistemaSelezionato( owner ).equalsIgnoreCase("APC") )
			{
				oggetto = "";	
			} else
			{
				oggetto = getOggettoSelezionato( owner ).getCodice();
			
			}
			

			// The same generator instance is kept for getXML below, so the XML file comes from the
			// object that built this PDF417 page.
			GeneratoreHtml stampa = new GeneratoreHtml( owner,getSistema(), oggetto);
			path = file.getParentFile();
			String html = stampa.pdf417( path, nomeFile );
			FileWriter fileWriter = new FileWriter( file );
			fileWriter.write( html );
			fileWriter.close();
			
			// Opens the PDF417 page for printing before the XML file is written.
			Utility.visualizzaFileHTML( file );
			                                
			// Written in the ISO-8859-1 that the XML declares, the same bytes the barcodes carry.
			FileWriter fw = new FileWriter( new File( path, nomeFile + ".xml" ), Charset.forName( "ISO-8859-1" ) );
			fw.write( stampa.getXML() );
			fw.close();
			
			String nomeFileOggetti="";
			
			
			// Maps the cached system name to its recent-items file, which is relative to the
			// working directory. APC returns here with no such file, and the selected value of
			// AttribuzioneRuoloMateriaOggetto is written through FileOggettiRecenti otherwise.
			if (ivjNomeSistema == "SICC")
				nomeFileOggetti = "OggettiRecentiSicc.xml";
			else
			if ( ivjNomeSistema == "SIL")
		     	 nomeFileOggetti = "OggettiRecentiSil.xml";
			else
			if ( ivjNomeSistema == "SIVG")
		     	 nomeFileOggetti = "OggettiRecentiSivg.xml";
			else
			if ( ivjNomeSistema == "SIEC")
		     	 nomeFileOggetti = "OggettiRecentiSiec.xml";
			else
			if ( ivjNomeSistema == "APC")
			    return true;
			
			file = new File(nomeFileOggetti);
			
     		FileOggettiRecenti oggettiRecenti = new FileOggettiRecenti( file );
        
            PannelloAttribuzioneRuoloMateriaOggetto attribuzioneRuoloMateriaOggetto = ( PannelloAttribuzioneRuoloMateriaOggetto )owner.getPannello( "AttribuzioneRuoloMateriaOggetto" );
			
			oggettiRecenti.scrivi( attribuzioneRuoloMateriaOggetto.getValoreSelezionato() );
		  
			return true;
		}
		catch( java.io.IOException ioe )
		{
			// The error is both printed and shown to the user; returning false keeps the window
			// open.
			ioe.printStackTrace();
			Utility.showWarningMessageDialog( owner, "Errore nel salvataggio dei files: " + ioe.getMessage() );
			return false;
		}
	}
	
	/**
	 * Writes the standard HTML for the current data to the given file, using FileWriter's platform
	 * default charset. It always returns true, and failures arrive only as IOException.
	 */
	private boolean salvaStampaStandard(File file) throws IOException
	{
		String oggetto = "";
		
		if ( getSistemaSelezionato( owner ).equalsIgnoreCase("APC") )
		{
			oggetto = "";	
		} else
		{
			oggetto = getOggettoSelezionato( owner ).getCodice();
		
		}
			
		String html = new GeneratoreHtml( owner, getSistema(), oggetto ).standard();
		FileWriter fileWriter = new FileWriter( file );
		fileWriter.write( html );
		fileWriter.close();
		return true;
	}

	/**
	 * Estrae il nome del sistema selezionato
	 **/
    private static String getSistemaSelezionato( TorsaNo owner )
    {
		// The cast assumes the panel registered as SelezioneSistema is a PannelloSelezioneSistema.
		PannelloSelezioneSistema attribuzioneSistema = ( PannelloSelezioneSistema )owner.getPannello( "SelezioneSistema" );
		return attribuzioneSistema.getNomeSistema(); 
		 			 	
    }
	/**
	 * Memorizza il nome del sistema selezionato
	 **/
    public void setSistema( )
	{
	 	String nomeSistema = getSistemaSelezionato( owner );
	 	// The != compares references, so an equal string held in another instance also passes and
	 	// only stores the same text again. An empty name leaves the cached value unchanged.
	 	if (( nomeSistema != ivjNomeSistema ) && ( ! nomeSistema.equals("")))
	 		ivjNomeSistema = nomeSistema;
		
	}  

	/**
	 * Restituisce il nome del sistema memorizzato
	 **/
    public String getSistema( )
	{
	
	 	return ivjNomeSistema;	
		
	}        
	
	
	/**
	 * Estrae l'oggetto scelto
	 **/
    private static Oggetto getOggettoSelezionato( TorsaNo owner )
    {

        PannelloAttribuzioneRuoloMateriaOggetto attribuzioneRuoloMateriaOggetto = ( PannelloAttribuzioneRuoloMateriaOggetto )owner.getPannello( "AttribuzioneRuoloMateriaOggetto" );
        
	 	// Every caller reaches this only in a branch for systems other than APC, where an item
	 	// must have been selected.
	 	return attribuzioneRuoloMateriaOggetto.getValoreSelezionato().getOggetto();	
    }	

}
