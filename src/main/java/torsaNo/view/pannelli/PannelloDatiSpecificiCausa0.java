package torsaNo.view.pannelli;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import libreria.model.NumericDocument;
import libreria.xml.utility.UtilityXML;

import torsaNo.ruoli.Oggetto;
import torsaNo.ruoli.TreeRuoloModel;
import torsaNo.uffici.Ufficio;
import torsaNo.view.TreeXML;
import torsaNo.view.beans.MyTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Questa classe rappresenta il pannello "DatiSpecificiCausa0".
 *
 */
public class PannelloDatiSpecificiCausa0 extends PannelloTorsaNoErrore
{
	/**
	 * These names are set as component names and are used as keys for looking up field values and
	 * components.
	 */
	public final static String NUMERO_NRG = "NumeroNRG";
	public final static String ANNO_NRG = "AnnoNRG";
	public final static String UFFICIO = "Ufficio";
	public final static String RUOLO_MATERIA_OGGETTO = "RuoloMateriaOggetto";

	private MyTextField ivjAnnoNRG = null;
	private JLabel ivjLabel1 = null;
	private JLabel ivjLabel2 = null;
	private JLabel ivjLabelNRG = null;
	private JLabel ivjLabelUfficio = null;
	private JScrollPane ivjScrollPaneTree = null;
	private TreeXML ivjRuoloMateriaOggetto = null;
	private JLabel ivjLabelOggetto = null;
	private JTextArea ivjOggettoSelezionato = null;
	
	private JLabel ivjLabel21 = null;
	private MyTextField ivjNumeroNRG = null;
	private PannelloSelezioneUfficio ivjUfficio = null;
	
	private boolean ivjConnPtoP1Aligning = false;
	private boolean ivjConnPtoP2Aligning = false;
	
	private String ivjNomeSistema = "";
	/** L'ultimo oggetto scelto nell'albero, quello mostrato sotto l'albero; null prima della scelta. */
	private Oggetto oggettoSelezionato = null;

	/**
	 * Costruisce un pannello PannelloDatiSpecificiCausa0.
	 * 
	 * @param nomeSistema Nome del sistema utilizzato.
	 */
	public PannelloDatiSpecificiCausa0(String nomeSistema)
	{
		// This must be assigned before initialize, because the tree model created during
		// initialization reads it.
		this.ivjNomeSistema = nomeSistema;
		initialize();
	}

	/**
	 * Imposta la trasmissione delle proprieta' tra gli oggetti ivjNumeroNRG e ivjLabelNRG.
	 */
	private void connPtoP1SetSource()
	{
		try
		{
			// This runs when the label text changes and copies it into the field's descrizione. It
			// is ignored while the opposite copy is running.
			if (!ivjConnPtoP1Aligning)
			{
				// The flag stops the label's "text" listener from echoing this change back into
				// the field while the copy is in progress, so the two properties cannot ping-pong
				// forever.
				ivjConnPtoP1Aligning = true;
				getNumeroNRG().setDescrizione(getLabelNRG().getText());
				ivjConnPtoP1Aligning = false;
			};
		} catch (java.lang.Throwable ivjExc)
		{
			// The flag is cleared before handling the error, so a single failure does not stop
			// later synchronisations.
			ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		};
	}

	/**
	 * Imposta la trasmissione delle proprieta' tra gli oggetti ivjLabelNRG e ivjNumeroNRG.
	 */
	private void connPtoP1SetTarget()
	{
		try
		{
			// This runs when the field's descrizione changes and copies it into the label text.
			// The shared flag keeps the listener it triggers from writing back.
			if (!ivjConnPtoP1Aligning)
			{
				ivjConnPtoP1Aligning = true;
				getLabelNRG().setText(getNumeroNRG().getDescrizione());
				ivjConnPtoP1Aligning = false;
			};
		} catch (java.lang.Throwable ivjExc)
		{
			ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		};
	}

	/**
	 * Imposta la trasmissione delle proprieta' tra gli oggetti ivjUfficio e ivjLabelUfficio.
	 */
	private void connPtoP2SetSource()
	{
		try
		{
			// This is the same guarded pattern as connection 1, applied to the office selector and
			// its label. It uses its own flag so the two pairs never block each other.
			if (!ivjConnPtoP2Aligning)
			{
				ivjConnPtoP2Aligning = true;
				getUfficio().setDescrizione(getLabelUfficio().getText());
				ivjConnPtoP2Aligning = false;
			};
		} catch (java.lang.Throwable ivjExc)
		{
			ivjConnPtoP2Aligning = false;
			handleException(ivjExc);
		};
	}

	/**
	 * Imposta la trasmissione delle proprieta' tra gli oggetti ivjLabelUfficio e ivjUfficio.
	 */
	private void connPtoP2SetTarget()
	{
		try
		{
			// This copies the selector's descrizione into the label. For example, "Ufficio" set in
			// getUfficio becomes the label text once initConnections runs.
			if (!ivjConnPtoP2Aligning)
			{
				ivjConnPtoP2Aligning = true;
				getLabelUfficio().setText(getUfficio().getDescrizione());
				ivjConnPtoP2Aligning = false;
			};
		} catch (java.lang.Throwable ivjExc)
		{
			ivjConnPtoP2Aligning = false;
			handleException(ivjExc);
		};
	}

	/**
	 * Restituisce il campo ANNO NRG.
	 * 
	 * @return Campo ANNO NRG.
	 */
	private MyTextField getAnnoNRG()
	{
		// Components are created lazily on first access and cached. Each getter returns the same
		// instance afterwards, which initialize and initConnections rely on.
		if (ivjAnnoNRG == null)
		{
			try
			{
				NumericDocument ivjLocalDocument1;
				ivjLocalDocument1 = new NumericDocument();
				ivjLocalDocument1.setDefaultValue("");
				// With both the minimum and maximum set to 4, the year is expected as exactly four
				// digits, for example 2024.
				ivjLocalDocument1.setNumeroMassimoCaratteri(4);
				ivjLocalDocument1.setNumeroMinimoCaratteri(4);
				ivjAnnoNRG = new MyTextField();
				ivjAnnoNRG.setName(ANNO_NRG);
				ivjAnnoNRG.setDocument(ivjLocalDocument1);
				ivjAnnoNRG.setBounds(166, 24, 46, 20);
				ivjAnnoNRG.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			};
		};
		return ivjAnnoNRG;
	}

	/**
	 * Restituisce il componente identificato con il parametro.
	 * 
	 * @param indice Indice del componente ricercato.
	 */
	public Object getCampo(int indice)
	{
		// The indices 0..3 match getNumeroCampi, which returns 4. Any other index yields null, so
		// callers iterating fields must keep the two in step.
		switch (indice)
		{
			case 0:
				return getNumeroNRG();
			case 1:
				return getAnnoNRG();
			case 2:
				return getUfficio();
			case 3:
				return getRuoloMateriaOggetto();
			default:
				return null;
		}
	}

	/**
	 * Restituisce la label "/".
	 * 
	 * @return JLabel.
	 */
	private JLabel getLabel1()
	{
		if (ivjLabel1 == null)
		{
			try
			{
				ivjLabel1 = new JLabel();
				ivjLabel1.setName("Label1");
				ivjLabel1.setFont(new Font("Arial", Font.BOLD, 14));
				ivjLabel1.setText("/");
				ivjLabel1.setBounds(158, 24, 6, 20);
				ivjLabel1.setForeground(Color.black);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			};
		};
		return ivjLabel1;
	}

	/**
	 * Restituisce la label "(numero / anno)".
	 * 
	 * @return JLabel
	 */
	private JLabel getLabel2()
	{
		if (ivjLabel2 == null)
		{
			try
			{
				ivjLabel2 = new JLabel();
				ivjLabel2.setName("Label2");
				ivjLabel2.setFont(new Font("dialog", Font.PLAIN, 12));
				ivjLabel2.setText("(numero / anno)");
				ivjLabel2.setBounds(218, 27, 120, 14);
				ivjLabel2.setForeground(Color.black);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			};
		};
		return ivjLabel2;
	}

	/**
	 * Restituisce la label "*I campi contrassegnati con l'asterisco sono obbligatori".
	 * 
	 * @return JLabel
	 */
	private JLabel getLabel21()
	{
		if (ivjLabel21 == null)
		{
			try
			{
				ivjLabel21 = new JLabel();
				ivjLabel21.setName("Label21");
				ivjLabel21.setFont(new Font("Arial", Font.ITALIC, 12));
				ivjLabel21.setText("*I campi contrassegnati con l'asterisco sono obbligatori");
				ivjLabel21.setBounds(14, 362, 380, 14);
				ivjLabel21.setForeground(Color.black);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			};
		};
		return ivjLabel21;
	}

	/**
	 * Restituisce il campo etichetta del NumeroNRG identificativo della causa.
	 * 
	 * @return JLabel.
	 */
	private JLabel getLabelNRG()
	{
		if (ivjLabelNRG == null)
		{
			try
			{
				ivjLabelNRG = new JLabel();
				ivjLabelNRG.setName("LabelNRG");
				ivjLabelNRG.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 12));
				ivjLabelNRG.setText("LabelNRG");
				ivjLabelNRG.setBounds(6, 27, 60, 14);
				ivjLabelNRG.setForeground(Color.black);
				ivjLabelNRG.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			};
		};
		return ivjLabelNRG;
	}

	/**
	 * Restituisce la label dell'oggetto selezionato nella causa.
	 * 
	 * @return JLabel
	 */
	private JLabel getLabelOggetto()
	{
		if (ivjLabelOggetto == null)
		{
			try
			{
				ivjLabelOggetto = new JLabel();
				ivjLabelOggetto.setName("LabelOggetto");
				ivjLabelOggetto.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 12));
				ivjLabelOggetto.setText("Oggetto");
				ivjLabelOggetto.setBounds(6, 92, 60, 14);
				ivjLabelOggetto.setForeground(Color.black);
				ivjLabelOggetto.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			};
		};
		return ivjLabelOggetto;
	}

	/**
	 * Restituisce la label selezione dell'ufficio.
	 * 
	 * @return JLabel
	 */
	private JLabel getLabelUfficio()
	{
		if (ivjLabelUfficio == null)
		{
			try
			{
				ivjLabelUfficio = new JLabel();
				ivjLabelUfficio.setName("LabelUfficio");
				ivjLabelUfficio.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 12));
				ivjLabelUfficio.setText("LabelUfficio");
				ivjLabelUfficio.setBounds(6, 52, 60, 14);
				ivjLabelUfficio.setForeground(Color.black);
				ivjLabelUfficio.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			};
		};
		return ivjLabelUfficio;
	}

	/**
	 * Restituisce il numero dei componenti dei quali e' composto il pannello.
	 *
	 * @return int Numero dei componenti dei quali e' composto il pannello.    
	 */
	public int getNumeroCampi()
	{
		// This count must stay equal to the number of cases handled by getCampo.
		return 4;
	}

	/**
	 * Restituisce il campo NumeroNRG della causa di riferimento.
	 * 
	 * @return MyTextField.
	 */
	private MyTextField getNumeroNRG()
	{
		if (ivjNumeroNRG == null)
		{
			try
			{
				NumericDocument ivjLocalDocument;
				ivjLocalDocument = new NumericDocument();
				ivjLocalDocument.setDefaultValue("");
				// The number accepts at most 8 characters. No minimum is set, so shorter numbers
				// are allowed.
				ivjLocalDocument.setNumeroMassimoCaratteri(8);
				ivjNumeroNRG = new MyTextField();
				ivjNumeroNRG.setName(NUMERO_NRG);
				ivjNumeroNRG.setDocument(ivjLocalDocument);
				ivjNumeroNRG.setBounds(74, 24, 80, 20);
				ivjNumeroNRG.setHorizontalAlignment(SwingConstants.RIGHT);
				ivjNumeroNRG.setDescrizione("N. R. G.");
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			};
		};
		return ivjNumeroNRG;
	}

	/**
	 * Restituisce il descrittore dell'oggetto selezionato nella causa di riferimento.
	 * 
	 * @return JTextArea
	 */
	private JTextArea getOggettoSelezionato()
	{
		if (ivjOggettoSelezionato == null)
		{
			try
			{
				ivjOggettoSelezionato = new JTextArea();
				ivjOggettoSelezionato.setName("OggettoSelezionato");
				ivjOggettoSelezionato.setLineWrap(true);
				ivjOggettoSelezionato.setBackground(new java.awt.Color(204,204,204));
				ivjOggettoSelezionato.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 12));
				ivjOggettoSelezionato.setBounds(20, 310, 640, 30);
				ivjOggettoSelezionato.setEditable(false);
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			};
		};
		return ivjOggettoSelezionato;
	}

	/**
	 * Restituisce l'albero contenente gli oggetti selezionabili.
	 * 
	 * @return TreeXML
	 */
	private TreeXML getRuoloMateriaOggetto()
	{
		if (ivjRuoloMateriaOggetto == null)
		{
			try
			{
				ivjRuoloMateriaOggetto = new TreeXML();
				ivjRuoloMateriaOggetto.setName(RUOLO_MATERIA_OGGETTO);
				ivjRuoloMateriaOggetto.setLocation(0, 0);
				// The tree model is built from the system name passed to the constructor. That is
				// why the constructor stores it before calling initialize.
				ivjRuoloMateriaOggetto.setModel(new TreeRuoloModel(this.ivjNomeSistema));
				ivjRuoloMateriaOggetto.addTreeSelectionListener(new TreeSelectionListener() 
				{
					public void valueChanged(TreeSelectionEvent e) 
					{
						valueChangedTree(e);
					};
				});
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			};
		};
		return ivjRuoloMateriaOggetto;
	}

	/**
	 * Restituisce lo scroll pane dell'albero contenente gli oggetti selezionabili nella causa di riferimento.
	 * 
	 * @return JScrollPane
	 */
	private JScrollPane getScrollPaneTree()
	{
		if (ivjScrollPaneTree == null)
		{
			try
			{
				ivjScrollPaneTree = new JScrollPane();
				ivjScrollPaneTree.setName("ScrollPaneTree");
				ivjScrollPaneTree.setBounds(20, 108, 640, 200);
				// ivjScrollPaneTree is already assigned at this point, so this getter call returns
				// the same instance instead of recursing.
				getScrollPaneTree().setViewportView(getRuoloMateriaOggetto());
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			};
		};
		return ivjScrollPaneTree;
	}

	/**
	 * Restituisce il titolo del pannello.
	 *
	 * @return String Titolo del pannello.    
	 */
	public String getTitolo()
	{
		return "DATI SPECIFICI DELLA CAUSA DI RIFERIMENTO (AC)";
	}

	/**
	 * Restituisce l'ufficio di appartenenza della causa di riferimento.
	 * 
	 * @return PannelloSelezioneUfficio
	 */
	private PannelloSelezioneUfficio getUfficio()
	{
		if (ivjUfficio == null)
		{
			try
			{
				ivjUfficio = new PannelloSelezioneUfficio();
				ivjUfficio.setName(UFFICIO);
				ivjUfficio.setBounds(74, 52, 580, 35);
				ivjUfficio.setDescrizione("Ufficio");
			} catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			};
		};
		return ivjUfficio;
	}

	/**
	 * Gestisce le eccezioni trattenute all'interno del pannello.
	 * 
	 * @param exception Eccezione da trattare.
	 */
	private void handleException(Throwable exception)
	{
		// Exceptions are only printed to standard output. Nothing is rethrown, so callers never
		// see them.
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Imposta le connessioni tra le proprieta' dei componenti del pannello.
	 * 
	 * @throws Exception
	 */
	private void initConnections() throws Exception
	{
		// The listeners must be registered after all components exist. initialize calls this only
		// after every add, and each getter creates its component on first use.
		getNumeroNRG().addPropertyChangeListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent evt)
			{
				if (evt.getPropertyName().equals("descrizione"))
					connPtoP1SetTarget();
			};
		});
		getLabelNRG().addPropertyChangeListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent evt)
			{
				if (evt.getPropertyName().equals("text"))
					connPtoP1SetSource();
			};
		});
		getUfficio().addPropertyChangeListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent evt)
			{
				if (evt.getPropertyName().equals("descrizione"))
					connPtoP2SetTarget();
			};
		});
		getLabelUfficio().addPropertyChangeListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent evt)
			{
				if (evt.getPropertyName().equals("text"))
					connPtoP2SetSource();
			};
		});
		
		// The target direction runs once after wiring, so the labels show the descrizione already
		// set on the fields ("N. R. G.", "Ufficio"). Without it, they would keep the placeholder
		// texts "LabelNRG" and "LabelUfficio".
		connPtoP1SetTarget();
		connPtoP2SetTarget();
	}

	/**
	 * Inizializza il pannello con tutti i suoi componenti.
	 */
	private void initialize()
	{
		try
		{
			setName("PannelloDatiSpecificiCausa0");
			// The layout is absolute. Every component relies on its setBounds coordinates within
			// the 678x380 panel.
			setLayout(null);
			setSize(678, 380);
			add(getLabelNRG(), getLabelNRG().getName());
			add(getNumeroNRG(), getNumeroNRG().getName());
			add(getLabel1(), getLabel1().getName());
			add(getAnnoNRG(), getAnnoNRG().getName());
			add(getLabel2(), getLabel2().getName());
			add(getUfficio(), getUfficio().getName());
			add(getLabelUfficio(), getLabelUfficio().getName());
			add(getScrollPaneTree(), getScrollPaneTree().getName());
			add(getOggettoSelezionato(), getOggettoSelezionato().getName());
			add(getLabelOggetto(), getLabelOggetto().getName());
			add(getLabel21(), getLabel21().getName());
			initConnections();			
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		};
		// The border is set outside the try block, so it is applied even when building the
		// components failed.
		setBorder(javax.swing.BorderFactory.createEmptyBorder());
	}

	/**
	 * Metodo main per ottenere un'istanza del pannello.
	 */
	public static void main(java.lang.String[] args)
	{
		try
		{
			JFrame frame = new javax.swing.JFrame();
			PannelloDatiSpecificiCausa0 aPannelloDatiSpecificiCausa0 = new PannelloDatiSpecificiCausa0("");
			frame.setContentPane(aPannelloDatiSpecificiCausa0);
			frame.setSize(aPannelloDatiSpecificiCausa0.getSize());
			frame.addWindowListener(new WindowAdapter()
			{
					public void windowClosing(WindowEvent e) 
					{
						System.exit(0);
					};
			});
			frame.show();
			// The insets are known only once the frame has been shown. The frame is then enlarged
			// so the content area keeps the panel's full size.
			Insets insets = frame.getInsets();
			frame.setSize(	frame.getWidth() + insets.left + insets.right,
									frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception)
		{
			System.err.println("Eccezione verificatasi in main() di javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Restituisce il PannelloDatiSpecificiCausa0 completo di marcatori <I>HTML</I>.
	 * 
	 * @return String
	 */
	public String toHTML()
	{
		StringBuffer sb = new StringBuffer();
		String numeroNRG;
		String annoNRG;
		numeroNRG = getValoreCampo(NUMERO_NRG);
		annoNRG = getValoreCampo(ANNO_NRG);		
		sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>N. R. G.</b>").append("&nbsp;").append(numeroNRG).append("/").append(annoNRG).append("</FONT></td></tr>");
		PannelloSelezioneUfficio selezioneUfficio = ((PannelloSelezioneUfficio) getCampo(UFFICIO));
		String ufficio = selezioneUfficio.getValoreCampo("Ufficio");
		sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>UFFICIO</b>").append("&nbsp;").append(ufficio).append("</FONT></td></tr>");
		// With no object chosen the OGGETTO cell is empty rather than an error.
		String descrizioneOggetto = ((oggettoSelezionato == null) ? "" : oggettoSelezionato.getDescrizione());
		sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>OGGETTO</b>").append("&nbsp;").append(descrizioneOggetto).append("</FONT></td></tr>");
		return sb.toString();
	}

	/**
	 * Restituisce la sezione del CodiceBarre relativo al PannelloDatiSpecificiCausa0.
	 * 
	 * @param parent Elemento genitore.
	 * @param doc Documento DOM.
	 */
	public Element toXmlCodiceBarre(Element parent, Document doc)
	{
		Element dati = UtilityXML.createChild(doc, "DatiAggiuntiviAC");
		String nrg;
		String annoNRG;
		String numeroannoruolo;
		nrg = getValoreCampo(NUMERO_NRG);
		annoNRG = getValoreCampo(ANNO_NRG);
		// A Numero value is written only when both parts are non-blank. If either is blank, the
		// element is empty rather than holding something like "123/" or "/2024".
		if (!nrg.trim().equalsIgnoreCase("") && !annoNRG.trim().equalsIgnoreCase("")) 
			numeroannoruolo = new StringBuffer().append(nrg).append("/").append(annoNRG).toString();
		else 
			numeroannoruolo = "";
		dati.appendChild(UtilityXML.createChild(doc, "Numero", numeroannoruolo));
		
		// A null path means no office is chosen, and the code becomes the empty string. A non-null
		// last component is assumed to be an Ufficio.
		TreePath path = (((PannelloSelezioneUfficio) getCampo(UFFICIO))).getPath();
		Object ufficioSelezionato = (path == null ? null : path.getLastPathComponent());
		String codiceUfficio = (ufficioSelezionato == null ? "" : ((Ufficio) ufficioSelezionato).getCodice());
		dati.appendChild(UtilityXML.createChild(doc, "CodiceUfficio", codiceUfficio));
		
		// The object chosen in the tree, even if a role or subject node was selected after it. The
		// code is written here, while toHTML and toXmlDatiInseriti write the description.
		String ruoloMateriaOggetto = (oggettoSelezionato == null ? "" : oggettoSelezionato.getCodice());
		dati.appendChild(UtilityXML.createChild(doc, "CodiceOggetto", ruoloMateriaOggetto));
		return dati;
	}

	/**
	 * Restituisce la sezione DatiAggiuntivi del file xml che contiene i dati inseriti nel PannelloDatiSpecificiCausa0.
	 * 
	 * @param parent Elemento genitore.
	 * @param doc Documento DOM.
	 */
	public Element toXmlDatiInseriti(Element parent, Document doc)
	{
		Element dati = UtilityXML.createChild(doc, "DatiAggiuntiviAC", "desc", "Dati specifici della causa di riferimento");
		String nrg = getValoreCampo(NUMERO_NRG);
		String annoNRG = getValoreCampo(ANNO_NRG);
		// Unlike the bar-code section, this always writes number and year joined by "/". With both
		// fields empty the value is just "/".
		dati.appendChild(UtilityXML.createChild(doc, "Numero", new StringBuffer().append(nrg).append("/").append(annoNRG).toString(), "desc", "N.R.G."));
		
		String ufficio = getUfficio().getValoreCampo("Ufficio");
		dati.appendChild(UtilityXML.createChildCDATASection(doc, "Ufficio", ufficio, "desc", "Ufficio"));
		
		String ruoloMateriaOggetto = (oggettoSelezionato == null ? "" : oggettoSelezionato.getDescrizione());
		dati.appendChild(UtilityXML.createChildCDATASection(doc, "Oggetto", ruoloMateriaOggetto, "desc", "Oggetto"));
		return dati;
	}

	/**
	 * Gestisce la selezione di un nodo dell'albero mostrando codice e descrizione dell'oggetto scelto.
	 * 
	 * @param e Evento da intercettare.
	 */
	private void valueChangedTree(TreeSelectionEvent e) 
	{
		// Only Oggetto nodes change the choice and the text area. Selecting any other node leaves
		// the previous object chosen and shown. The display format is "codice - descrizione".
		if (e.getPath().getLastPathComponent() instanceof Oggetto) 
		{
			oggettoSelezionato = (Oggetto) e.getPath().getLastPathComponent();
			getOggettoSelezionato().setText(new StringBuffer().append(oggettoSelezionato.getCodice()).append(" - ").append(oggettoSelezionato.getDescrizione()).toString());
		};
	}
}
