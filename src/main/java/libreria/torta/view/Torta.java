package libreria.torta.view;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.Arc2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.ToolTipManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import libreria.torta.model.DefaultTortaModel;
import libreria.torta.model.FettaModel;
import libreria.torta.model.TortaModel;

/**
 * Torta grafica.
 * La classe Torta permette la visualizzazione di una 
 * torta grafica bidimensionale con prospettiva isometrica;
 * per questo e' contornata da un <em>margine</em>
 * entro il quale appare quasi come tridimensionale.
 * Al passaggio del cursore mostra come tooltip la descrizione
 * della fetta; al rilascio del mouse su una fetta notifica
 * la selezione ai ListSelectionListener registrati.
 * Utilizza il pattern MVC per pilotare la struttura delle fette.
 * 
 * @see libreria.torta.model.TortaModel
 * @see libreria.torta.model.AbstractTortaModel
 * @see libreria.torta.model.DefaultTortaModel
 * @see libreria.torta.view.FettaTorta
 * @see java.lang.Runnable
 */
public class Torta extends javax.swing.JPanel implements PropertyChangeListener, Runnable
{
  private TortaModel model = null;
  private Vector fette = null;
  private Image immagine = null;
  private boolean cancellaImmagine;
  private int indiceFettaSelezionata;
  private int yFetta;

  public Torta() {
  	super();
  	initialize();
  }

  /**
   * Aggiunge un ListSelectionListener alla lista di quelli registrati.
   * 
   * @param l un ListSelectionListener
   */
  public void addListSelectionListener(ListSelectionListener l) {
	listenerList.add(ListSelectionListener.class, l);  		  
  }  

  
  /**
   * Inoltra il rilascio del mouse a torta_MouseReleased.
   */
  final void connEtoC1(MouseEvent arg1) {
  	try {
		this.torta_MouseReleased(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
  }
  
  /**
   * Inoltra il movimento del mouse a torta_MouseMoved.
   */
  final void connEtoC2(MouseEvent arg1) {
  	try {
		this.torta_MouseMoved(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
  }  
  
  /**
   * Notifica agli ListSelectionListener registrati l'evento.
   */
  protected void fireSelectionValueChanged(int firstIndex, int lastIndex, boolean isAdjusting)
  {
    Object[] listeners = listenerList.getListenerList();
	ListSelectionEvent e = null;
    
    for (int i = listeners.length-2; i >= 0; i-=2) {
      if (listeners[i]==ListSelectionListener.class) {
      	if (e == null) {
          e = new ListSelectionEvent(this, firstIndex, lastIndex, isAdjusting);          	  
      	}
        ((ListSelectionListener)listeners[i+1]).valueChanged(e);
      }          
    }    
  }
  
  /**
   * Riceve informazioni sulla posizione di un punto e
   * controlla se appartiene a una fetta.
   * Restituisce la posizione della fetta o -1.
   * 
   * @param x coordinata x del punto
   * @param y coordinata y del punto
   */  
  private int getIndiceFettaAt(int x, int y) 
  {
  	// Slices are tested in order and the first match wins; an empty torta always returns -1.
  	for (int i = 0; i < fette.size(); ++i) {
  		FettaTorta fetta = (FettaTorta) fette.elementAt(i);
  		
  		// * Disegno l'area per la shape che passo a contains per il controllo *
  		Arc2D.Float arc = new Arc2D.Float();
  		// The hit test uses the top-face rectangle at bounds.y, so clicks on the darker side band
  		// below it find no slice.
  		arc.setArc(fetta.getBounds3D().x, fetta.getBounds3D().y, fetta.getBounds3D().width, fetta.getBounds3D().height, fetta.getStartAngle(), fetta.getArcAngle(), Arc2D.PIE);
      	if (arc.contains(x, y))
      		return i;
  	}
  	return -1;
  }
  
  /**
   * Lettura delle informazioni sul modello della torta.
   * @return il modello TortaModel associato
   * @see libreria.torta.view.Torta#setModel
   */  
  public TortaModel getModel() {
  return model;
}
  /**
   * Stampa l'eccezione non gestita.
   */
  private void handleException(Throwable exception) 
  {
  	System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
  	exception.printStackTrace(System.out);
  }
  /**
   * Initializes connections
   */
  private void initConnections() throws java.lang.Exception {
  	addMouseListener(new MouseAdapter() {

		public void mouseReleased(MouseEvent e) {
			connEtoC1(e);
		}
	
	});
	
	addMouseMotionListener(new MouseMotionAdapter() {

		public void mouseMoved(MouseEvent e) {
			connEtoC2(e);
		}
	
	});
  }
  
  /**
   * Inizializza il pannello.
   */ 
  private void initialize() {
  	try {
  		
		fette = new Vector();
		// -1 means no slice selected; the listener must be added before setModel so the fette list
		// is built.
		indiceFettaSelezionata = -1;
		addPropertyChangeListener(this);
		setModel(new DefaultTortaModel());		
		setName("Torta");
		setToolTipText("toolTipText");
        // Without a layout manager, child sizes are never changed by the panel.
        setLayout(null);  
		this.setSize(220, 160);
		initConnections();  
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// tooltip immediati, visibili per 16 secondi
	ToolTipManager.sharedInstance().setInitialDelay(0);
	ToolTipManager.sharedInstance().setReshowDelay(0);
	// Settings on the shared ToolTipManager affect every tooltip in the application.
	ToolTipManager.sharedInstance().setDismissDelay(16000);

  }
  
  /**
   * Main method.
   * Utility per lo start-up (applicazione) della classe.
   * @param args java.lang.String[]
   */
  public static void main(java.lang.String[] args) {
  	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		Torta aTorta;
		aTorta = new Torta();
		frame.setContentPane(aTorta);
		frame.setSize(aTorta.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e)
			{
			System.exit(0);
		};
	});
	frame.show();
	java.awt.Insets insets = frame.getInsets();
	// Insets are known only after show, so the frame is enlarged afterwards to keep the full
	// content area visible.
	frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
	frame.setVisible(true);
  	} catch (Throwable exception) {
      	System.err.println("Eccezione verificatasi in main() di javax.swing.JPanel");
  		exception.printStackTrace(System.out);
  	}
  }
  
  /**
   * @see Component#paint
   */ 
  public void paint(Graphics g) {
  	// Creo la prima immagine basata sulle dimensioni del JPanel
  	if (immagine == null ||  
  		immagine.getWidth(this) != this.getWidth() ||
		immagine.getHeight(this) != this.getHeight())
		{
			// The offscreen image is recreated whenever the panel size changes, e.g. after a
			// resize.
			immagine = this.createImage(this.getWidth(), this.getHeight()); 
  	};
  	// Disegno su un'immagine prima di copiarla sullo schermo
  	Graphics gi = immagine.getGraphics();
  	if (cancellaImmagine) {
  		cancellaImmagine = false;
  		gi.setColor(this.getBackground());
		gi.fillRect(0, 0, this.getSize().width, this.getSize().height);
  	};
  	// A 20 pixel margin on every side leaves room for the raised slice and its side band.
  	paintTorta(gi, 20, 20, this.getSize().width-40, this.getSize().height-40);
  	gi.dispose();
  	g.drawImage(immagine, 0, 0, this);
  }
  
  /**
   * Mandando in esecuzione questo metodo si rappresenta
   * su schermo la <code>Torta</code> del modello fornito con
   * le fette di <code>TortaModel</code>.
   * Le fette sono gestite e rappresentate da <code>FettaTorta</code>.
   *
   * @param g contesto grafico di java.awt Graphics
   * @param x parametro X per il contenitore di dimensioni ((0,0), width/height)
   * @param y parametro Y per il contenitore di dimensioni ((0,0), width/height)
   * @param h parametro HEIGHT per il contenitore di dimensioni ((0,0), width/height)
   * @param w parametro WIDTH per il contenitore di dimensioni ((0,0), width/height)
   * @see libreria.torta.model.TortaModel
   * @see libreria.torta.model.DefaultTortaModel
   * @see libreria.torta.view.FettaTorta
   * @see libreria.torta.view.Torta
   */
  protected void paintTorta(Graphics g, int x, int y, int w, int h) {
  	// A quarter of the height becomes the thickness; e.g. h 120 gives s 30 and a top face 90 high.
  	int s = h/4;
  	h = h - s;
  	for (int i = 0; i < fette.size(); ++i) {
  		if (i == indiceFettaSelezionata)
  			((FettaTorta) fette.elementAt(i)).setBounds(x, yFetta, w, h, s);
  		else
  			((FettaTorta) fette.elementAt(i)).setBounds(x, y, w, h, s);
  	}
  	// * Disegno le fette a partire dall'inizio della Torta *
  	for (int i = fette.size() - 1; i >= 0; --i) {
  		// Slices are painted in passes by start angle so slices further back are drawn before
  		// those in front; a slice matching more than one pass is painted again. This pass comes
  		// first because the slice holding 90 degrees, the back of the torta, is among these.
  		if ( ((FettaTorta) fette.elementAt(i)).getStartAngle() < 90)
    		((FettaTorta) fette.elementAt(i)).paint(g);
  	}
  	for (int i = 0; i < fette.size(); ++i) {
  		// * Disegno le fette nascoste *
  		if ( ((FettaTorta) fette.elementAt(i)).getStartAngle() >= 90 &&
  			 ((FettaTorta) fette.elementAt(i)).getStartAngle() < 270)
    		((FettaTorta) fette.elementAt(i)).paint(g);
  	}
  	// * Disegno le <em>rimanenti</em> fette visibili della Torta *
  	for (int i = fette.size() - 1; i >= 0; --i) {
	  	// Slices reaching past 270 degrees are painted again so their front side lies over
	  	// neighbours.
	  	if ( ((FettaTorta) fette.elementAt(i)).getStartAngle() < 360 &&				// controllo che ci sia angolo da spazzare
  			 (((FettaTorta) fette.elementAt(i)).getStartAngle() +					// controllo che lo "start + arco" sia "nascosto" dall'immagine
	  		((FettaTorta) fette.elementAt(i)).getArcAngle()) > 270)		
    			((FettaTorta) fette.elementAt(i)).paint(g);
  	}	
  }
  
  /**
   * Implementazione di <code>PropertyChangeListener</code>.
   * Interpreta i messaggi dati al ricevitore quando una delle
   * proprie proprieta' viene cambiata da <code>setXxx()</code>
   * dalla relativa form.
   * 
   * @param evt il <code>PropertyChangeEvent</code> segnalatoci da chi invoca il metodo
   */ 
  public void propertyChange(PropertyChangeEvent evt) {
	String propertyName = evt.getPropertyName();
	if(propertyName.equals("model")) {
		// Rebuilt only on a model change; later TortaModel or FettaModel events do not update
		// fette.
		model = (TortaModel) evt.getNewValue();
		// scarto le fette del modello precedente
		fette.removeAllElements();
		if (model != null) {
  			// le assegno il nuovo modello con cui dialogare
			int startAngle = 0;
  			for (int i = 0; i < model.getNumeroFette(); i++) {
  				FettaModel fettaModel = model.getFettaModelAt(i);
  				FettaTorta fetta = new FettaTorta(startAngle, fettaModel);
    			fette.addElement(fetta);
  				// Each slice starts where the previous one ended, using the rounded arc, so any
  				// rounding error ends up at the last slice.
  				startAngle += fetta.getArcAngle();
  			}
		}
	}
  }

  /**
   * Rimuove un ListSelectionListener alla lista di quelli registrati.
   * 
   * @param l un ListSelectionListener
   */
  public void removeListSelectionListener(ListSelectionListener l) {
	listenerList.remove(ListSelectionListener.class, l);  		  
  }
  
  /**
   * Implementazione vuota dell'interfaccia <code>Runnable</code>.
   * 
   */
  public void run() {
  	
  }
  
  /**
   * Selezione della fetta selezionata
   * 
   * @param indice l'indice della fetta selezionata, o -1
   * @see libreria.torta.view.Torta
   */
  public void setIndiceFettaSelezionata(int indice) {
  	int indicePrecedente = indiceFettaSelezionata;
  	indiceFettaSelezionata = indice;
  	if (indiceFettaSelezionata != -1 || indicePrecedente != -1) {
  		// Selecting -1 after a slice lowers it again and notifies -1; -1 after -1 does nothing.
  		cancellaImmagine = true; // l'immagine viene ripulita al prossimo paint
  		repaint();
  		fireSelectionValueChanged(indiceFettaSelezionata, indiceFettaSelezionata, false);
  	}
  }
  
  /**
   * Setta il modello che TortaModel fornisce.
   * @param newModel il nuovo modello TortaModel
   * @see libreria.torta.model.TortaModel
   */
  public void setModel(TortaModel newModel) {
  	TortaModel oldModel = model;
  	model = newModel;
	firePropertyChange("model", oldModel, newModel);  
  }
  
  /**
   * Mostra come tooltip la descrizione della fetta sotto il cursore.
   */
  public void torta_MouseMoved(MouseEvent mouseEvent) {
  	int indice = getIndiceFettaAt(mouseEvent.getX(), mouseEvent.getY());
  	if (indice != -1) {
  		// The view index is used as a model index; this works only while fette still mirrors the
  		// model.
  		String descrizione = this.model.getFettaModelAt(indice).getDescrizione();
  		if (getToolTipText() == null || !getToolTipText().equals(descrizione))
  			setToolTipText(descrizione);
  	}
  	else
  		if (getToolTipText() != null)
  			setToolTipText(null);
  }
  
  /**
   * Seleziona la fetta su cui e' stato rilasciato il mouse.
   */
  public void torta_MouseReleased(MouseEvent mouseEvent) {
  	setIndiceFettaSelezionata(getIndiceFettaAt(mouseEvent.getX(), mouseEvent.getY()));
  }
  
  /**
   * @see Component#update(Graphics)
   */
  public void update(Graphics g)
  {
    // Overridden to paint directly, so no separate background clear happens between frames.
    paint(g);
  }
  
}
