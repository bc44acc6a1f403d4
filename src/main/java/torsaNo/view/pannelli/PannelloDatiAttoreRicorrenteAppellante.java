/*
 * Builds the data-entry page for the main attorney/petitioner/appellant, placed with absolute
 * coordinates. The page holds a PannelloDati for party type "AP" and a checkbox below it. The
 * selected system name must be read before the data panel is first built, since the panel receives
 * it only at creation. getCampo and getNumeroCampi present the data fields plus the checkbox as
 * one indexed list. The checkbox picks the next page, and the HTML and XML output come from the
 * data panel alone.
 */
package torsaNo.view.pannelli;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

import torsaNo.view.TorsaNo;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Pannello di inserimento per i dati dell'Attore/Ricorrente/Appellante.
 */

public class PannelloDatiAttoreRicorrenteAppellante extends PannelloTorsaNo {
/**
 * Created lazily by getDati and kept for the panel's lifetime, so later changes to ivjNomeSistema
 * do not reach it.
 */
private PannelloDati ivjDati = null;
private JLabel ivjLabel2 = null;
private JCheckBox ivjInserimentoAltriAttori = null;
/**
 * Stays empty until setSistema finds a non-empty selection, and is passed to PannelloDati when
 * that panel is created.
 */
private String ivjNomeSistema = "";
private String ivjTitolo = "DATI DELL'ATTORE / RICORRENTE / APPELLANTE";
	/**
 * Costruttore da fare invocare per l'ambiente di composizione.
 */
public PannelloDatiAttoreRicorrenteAppellante() {
    initialize();
	try {
		jbInit();
	}
	catch (Exception ex) {
		ex.printStackTrace();
	}
}

	/**
 * Costruttore collegato al frame.
 */
public PannelloDatiAttoreRicorrenteAppellante(TorsaNo owner) {
    super(owner);
    initialize();
}
	/**
 * Costruttore collegato al frame ed al pannello precedente.
 */
public PannelloDatiAttoreRicorrenteAppellante(TorsaNo owner,
    PannelloTorsaNo pannelloPrecedente) {
    super(owner, pannelloPrecedente);
    initialize();
}
	/**
 * Costruttore come sopra con collegamento anche al pannello successivo.
 */
public PannelloDatiAttoreRicorrenteAppellante(TorsaNo owner,
    PannelloTorsaNo pannelloPrecedente,
    PannelloTorsaNo pannelloSuccessivo) {
    super(owner, pannelloPrecedente, pannelloSuccessivo);
    initialize();
}
	/**
 * @param indice intero
 * @return java.lang.Object
 */
public Object getCampo(int indice) {
    // Indices below the data panel's count go to it; every higher index returns the checkbox. With
    // 10 data fields, index 10 (or 11) gives the checkbox.
    if (indice < getDati().getNumeroCampi()) {
        return getDati().getCampo(indice);
    } else {
        return getInserimentoAltriAttori();
    }
}
	/**
 *
 * @return java.lang.Class
 */
public Class getClassePannelloSuccessivo() {
    // The checkbox decides the route: checked opens the page for further attorneys, unchecked goes
    // straight to the lawyer's data.
    if (((JCheckBox) getCampo(INSERIMENTO_ALTRI_ATTORI)).isSelected()) {
        return PannelloDatiAltriAttori.class;
    } else {
        return PannelloDatiAvvocato.class;
    }
}
	/**
 * @return PannelloDati
 */
private PannelloDati getDati() {
    if (ivjDati == null) {
        try {
            // The nested getDati() call two lines down returns this instance, because ivjDati is
            // already non-null at that point.
            ivjDati = new PannelloDati("AP", ivjNomeSistema);
            ivjDati.setName("Dati");
            ivjDati.setBounds(10, 30, 660, 265);
            getDati().setTipo("AP", "Attore principale");
        } catch (java.lang.Throwable ivjExc) {
            // If the constructor throws, ivjDati stays null and the next call tries again; a later
            // failure keeps the partly configured panel.
            handleException(ivjExc);
        }
    }
    return ivjDati;
}
	/**
 * @return javax.swing.JCheckBox
 */
private JCheckBox getInserimentoAltriAttori() {
    if (ivjInserimentoAltriAttori == null) {
        try {
            ivjInserimentoAltriAttori = new javax.swing.JCheckBox();
            ivjInserimentoAltriAttori.setName(INSERIMENTO_ALTRI_ATTORI);
            ivjInserimentoAltriAttori.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
            ivjInserimentoAltriAttori.setText("Visualizza la pagina per l'inserimento di altri Attori");
            // Sits just under the data panel, which ends at y 295 (30 + 265).
            ivjInserimentoAltriAttori.setBounds(75, 315, 420, 20);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjInserimentoAltriAttori;
}
	/**
 * @return javax.swing.JLabel
 */
private JLabel getLabel2() {
    if (ivjLabel2 == null) {
        try {
            ivjLabel2 = new javax.swing.JLabel();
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
	public int getNumeroCampi() {
    // The extra one counts the checkbox, matching the last index served by getCampo.
    return getDati().getNumeroCampi() + 1;
}
	/**
 *
 * @return java.lang.String
 */
public String getTitolo() {
	// Only "SIEC" gives a different title; every other value, including the empty default, gives
	// the attorney/petitioner/appellant title. ivjTitolo is rewritten on each call.
	if(ivjNomeSistema=="SICC")
		ivjTitolo="DATI DELL'ATTORE / RICORRENTE / APPELLANTE";
	else if (ivjNomeSistema=="SIL")
		ivjTitolo="DATI DELL'ATTORE / RICORRENTE / APPELLANTE";
	else if (ivjNomeSistema=="SIVG")
		ivjTitolo="DATI DELL'ATTORE / RICORRENTE / APPELLANTE";
	else if (ivjNomeSistema=="SIEC")
		ivjTitolo="DATI DEL RICORRENTE / ESECUTANTE / CREDITORE PROCEDENTE";
	else if (ivjNomeSistema=="APC")
		ivjTitolo="DATI DELL'ATTORE / RICORRENTE / APPELLANTE";
	else
		ivjTitolo="DATI DELL'ATTORE / RICORRENTE / APPELLANTE";
	return ivjTitolo;
}
/**
 * Prints the trace to standard output and returns, so the lazy getters return whatever was built
 * and construction goes on.
 */
private void handleException(Throwable exception) {
    System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
    exception.printStackTrace(System.out);
}
	/**
 * Inizializza la classe.
 */
private void initialize() {
	try {
		// Must run before getDati on the next lines, or the data panel would be created with an
		// empty system name.
		setSistema();
		setName("DatiAttoreRicorrenteAppellante");
		// Null layout, so the setBounds values in the getters decide where each component appears.
		setLayout(null);
		setSize(678, 380);
		add(getDati(), getDati().getName());
		add(getInserimentoAltriAttori(), getInserimentoAltriAttori().getName());
		add(getLabel2(), getLabel2().getName());
	}
	catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void jbInit() throws java.lang.Exception {}
/**
 * Used both as the checkbox's component name and as the key getClassePannelloSuccessivo passes to
 * getCampo.
 */
public static final String INSERIMENTO_ALTRI_ATTORI = "InserimentoAltriAttori";
public static void main(java.lang.String[] args) {
	try {
		JFrame frame = new JFrame();
		PannelloDatiAttoreRicorrenteAppellante aPannelloDatiAttoreRicorrenteAppellante = new PannelloDatiAttoreRicorrenteAppellante();
		frame.setContentPane(aPannelloDatiAttoreRicorrenteAppellante);
		frame.setSize(aPannelloDatiAttoreRicorrenteAppellante.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
    // After showing the frame its insets are known. The frame is then enlarged by them so the
    // content pane gets the panel's full 678 x 380. With 8-pixel side insets the width becomes
    // 694.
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
 *
 * @return java.lang.String
 */
public String getSistema() {
	return ivjNomeSistema;
}

private static String getSistemaSelezionato(TorsaNo owner) {
    // Without an owner (the no-argument constructor, as main uses) no system is chosen yet.
    if (owner == null)
        return "";
    // The cast throws ClassCastException if the panel registered as "SelezioneSistema" is of
    // another type.
    PannelloSelezioneSistema attribuzioneSistema = (PannelloSelezioneSistema) owner.getPannello("SelezioneSistema");
    return attribuzioneSistema.getNomeSistema();
}

public void setSistema() {
	String nomeSistema = getSistemaSelezionato(owner);

	// An empty selection leaves the current name in place, so a name once set is not cleared by
	// this method.
	if (nomeSistema != ivjNomeSistema && !nomeSistema.equals("")) {
		ivjNomeSistema = nomeSistema;
	}
}

public String toHTML() {
    return getDati().toHTML();
}
	/**
 *
 * @param padre org.w3c.dom.Element
 * @param doc org.w3c.dom.Document
 * @param refparte java.lang.String
 * @return org.w3c.dom.Element
 */
public Element toXmlCodiceBarre(Element padre, Document doc, String refparte) {
    return getDati().toXmlCodiceBarre(padre, doc, refparte);
}
	/**
 *
 * @param padre org.w3c.dom.Element
 * @param doc org.w3c.dom.Document
 * @return org.w3c.dom.Element
 */
public Element toXmlDatiInseriti(Element padre, Document doc) {
    return getDati().toXmlDatiInseriti(padre, doc);
}
}
