package torsaNo.view.pannelli;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import torsaNo.view.TorsaNo;

/**
	 * Pannello che gestisce i dati dei Terzi Pignorati. E' previsto un inserimento unico dei dati tramite
	 * un oggetto di classe <code>PannelloDati</code> e l'inserimento della sotto sezione degli altri Terzi Pignorati. 
	 * Si ridefiniscono i metodi necessari alla definizione della classe Panello  : getCampo(), getNumeroCampi(), getTitolo, getClassePannelloSuccessivo(), costruttori.
	 * 
	 * La struttura del pannello e' la seguente:
	 *			-> Un oggetto di classe PannelloDati che memorizza e gestisce i dati del terzo pignorato
	 *			-> un oggetto di classe JCheckBox che permette all'utente di decidere di visualizzare la
	 *				pagina di inserimento degli altri terzi pignorati oppure di proseguire nell'inserimento delle
	 * 			altri sezioni della nota
	 *			-> un oggetto di classe JLabel per viasualizzare una stringa di testo informativa
	 *
	 * @see PannelloTorsaNo
	 * @see PannelloDati
	 *			
	 */

public class PannelloDatiTerzoPignorato extends PannelloTorsaNo {

	/**
	 * Stringa che identifica il campo <InserimentoAltriTerziPignorati>
	 */
	public static final String INSERIMENTO_ALTRI_TERZI_PIGNORATI = "InserimentoAltriTerziPignorati";
	/**
	 * Dati dei terzi pignorati
	 */
	private PannelloDati ivjDati = null;
	/**
	 * Messagio informativo
	 */
	private JLabel ivjLabel2 = null;
	/**
	 * checkbox che se attivata permette di passare al pannello successivo per l'inserimento dei dati
	 * degli altri Terzi Pignorati
	 */
private JCheckBox ivjInserimentoAltriTerziPignorati = null;
/**
 * PannelloDatiTerzoPignorato constructor comment.
 */
public PannelloDatiTerzoPignorato() {
	super();
	initialize();
	try {
		jbInit();
	} catch (Exception ex) {
		ex.printStackTrace();
	}
}
/**
 * PannelloDatiTerzoPignorato constructor comment.
 * @param owner torsaNo.view.TorsaNo
 */
public PannelloDatiTerzoPignorato(TorsaNo owner) {
	super(owner);
	// Unlike the no-argument constructor, this one does not call jbInit; jbInit is empty, so
	// nothing differs.
	initialize();
}
/**
 * PannelloDatiTerzoPignorato constructor comment.
 * @param owner torsaNo.view.TorsaNo
 * @param pannelloPrecedente torsaNo.view.pannelli.PannelloTorsaNo
 */
public PannelloDatiTerzoPignorato(TorsaNo owner, PannelloTorsaNo pannelloPrecedente) {
	super(owner, pannelloPrecedente);
	initialize();
}
/**
 * PannelloDatiTerzoPignorato constructor comment.
 * @param owner torsaNo.view.TorsaNo
 * @param pannelloPrecedente torsaNo.view.pannelli.PannelloTorsaNo
 */
public PannelloDatiTerzoPignorato(TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo) {
	super(owner, pannelloPrecedente, pannelloSuccessivo);
	initialize();
}
/**
 * Indices below the data panel's field count go to that panel; any higher index, including one
 * past the last, returns the checkbox, so the checkbox is always the last field.
 */
public Object getCampo(int indice) {
	if (indice < getDati().getNumeroCampi()) return getDati().getCampo(indice);
	else return getInserimentoAltriTerzi();
}
	/**
	 * restituisce il puntatore ai dati della pagina successiva a quella corrente
	 *
	 * @return un oggetto di classe Class che contiene le informazioni sulla classe del pannello 
	 					succesivo scelto in funzione dello stato del pulsante di aggiunta altri terzi pignorati
	 * 
	 * @see TorsaNo
	 * @see PannelloDatiAltriTerziPignorati
	 */
	public Class getClassePannelloSuccessivo() {
		// Read each time the next panel is asked for, so unchecking the box after it was checked
		// sends the user to the titles panel instead.
		if(((JCheckBox)getCampo(INSERIMENTO_ALTRI_TERZI_PIGNORATI)).isSelected())
			return PannelloDatiAltriTerziPignorati.class;
		else
			return PannelloTitoli.class;
	}

	/**
	 * restituisce un oggetto di classe PannelloDati
	 */
	private PannelloDati getDati() {
		if (ivjDati == null) {
			try {
				ivjDati = new PannelloDati("TP", "SIEC");
				ivjDati.setName("Dati");
				ivjDati.setBounds(10, 30, 660, 265);
				
				// Called through the getter on purpose: ivjDati is already set here, so this does
				// not recurse.
				getDati().setTipo ("TP", "TerzoPignorato");
			} catch (java.lang.Throwable ivjExc) {
				// On failure the error is only printed and the field may stay null or half set up,
				// so callers such as getNumeroCampi then fail with a NullPointerException.
				handleException(ivjExc);
			}
		}
		return ivjDati;
	}
	/**
	 * accede al campo che raccoglie l'informazione relativa all'inserimento degli altri terzi pignorati
	 */
	private JCheckBox getInserimentoAltriTerzi() {
		if (ivjInserimentoAltriTerziPignorati == null) {
			try {
				ivjInserimentoAltriTerziPignorati = new JCheckBox();
				ivjInserimentoAltriTerziPignorati.setName(INSERIMENTO_ALTRI_TERZI_PIGNORATI);
				ivjInserimentoAltriTerziPignorati.setFont(new java.awt.Font("Arial", java.awt.Font.ITALIC, 12));
				ivjInserimentoAltriTerziPignorati.setText("Visualizza la pagina per l'inserimento di altri Terzi Pignorati");
				ivjInserimentoAltriTerziPignorati.setBounds(75, 315, 420, 20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjInserimentoAltriTerziPignorati;
	}
	/**
	 * restituisce un oggetto di classe Jlabel che visualizza un'informazione testuale sulle modalita
	 *	di inserimento dei dati
	 */
	private JLabel getLabel2() {
		if (ivjLabel2 == null) {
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
	 * restituisce il numero dei campi che fanno parte del pannello
	 *
	 * @return int : numero dei campi che compongono il pannello 
	 *
	 * @see PannelloTorsaNo
	 */

	public int getNumeroCampi() {
		// The extra 1 is the checkbox, which getCampo puts after the data panel's own fields.
		return getDati().getNumeroCampi() + 1;
	}
	/**
	 * restituisce la stringa corrispondente al titolo del pannello
	 */
	
	public String getTitolo() {
		return "DATI DEL TERZO PIGNORATO";
	}
	/**
	 * permette di stampare l'errore non gestito e il numero della linea di programma ove si è verificato
	 *
	 * @param exception eccezione verificatasi
	 *
	 * @see java.lang.Throwable
	 */

	private void handleException(java.lang.Throwable exception) {

		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * permette di inizializzare il pannello con i suoi campi 
	 */

	private void initialize() {
		try {
			setName("DatiTerzoPignorato");
			// With a null layout the bounds given in the getters are the only positioning, so
			// moving a component means changing its setBounds numbers.
			setLayout(null);
			setSize(678, 380);
			// Each component is added under its own name as the constraint; the getters create a
			// component the first time and return the same one after.
			add(getDati(), getDati().getName());
			add(getInserimentoAltriTerzi(), getInserimentoAltriTerzi().getName());
			add(getLabel2(), getLabel2().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * avvia l'applicazione
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			PannelloDatiTerzoPignorato aPannelloDatiTerzoPignorato;
			aPannelloDatiTerzoPignorato = new PannelloDatiTerzoPignorato();
			frame.setContentPane(aPannelloDatiTerzoPignorato);
			frame.setSize(aPannelloDatiTerzoPignorato.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			// Insets are known only once the frame is shown, so the size is made bigger afterwards
			// to keep the panel's full 678x380 inside the borders.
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
 * restituisce la rappresentazione HTML dei dati del terzo pignorato
 */
public String toHTML() {
	return getDati().toHTML();
}
	/**
	 * 
	 * @param parent Element
	 * @param doc Document
	 * @return Element
	 */
	public org.w3c.dom.Element toXmlCodiceBarre(org.w3c.dom.Element parent,org.w3c.dom.Document doc,String refparte) {
		return getDati().toXmlCodiceBarre(parent,doc,refparte);

		
	}
	public org.w3c.dom.Element toXmlDatiInseriti(org.w3c.dom.Element parent,org.w3c.dom.Document doc) {
		return getDati().toXmlDatiInseriti(parent,doc);
	}
	private void jbInit() throws Exception {
	
	}
}
