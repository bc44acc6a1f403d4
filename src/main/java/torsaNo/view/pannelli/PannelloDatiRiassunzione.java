/*
 * A Swing panel that wraps one inner panel, PannelloDatiRiassunzioneSentenzaCassazione, and passes
 * field access, the title and XML export on to it. The inner panel is created on first use by its
 * getter and cached, so every constructor and delegating method works on the same instance. The
 * static isNecessario checks a checkbox on the owner's EstremiAttoIntroduttivo panel, and
 * getClassePannelloSuccessivo chooses which panel class comes next.
 */
package torsaNo.view.pannelli;

import java.awt.CardLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JCheckBox;
import javax.swing.JFrame;

import torsaNo.view.TorsaNo;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Pannello dei dati di riassunzione a seguito di sentenza di Cassazione.
 */
public class PannelloDatiRiassunzione extends PannelloTorsaNo {
    /**
     * Stays null until the getter first runs; afterwards every delegating method reuses this one
     * instance.
     */
    private PannelloDatiRiassunzioneSentenzaCassazione ivjPannelloDatiRiassunzioneSentenzaCassazione = null;

/**
 * Only this constructor runs jbInit; any exception it throws is printed, not propagated. main uses
 * it, so no owner is set.
 */
public PannelloDatiRiassunzione() {
	super();
	initialize();
	try {
		jbInit();
	} 
	catch (Exception ivjExc) {
		ivjExc.printStackTrace();
	}
}

public PannelloDatiRiassunzione(TorsaNo owner) {
	super(owner);
	initialize();
}

public PannelloDatiRiassunzione(TorsaNo owner, PannelloTorsaNo pannelloPrecedente) {
	super(owner, pannelloPrecedente);
	initialize();
}

public PannelloDatiRiassunzione(TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo) {
	super(owner, pannelloPrecedente, pannelloSuccessivo);
	initialize();
}

/**
 * The index is interpreted entirely by the inner panel.
 */
public Object getCampo(int indice) {
	return getPannelloDatiRiassunzioneSentenzaCassazione().getCampo(indice);
}

/**
 * The choice depends only on PannelloDatiSpecificiCausa.isNecessario(owner): true gives that
 * class, false gives PannelloGenerazioneFiles.
 */
public Class getClassePannelloSuccessivo() {
	// ritorna il PannelloDatiSpecificiCausa se necessario, il PannelloGenerazioneFiles altrimenti
	if (PannelloDatiSpecificiCausa.isNecessario(owner)) {
		return PannelloDatiSpecificiCausa.class;
	} 
	else {
		return PannelloGenerazioneFiles.class;
	}
}
/**
 * @return boolean
 */
public static boolean isNecessario(TorsaNo owner) {
	// controlla se checkbox della riassunzione è selezionato
	PannelloEstremiAttoIntroduttivo pannelloEstremiAttoIntroduttivo = (PannelloEstremiAttoIntroduttivo) owner.getPannello("EstremiAttoIntroduttivo");
	// Both casts assume these names resolve to a PannelloEstremiAttoIntroduttivo and a JCheckBox;
	// any other type throws ClassCastException.
	JCheckBox primoGradoRiassunzioneSentenzaCassazione = (JCheckBox) pannelloEstremiAttoIntroduttivo.getCampo("RiassunzioneSeguitoSentenzaCassazione");
	// The result is simply the checkbox's current selection state.
	if (primoGradoRiassunzioneSentenzaCassazione.isSelected()) {
		return true;
	} else {
		return false;
	}
}

public int getNumeroCampi() {
	return getPannelloDatiRiassunzioneSentenzaCassazione().getNumeroCampi();
}
/**
 * Return the PannelloDatiRiassunzioneSentenzaCassazione property value.
 * @return torsaNo.view.pannelli.PannelloDatiRiassunzioneSentenzaCassazione
 */
private PannelloDatiRiassunzioneSentenzaCassazione getPannelloDatiRiassunzioneSentenzaCassazione() {
	// Lazy creation, so the first call from initialize builds the panel before it is added.
	if (ivjPannelloDatiRiassunzioneSentenzaCassazione == null) {
		try {
			ivjPannelloDatiRiassunzioneSentenzaCassazione = new torsaNo.view.pannelli.PannelloDatiRiassunzioneSentenzaCassazione();
			ivjPannelloDatiRiassunzioneSentenzaCassazione.setName("PannelloDatiRiassunzioneSentenzaCassazione");
			ivjPannelloDatiRiassunzioneSentenzaCassazione.setVisible(true);
		} catch (java.lang.Throwable ivjExc) {
			// If creation fails, the exception is printed and the field stays null.
			handleException(ivjExc);
		}
	}
	return ivjPannelloDatiRiassunzioneSentenzaCassazione;
}
/**
 * @return java.lang.String
 */
public String getTitolo() {
	return getPannelloDatiRiassunzioneSentenzaCassazione().getTitolo();
}

private void handleException(java.lang.Throwable exception) {
	System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initializes the panel.
 */
private void initialize() {
	try {
		setName("DatiRiassunzione");
		// A CardLayout holding a single card makes the inner panel fill this panel's whole area.
		setLayout(new CardLayout());
		setSize(678, 380);
		// The card key is the inner panel's name, "PannelloDatiRiassunzioneSentenzaCassazione".
		add(getPannelloDatiRiassunzioneSentenzaCassazione(), getPannelloDatiRiassunzioneSentenzaCassazione().getName());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

public void inizializza() {
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
    try {
        JFrame frame = new JFrame();
        PannelloDatiRiassunzione aPannelloDatiRiassunzione; 

	aPannelloDatiRiassunzione = new PannelloDatiRiassunzione();
		frame.setContentPane(aPannelloDatiRiassunzione);
		frame.setSize(aPannelloDatiRiassunzione.getSize());
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			};
		});
		// Insets are only reliable once the frame is shown, so the resize happens afterwards.
		frame.show();
		Insets insets = frame.getInsets();
		// Adding the borders keeps the content area at the panel size; for example, 678x380 with
		// insets of 8, 8, 30 and 8 gives 694x418.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Eccezione verificatasi in main() di torsaNo.view.pannelli.PannelloTorsaNo");
		exception.printStackTrace(System.out);
	}
}
/**
 * @param doc org.w3c.dom.Document
 */
public Element toXmlCodiceBarre(Element parent, Document doc) {
	// Barcode XML comes entirely from the inner panel.
	return getPannelloDatiRiassunzioneSentenzaCassazione().toXmlCodiceBarre(parent, doc);
}
/**
 * @param doc org.w3c.dom.Document
 */
public Element toXmlDatiInseriti(Element parent, Document doc) {
	// The entered data is serialized by the inner panel under the given parent.
	return getPannelloDatiRiassunzioneSentenzaCassazione().toXmlDatiInseriti(parent, doc);
}

private void jbInit() throws Exception {
}
}
