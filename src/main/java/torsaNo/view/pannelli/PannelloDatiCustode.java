/*
 * Builds one step of a Swing form for a custodian's data, arranged by absolute positions: a
 * PannelloDati created with "CU" and "SIEC", a checkbox, and a note about required fields.
 * initialize creates each child through its lazy getter and adds it, so the getters are the only
 * place children are built. getCampo and getNumeroCampi number the data pane's fields first and
 * put the checkbox last. The next step depends on the checkbox and on the object chosen in the
 * owner's attribution panel. HTML and XML output come only from the data pane.
 */
package torsaNo.view.pannelli;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

import torsaNo.ruoli.Oggetto;
import torsaNo.view.TorsaNo;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PannelloDatiCustode extends PannelloTorsaNo {
	private PannelloDati ivjDati = null;
	private JLabel ivjLabel2 = null;
	private JCheckBox ivjInserimentoAltriCustodi = null;

	public static final String INSERIMENTO_ALTRI_CUSTODI = "InserimentoAltriCustodi";
public PannelloDatiCustode() {
	super();
	initialize();
	try {
		jbInit();
	}
	catch(Exception e ) {
		e.printStackTrace();
	}
}
public PannelloDatiCustode( TorsaNo proprietario ) {
	super( proprietario );
	initialize();
}
public PannelloDatiCustode( TorsaNo proprietario, PannelloTorsaNo panPrecedente ) {
	super( proprietario, panPrecedente );
	initialize();
}
public PannelloDatiCustode( TorsaNo proprietario, 	PannelloTorsaNo panPrecedente, PannelloTorsaNo panSuccessivo ) {
	super( proprietario, panPrecedente, panSuccessivo );
	initialize();
}
/**
 * @return java.lang.Object
 * @param campo int
 */
public Object getCampo( int campo ) {
	// With N data fields, indices 0 to N-1 go to the data pane. Any higher index, N included,
	// returns the checkbox, which matches the N + 1 count given by getNumeroCampi.
	if( campo < getDati().getNumeroCampi() ) {
		return getDati().getCampo(campo);
	}
	return getInserimentoAltriCustodi();
}
/**
 * @return torsaNo.ruoli.Oggetto
 * @param proprietario torsaNo.view.TorsaNo
 */
private static Oggetto getOggettoSelezionato( TorsaNo proprietario ) {


	PannelloAttribuzioneRuoloMateriaOggetto pannelloAttribuzioneRuoloMateriaOggetto;
	// The owner must have a pane registered under this name, and it must hold a selected value.
	// Otherwise the cast or the dereference throws.
	pannelloAttribuzioneRuoloMateriaOggetto = (PannelloAttribuzioneRuoloMateriaOggetto)proprietario.getPannello("AttribuzioneRuoloMateriaOggetto");
	return pannelloAttribuzioneRuoloMateriaOggetto.getValoreSelezionato().getOggetto();

}
public Class getClassePannelloSuccessivo() {
	// A ticked checkbox always wins, and the selected object is then never looked up.
	if( ( (JCheckBox) getCampo(PannelloDatiCustode.INSERIMENTO_ALTRI_CUSTODI) ).isSelected() )
		return PannelloDatiAltriCustodi.class;
	// Reading the selection needs an owner, so this path depends on one of the owner-taking
	// constructors having been used.
	Oggetto oggettoSelezionato = getOggettoSelezionato( owner );
	String codiceOggetto = oggettoSelezionato.getCodice();
	if( codiceOggetto.equals( "510002" ) ) {// terzo pignorato
		return PannelloDatiTerzoPignorato.class;
	}
	// altrimenti si passa alla lista dei titoli
	return PannelloTitoli.class;
}
/**
 * @return torsaNo.view.pannelli.PannelloDati
 */
private PannelloDati getDati() {
	if ( ivjDati == null) {
		try {
			ivjDati = new PannelloDati("CU", "SIEC");
			ivjDati.setName("Dati");
			ivjDati.setBounds(10, 30, 660, 265);
			// By this point ivjDati is already assigned, so the getDati() call returns the field
			// instead of building another pane.
			getDati().setTipo("CU", "Custode");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDati;
}
/**
 * @return javax.swing.JCheckBox
 */
private JCheckBox getInserimentoAltriCustodi() {
	if ( ivjInserimentoAltriCustodi == null) {
		try {
			ivjInserimentoAltriCustodi = new javax.swing.JCheckBox();
			ivjInserimentoAltriCustodi.setName("InserimentoAltriCustodi");
			ivjInserimentoAltriCustodi.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
			ivjInserimentoAltriCustodi.setText("Visualizza la pagina per l'inserimento di altri Custodi");
			ivjInserimentoAltriCustodi.setBounds(75, 315, 420, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjInserimentoAltriCustodi;
}
/**
 * @return javax.swing.JLabel
 */
private JLabel getLabel2() {
	if ( ivjLabel2 == null) {
		try {
			ivjLabel2 = new JLabel();
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
			ivjLabel2.setText("*I campi contrassegnati con l'asterisco sono obbligatori");
			ivjLabel2.setBounds(14, 362, 344, 14);
			ivjLabel2.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * @return int
 */
public int getNumeroCampi() {
	return getDati().getNumeroCampi() + 1;
}
/**
 * @return java.lang.String
 */
public String getTitolo() {
	return "DATI DEL CUSTODE";
}
/**
 * @param exception java.lang.Throwable
 */
private void handleException( Throwable exception ) {
	// The failure is only printed, and the getter that caught it returns its field, which may
	// still be null.
	System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
	exception.printStackTrace(System.out);
}
private void initialize() {
	try {
		this.setName("DatiCustode");
		// With a null layout, the setBounds values of the children are final pixel positions. The
		// data pane ends at x 670 and y 295, the checkbox sits at y 315 and the label ends at y
		// 376, all inside 678 by 380.
		this.setLayout(null);
		this.setSize(678, 380);
		this.add(getDati(), getDati().getName());
		this.add(getInserimentoAltriCustodi(), getInserimentoAltriCustodi().getName());
		this.add(getLabel2(), getLabel2().getName());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame frame;
		frame = new JFrame();
		PannelloDatiCustode aPannelloDatiCustode;
		aPannelloDatiCustode = new PannelloDatiCustode();
		frame.setContentPane(aPannelloDatiCustode);
		frame.setSize(aPannelloDatiCustode.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		// The frame's insets are known only once it is shown, so the size is grown by them
		// afterwards to keep the full 678 by 380 content area visible.
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Eccezione verificatasi in main() di torsaNo.view.pannelli.PannelloTorsaNo");
		exception.printStackTrace(System.out);
	}
}
/**
 * Only the data pane is rendered, so the checkbox state does not appear in the HTML.
 */
public String toHTML() {
	return this.getDati().toHTML();
}
/**
 * @return org.w3c.dom.Element
 * @param nodoPadre org.w3c.dom.Element
 * @param documento org.w3c.dom.Document
 */
public Element toXmlCodiceBarre(Element nodoPadre, Document documento, String refparte) {	
	// This delegates entirely to the data pane, passing refparte through unchanged.
	return this.getDati().toXmlCodiceBarre(nodoPadre, documento, refparte);
}
/**
 * @return org.w3c.dom.Element
 * @param nodoPadre org.w3c.dom.Element
 * @param documento org.w3c.dom.Document
 */
public Element toXmlDatiInseriti(Element nodoPadre, Document documento)  {                             
	return this.getDati().toXmlDatiInseriti(nodoPadre, documento);
}                                                                                                                      
private void jbInit() throws Exception {
}
}
