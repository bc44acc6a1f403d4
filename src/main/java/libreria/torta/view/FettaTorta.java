package libreria.torta.view;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import libreria.torta.model.DefaultFettaModel;
import libreria.torta.model.FettaModel;

/**
* <code>Fetta</code> di una <code>Torta</code>.
* Questa classe rappresenta una porzione della torta.
* Mantiene le informazioni necessarie per rappresentarsi
* tramite il metodo <code>paint()</code> di java.awt.
* Ogni oggetto fetta e' collegato al proprio modello
* informativo.
* Ogni modifica alle proprieta' viene notificata agli oggetti
* registrati come <code>PropertyChangeListener</code> che
* possono catturare l'evento tramite <code>propertyChange()</code>.
*
*/
public class FettaTorta extends JComponent implements PropertyChangeListener 
{
	
  private FettaModel model = null;
  private Rectangle3D bounds = null;
  private int startAngle;	
  private int arcAngle;
  private Color colorBorder = Color.black;
  private Color backgroundDark = null;
  private int dislivello;
  
  public FettaTorta() 
  {
	  this(0, new DefaultFettaModel());
  }

  /**
   * Costruisce una <code>FettaTorta</code> a partire
   * dal modello <code>FettaModel model</code>, dalla
   * locazione angolare iniziale <code>startAngle</code>.
   * 
   * @param startAngle la locazione angolare iniziale della fetta
   * @param model il modello associato a questa <code>FettaTorta</code>
   */
  public FettaTorta(int startAngle, FettaModel model) 
  {
	  this(startAngle, model, Color.gray);
  }
  
  /**
   * Restituisce l'angolo spazzato nel rettangolo definito
   * dai <code>bounds</code> di <code>getBounds3D()</code>
   * partendo dall'angolo iniziale <code>getStartAngle</code>.
   * 
   * @return il <code>float</code> arcAngle relativo a questa <code>FettaTorta</code>
   * @see libreria.torta.view.FettaTorta#getStartAngle
   * @see libreria.torta.view.FettaTorta#getBounds3D
   */  
  public float getArcAngle() 
  {
	  return arcAngle;
  }  
  
  /**
   * Le misure sono date nello spazio a tre dimensioni
   * evidenziato dalla quarta dimensione rendendo polidimensionale
   * il disegno generato. Cio' permette di dare le dimensioni
   * fisiche nello spazio che viene "schiacciato" in funzione
   * dello <code>startAngle</code>
   * 
   * @return un oggetto <code>Rectangle3D</code>
   * @see libreria.torta.view.FettaTorta#getStartAngle
   */
  public Rectangle3D getBounds3D() 
  {
  	return bounds;
  }
  
  /**
   * Legge il colore della linea di cornice.
   * 
   * @return il <code>Color</code> relativo alla linea di <code>Border</code>
   * 
   */
  public Color getColorBorder() 
  {
	return this.colorBorder;
  }
  
  /**
   * Descrizione del tipo di fetta; do il significato
   * al dato con le informazioni passatemi da <code>FettaModel model</code>.
   * 
   * @return la <code>String</code> descrizione
   * @see libreria.torta.view.FettaTorta#getModel
   */
  public String getDescrizione() 
  {
  	return model.getDescrizione();
  }
  
  /**
   * Lettura delle informazioni sul modello della fetta.
   * 
   * @return il modello <code>FettaModel</code> associato alla fetta
   * @see libreria.torta.view.FettaTorta#setModel
   */  
  public FettaModel getModel() 
  {
  	return model;
  }
  
  /**
  * Riceve un angolo, le misure in pixel di un rettangolo e
  * restituisce il punto del perimetro richiesto.
  * Assegna i valori del punto a un oggetto Point.
  * 
  * @return un oggetto <code>Point</code> con le coordinate del punto.
  * 
  */
  private Point getPoint(int angle, Rectangle bounds) 
  {
  	// Java angles run counterclockwise with y pointing down, so 360 - angle mirrors them for
  	// cos/sin; e.g. 90 gives 270 degrees, sin = -1, the top edge.
  	double radianti = (360 - angle) * Math.PI / 180;
	int tempX = (int)Math.round((bounds.x + bounds.width /2 +
					(bounds.width /2 ) * Math.cos(radianti)));
	int tempY = (int)Math.round((bounds.y + bounds.height /2 +
					(bounds.height /2 ) * Math.sin(radianti)));
	return new Point(tempX, tempY);    
  }  

  /**
   * Restituisce l'angolo di partenza dell'arco di starazione;
   * ogni fetta ha un suo angolo di partenza che la posiziona
   * rispetto ad un'origine data comunemente dal bordo sinistro
   * del rettangolo di <code>Bounds</code>.
   * 
   * @return un <code>int</code> rappresentante l'angolo di partenza
   * @see libreria.torta.view.FettaTorta#getArcAngle
   */  
  public int getStartAngle() 
  {
  	return startAngle;
  }
  
  private void initialize() {
	addPropertyChangeListener(this);
	// The dislivello listener is registered before any setter runs, so the constructor setters
	// reach propertyChange.
	setDislivello(20);
  }  

  /**
   * Disegna la <code>Torta</code>; utilizzo i
   * <code>Graphics</code> forniti dai metodi
   * <code>paint()</code> e <code>repaint()</code>.
   * 
   * @param g un oggetto <code>Graphics</code>
   * @see libreria.torta.view.Torta#paint
   */
  public void paint(Graphics g) 
  {
	// * disegno il "bordo" della fetta *
    g.setColor(colorBorder);
  	// The outline sits spessore pixels lower, under the thickness layers drawn next; e.g. spessore
  	// 30 stacks layers at y+1..y+29.
  	g.drawArc(bounds.x, bounds.y+bounds.spessore, bounds.width, bounds.height, startAngle, arcAngle);
    g.setColor(backgroundDark);
    for(int i = 1; i < bounds.spessore; i++)
    	g.fillArc(bounds.x, bounds.y+i, bounds.width, bounds.height, startAngle, arcAngle);  
  	
  	// * disegno la fetta "piena" sopra il bordo *
  	g.setColor(getBackground());
	// The top face is drawn last at y, covering the darker layers except the side band below it.
	g.fillArc(bounds.x, bounds.y, bounds.width, bounds.height, startAngle, arcAngle);
  	Point p1 = getPoint(startAngle, bounds);
	g.setColor(colorBorder);
	g.drawLine(bounds.x + bounds.width / 2,
		bounds.y + bounds.height / 2, p1.x, p1.y);
  	Point p2 = getPoint(startAngle + arcAngle, bounds);
	g.drawLine((bounds.x + bounds.width / 2), 0+bounds.y + (bounds.height / 2),
		p2.x, p2.y);	
	g.drawArc(bounds.x, bounds.y, bounds.width, bounds.height, startAngle, arcAngle);		
  }

  /**
   * Implementazione di <code>PropertyChangeListener</code>.
   * Interpreta i messaggi dati al ricevitore quando una delle
   * proprie proprieta' viene cambiata da <code>setXxx()</code>
   * dalla relativa form.
   * 
   * @param evt il <code>PropertyChangeEvent</code> segnalatoci da chi invoca il metodo
   */
  public void propertyChange(PropertyChangeEvent evt) 
  {
	String propertyName = evt.getPropertyName();
	if(propertyName.equals("model")) {
		// setto l'angolo spazzato dalla Fetta come percentuale del valore di Fetta con
		// l'intero 360 rappresentante il 100% di percentuale
		setArcAngle( Math.round( getModel().getPercentuale() * 360 / 100 ) );
	}
	else if(propertyName.equals("background")){
		// The side colour is the background with each channel halved, e.g. (200,100,50) becomes
		// (100,50,25).
		backgroundDark = new Color(getBackground().getRed()/2,getBackground().getGreen()/2,getBackground().getBlue()/2);
	}
  }

  /**
   * Setta l'angolo relativo alla fetta.
   * Vengono notificati i listeners per l'evento "propertyChange"
   * 
   * @param newArcAngle l'angolo fatto spazzare dalla fetta
   */
  public void setArcAngle(int newArcAngle) {
  	int oldArcAngle = arcAngle;
	arcAngle = newArcAngle;
	firePropertyChange("arcAngle", oldArcAngle, newArcAngle);    
  }  

  /**
   * Mutates the shared Rectangle3D in place rather than replacing it, so a rectangle passed to
   * setBounds(Rectangle3D) changes too.
   */
  public void setBounds(int x, int y, int width, int height, int spessore){
  	bounds.x = x;
	bounds.y = y;
	bounds.width = width;
	bounds.height = height;
  	bounds.spessore = spessore;	
  }
  
  /**
   * Setta i dati relativi alle misure che determinano sia
   * la posizione del centro del rettangolo della <code>Fetta</code>
   * sia il suo orientamento nello spazio a 3 dimensioni (la 4a serve a questo).
   * Tali misure determinano come la funzione <code>paint</code>
   * disegner' la porzione di torta; viene agito direttamente sulla 
   * variabile <code>bounds</code> con un'assegnazione forzata.
   * 
   * @param bounds un oggetto bounds rispetto a cui centrare la fetta
   */  
  public void setBounds(Rectangle3D bounds){
  	// The rectangle is held by reference, not copied.
  	this.bounds = bounds;
  }  
  
  public void setColorBorder(Color colorBorder) {
	this.colorBorder = colorBorder;  
  }  

  public void setDislivello(int newDislivello) {
  	int oldDislivello = dislivello;
	dislivello = newDislivello;
	firePropertyChange("dislivello", oldDislivello, newDislivello);  
  }  
  
  /**
   * Setta il modello che la <code>Fetta</code> deve rappresentare.
   * Vengono notificati i listeners per l'evento "propertyChange"
   * @param newModel il nuovo modello rispetto a cui centrare la fetta
   */
  public void setModel(FettaModel newModel) 
  {
  	FettaModel oldModel = model;
  	model = newModel;
  	firePropertyChange("model", oldModel, newModel);
  }  
  
  /**
   * Setta le misure del rettangolo della <code>Fetta</code>;
   * non viene fatto un controllo sull'effettiva esistenza del 
   * frame quindi e' da regolare opportunamente.
   * 
   * @param width nuova larghezza della fetta
   * @param height nuova altezza della fetta
   * @param spessore nuovo spessore della fetta
   */
  public void setSize(int width, int height, int spessore){
  	// bounds must be set first; the constructors always install a zero rectangle before this can
  	// be called.
  	bounds.width = width;
	bounds.height = height;
  	bounds.spessore = spessore;	
  }  
  
  
  /**
   * Setta l'angolo di partenza dell'arco di starazione;
   * ogni fetta ha un suo angolo di partenza che la posiziona
   * rispetto ad un'origine data comunemente dal bordo sinistro
   * del rettangolo di <code>Bounds</code>.
   * 
   * @param newStartAngle l'angolo di partenza della fetta
   * @see libreria.torta.view.FettaTorta#getStartAngle   
   */  
  public void setStartAngle(int newStartAngle) {
  	int oldStartAngle = startAngle;
  	startAngle = newStartAngle;
  	firePropertyChange("startAngle", oldStartAngle, newStartAngle);
  }  
  
  /**
   * Costruisce una <code>FettaTorta</code> a partire
   * dalla sua locazione angolare iniziale <code>startAngle</code>;
   * agisce quindi su un modello di default passando a <code>descrizione</code>
   * il significato di <code>Dato</code> e <code>percentuale</code>
   * la dimensione dell'angolo
   * 
   * @param startAngle la locazione angolare iniziale della fetta
   * @param descrizione la <code>String</code> descrizione
   * @param percentuale la <code>float</code> che determina l'angolo
   */
  public FettaTorta(int startAngle, String descrizione, float percentuale) 
  {
	  this(startAngle, new DefaultFettaModel(descrizione, percentuale));
  }
  
  public FettaTorta(int startAngle, String descrizione, float percentuale, Color background) 
  {
	  this(startAngle, new DefaultFettaModel(descrizione, percentuale), background);
  }

  /**
   * Costruisce una <code>FettaTorta</code>
   * con le caratteristiche richieste.
   * 
   * @param startAngle la locazione angolare iniziale della fetta
   * @param model il modello associato a questa <code>Fetta</code>
   * @param background il <code>Color</code> relativo allo sfondo
   */
  public FettaTorta(int startAngle, FettaModel model, Color background) {
  	// initialize must run first so the listener is in place when setModel fires, or arcAngle would
  	// stay 0; setBackground last creates backgroundDark.
  	initialize();
	setStartAngle(startAngle);
  	setModel(model);
  	// Zero-size bounds until Torta.paintTorta sets the real ones before each paint.
  	setBounds(new Rectangle3D(0, 0, 0, 0, 0));
	setBackground(background);
  }
  
}
