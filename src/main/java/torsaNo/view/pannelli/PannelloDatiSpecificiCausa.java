/*
 * Shows one of eleven case-specific data panels, stacked in a CardLayout, and picks the card from
 * the case object and the proceeding grade chosen on earlier panels. The constructors build and
 * add every card. inizializza then reads the selected object's code and the selected grade from
 * the owner's panels and maps them to a card index. It shows that card and keeps it in
 * pannelloVisualizzato. Field access, title, HTML and XML output are all passed to that card, so
 * inizializza must run before any of them. The static isNecessario uses the same mapping to report
 * whether any card applies at all.
 */
package torsaNo.view.pannelli;

import java.awt.CardLayout;

import javax.swing.JRadioButton;

import torsaNo.ruoli.Oggetto;
import torsaNo.view.TorsaNo;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PannelloDatiSpecificiCausa extends PannelloTorsaNo {

	/**
	 * Each card is created lazily by its getter and cached here, so later getter calls return the
	 * same instance that initialize added to the layout.
	 */
	private PannelloDatiSpecificiCausa0 ivjPannelloDatiSpecificiCausa0 = null;
	private PannelloDatiSpecificiCausa1 ivjPannelloDatiSpecificiCausa1 = null;
	private PannelloDatiSpecificiCausa2 ivjPannelloDatiSpecificiCausa2 = null;
	private PannelloDatiSpecificiCausa3 ivjPannelloDatiSpecificiCausa3 = null;
	private PannelloDatiSpecificiCausa4 ivjPannelloDatiSpecificiCausa4 = null;
	private PannelloDatiSpecificiCausa5 ivjPannelloDatiSpecificiCausa5 = null;
	private PannelloDatiSpecificiCausa6 ivjPannelloDatiSpecificiCausa6 = null;
	private PannelloDatiSpecificiCausa7 ivjPannelloDatiSpecificiCausa7 = null;
	private PannelloDatiSpecificiCausa8 ivjPannelloDatiSpecificiCausa8 = null;
	private PannelloDatiSpecificiCausa9 ivjPannelloDatiSpecificiCausa9 = null;
	private PannelloDatiSpecificiCausa10 ivjPannelloDatiSpecificiCausa10 = null;

	/**
	 * The card currently shown, set only by inizializza; it stays null until then, and every
	 * delegating method below dereferences it.
	 */
	private PannelloTorsaNoErrore pannelloVisualizzato = null;

/**
 * PannelloDatiSpecificiCausa constructor comment.
 */
public PannelloDatiSpecificiCausa() {
	super();
	initialize();
}
/**
 * PannelloDatiSpecificiCausa constructor comment.
 * @param owner torsaNo.view.TorsaNo
 */
public PannelloDatiSpecificiCausa(TorsaNo owner) {
	super(owner);
	// initialize runs after super(owner) so that owner is already set when card 0 reads the
	// selected system while it is being built.
	initialize();
}
/**
 * PannelloDatiSpecificiCausa constructor comment.
 * @param owner torsaNo.view.TorsaNo
 * @param pannelloPrecedente torsaNo.view.pannelli.PannelloTorsaNo
 */
public PannelloDatiSpecificiCausa(TorsaNo owner, PannelloTorsaNo pannelloPrecedente) {
	super(owner,pannelloPrecedente);
	initialize();
}
/**
 * PannelloDatiSpecificiCausa constructor comment.
 * @param owner torsaNo.view.TorsaNo
 * @param pannelloPrecedente torsaNo.view.pannelli.PannelloTorsaNo
 * @param pannelloSuccessivo torsaNo.view.pannelli.PannelloTorsaNo
 */
public PannelloDatiSpecificiCausa(TorsaNo owner, PannelloTorsaNo pannelloPrecedente, PannelloTorsaNo pannelloSuccessivo) {
	super(owner, pannelloPrecedente, pannelloSuccessivo);
	initialize();
}
/**
 * getCampo method comment.
 * @param indice int
 * @return java.lang.Object
 */
public java.lang.Object getCampo(int indice) {
	// Field indices refer to the shown card's own fields, not to a numbering shared across cards.
	return pannelloVisualizzato.getCampo(indice);
}
/**
 * getClassePannelloSuccessivo method comment.
 * @return java.lang.Class
 */
public Class getClassePannelloSuccessivo() {
	// The next panel is the same whichever card is shown.
	return PannelloGenerazioneFiles.class;
}
/**
 * Reads the four grade radio buttons from the owner's EstremiAttoIntroduttivo panel by field name.
 * It returns the name of the first selected one in the order listed, or an empty string when none
 * is selected.
 */
private static String getGradoSelezionato(TorsaNo owner) {
	PannelloTorsaNo pannelloEstremiAttoIntroduttivo = owner.getPannello("EstremiAttoIntroduttivo");
	JRadioButton primoGradoOpposizioneDecretoIngiuntivo = (JRadioButton)pannelloEstremiAttoIntroduttivo.getCampo("PrimoGradoOpposizioneDecretoIngiuntivo");
	JRadioButton primoGradoGiudizioMerito = (JRadioButton)pannelloEstremiAttoIntroduttivo.getCampo("PrimoGradoGiudizioMerito");
	JRadioButton primoGrado = (JRadioButton)pannelloEstremiAttoIntroduttivo.getCampo("PrimoGrado");
	JRadioButton appello = (JRadioButton)pannelloEstremiAttoIntroduttivo.getCampo("Appello");
	
	// Only "PrimoGrado" and any other value are told apart by getTipoDatiAggiuntivi, so the order
	// of these tests matters only if more than one button can be selected.
	if (primoGradoOpposizioneDecretoIngiuntivo.isSelected())
		return "PrimoGradoOpposizioneDecretoIngiuntivo";
	if (primoGradoGiudizioMerito.isSelected())
		return "PrimoGradoGiudizioMerito";
	if (primoGrado.isSelected())
		return "PrimoGrado";
	if (appello.isSelected())
			return "Appello";
	
	return "";
}
/**
 * getNumeroCampi method comment.
 * @return int
 */
public int getNumeroCampi() {
	return pannelloVisualizzato.getNumeroCampi();
}
private Oggetto getOggettoSelezionato() {
	return getOggettoSelezionato(owner);
}

private static Oggetto getOggettoSelezionato(TorsaNo owner) {
	PannelloAttribuzioneRuoloMateriaOggetto attribuzioneRuoloMateriaOggetto = (PannelloAttribuzioneRuoloMateriaOggetto)owner.getPannello("AttribuzioneRuoloMateriaOggetto");
	// The selected object comes from the role, subject and object chosen on the
	// AttribuzioneRuoloMateriaOggetto panel.
	return attribuzioneRuoloMateriaOggetto.getValoreSelezionato().getOggetto();
	}

/**
 * Public and static so it can be called without an instance; it returns the system name held by
 * the owner's SelezioneSistema panel.
 */
public static String getSistemaSelezionato(TorsaNo owner) {
	PannelloSelezioneSistema attribuzioneSistema = (PannelloSelezioneSistema)owner.getPannello("SelezioneSistema");
	return attribuzioneSistema.getNomeSistema();
}

private PannelloDatiSpecificiCausa0 getPannelloDatiSpecificiCausa0() {

	if ( ivjPannelloDatiSpecificiCausa0 == null ) {
		try {
			// Card 0 gets the system name once, at construction. Because the card is cached, a
			// later change of system does not reach this instance.
			ivjPannelloDatiSpecificiCausa0 = new PannelloDatiSpecificiCausa0(getSistemaSelezionato(owner));
			ivjPannelloDatiSpecificiCausa0.setName("PannelloDatiSpecificiCausa0");
			// Cards start hidden; CardLayout.show in inizializza decides which one is visible.
			ivjPannelloDatiSpecificiCausa0.setVisible(false);
		} catch (Throwable ivjExc) {
			// A failure is only printed, so the field stays null and the getter returns null.
			handleException(ivjExc);
		}
	}
	return ivjPannelloDatiSpecificiCausa0;
}
private PannelloDatiSpecificiCausa1 getPannelloDatiSpecificiCausa1() {

	if ( ivjPannelloDatiSpecificiCausa1 == null ) {
		try {
			ivjPannelloDatiSpecificiCausa1 = new PannelloDatiSpecificiCausa1();
			ivjPannelloDatiSpecificiCausa1.setName("PannelloDatiSpecificiCausa1");
			ivjPannelloDatiSpecificiCausa1.setVisible(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPannelloDatiSpecificiCausa1;
}
private PannelloDatiSpecificiCausa2 getPannelloDatiSpecificiCausa2() {

	if ( ivjPannelloDatiSpecificiCausa2 == null ) {
		try {
			ivjPannelloDatiSpecificiCausa2 = new PannelloDatiSpecificiCausa2();
			ivjPannelloDatiSpecificiCausa2.setName("PannelloDatiSpecificiCausa2");
			ivjPannelloDatiSpecificiCausa2.setVisible(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPannelloDatiSpecificiCausa2;
}
private PannelloDatiSpecificiCausa3 getPannelloDatiSpecificiCausa3() {

	if ( ivjPannelloDatiSpecificiCausa3 == null ) {
		try {
			ivjPannelloDatiSpecificiCausa3 = new PannelloDatiSpecificiCausa3();
			ivjPannelloDatiSpecificiCausa3.setName("PannelloDatiSpecificiCausa3");
			ivjPannelloDatiSpecificiCausa3.setVisible(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPannelloDatiSpecificiCausa3;
}
private PannelloDatiSpecificiCausa4 getPannelloDatiSpecificiCausa4() {

	if ( ivjPannelloDatiSpecificiCausa4 == null ) {
		try {
			ivjPannelloDatiSpecificiCausa4 = new PannelloDatiSpecificiCausa4();
			ivjPannelloDatiSpecificiCausa4.setName("PannelloDatiSpecificiCausa4");
			ivjPannelloDatiSpecificiCausa4.setVisible(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPannelloDatiSpecificiCausa4;
}
private PannelloDatiSpecificiCausa5 getPannelloDatiSpecificiCausa5() {

	if ( ivjPannelloDatiSpecificiCausa5 == null ) {
		try {
			ivjPannelloDatiSpecificiCausa5 = new PannelloDatiSpecificiCausa5();
			ivjPannelloDatiSpecificiCausa5.setName("PannelloDatiSpecificiCausa5");
			ivjPannelloDatiSpecificiCausa5.setVisible(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPannelloDatiSpecificiCausa5;
}
private PannelloDatiSpecificiCausa6 getPannelloDatiSpecificiCausa6() {

	if ( ivjPannelloDatiSpecificiCausa6 == null ) {
		try {
			ivjPannelloDatiSpecificiCausa6 = new PannelloDatiSpecificiCausa6();
			ivjPannelloDatiSpecificiCausa6.setName("PannelloDatiSpecificiCausa6");
			ivjPannelloDatiSpecificiCausa6.setVisible(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPannelloDatiSpecificiCausa6;
}
private PannelloDatiSpecificiCausa7 getPannelloDatiSpecificiCausa7() {

	if ( ivjPannelloDatiSpecificiCausa7 == null ) {
		try {
			ivjPannelloDatiSpecificiCausa7 = new PannelloDatiSpecificiCausa7();
			ivjPannelloDatiSpecificiCausa7.setName("PannelloDatiSpecificiCausa7");
			ivjPannelloDatiSpecificiCausa7.setVisible(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPannelloDatiSpecificiCausa7;
}
private PannelloDatiSpecificiCausa8 getPannelloDatiSpecificiCausa8() {

	if ( ivjPannelloDatiSpecificiCausa8 == null ) {
		try {
			ivjPannelloDatiSpecificiCausa8 = new PannelloDatiSpecificiCausa8();
			ivjPannelloDatiSpecificiCausa8.setName("PannelloDatiSpecificiCausa8");
			ivjPannelloDatiSpecificiCausa8.setVisible(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPannelloDatiSpecificiCausa8;
}
private PannelloDatiSpecificiCausa9 getPannelloDatiSpecificiCausa9() {

	if ( ivjPannelloDatiSpecificiCausa9 == null ) {
		try {
			ivjPannelloDatiSpecificiCausa9 = new PannelloDatiSpecificiCausa9();
			ivjPannelloDatiSpecificiCausa9.setName("PannelloDatiSpecificiCausa9");
			ivjPannelloDatiSpecificiCausa9.setVisible(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPannelloDatiSpecificiCausa9;
}
private PannelloDatiSpecificiCausa10 getPannelloDatiSpecificiCausa10() {

	if ( ivjPannelloDatiSpecificiCausa10 == null ) {
		try {
			ivjPannelloDatiSpecificiCausa10 = new PannelloDatiSpecificiCausa10();
			ivjPannelloDatiSpecificiCausa10.setName("PannelloDatiSpecificiCausa10");
			ivjPannelloDatiSpecificiCausa10.setVisible(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPannelloDatiSpecificiCausa10;
}
/**
 * Instance form of the lookup, using this panel's owner.
 */
private int getTipoDatiAggiuntivi() {

	return getTipoDatiAggiuntivi(owner);


}
/**
 * Maps the object code and the selected grade to the index of the
 * specific-data panel to show.
 * @return int the panel index, or -1 if no panel is needed
 */
private static int getTipoDatiAggiuntivi(String codice, String gradoSelezionato) {

	// The branches are tested top to bottom and the first match wins. So code "010001" skips this
	// branch and reaches index 3, and "012001" matches no branch and yields -1. With grade
	// "PrimoGrado", "111000" gives 2, "210002" gives 8 and "211500" gives 0. With grade "Appello",
	// "111000" gives -1.
	if ((codice.startsWith("01") && !codice.equals("010001") && !codice.equals("012001") && !codice.equals("012011")) || codice.equals("310001"))
		return 0;
	else if (codice.startsWith("03"))
		return 1;
	else if (codice.startsWith("1110") && gradoSelezionato.equals("PrimoGrado"))
		return 2;
	else if (codice.equals("010001"))
		return 3;
	else if (codice.equals("400000"))
		return 4;
	else if (codice.equals("411620"))
		return 5;
	else if (codice.equals("420300") ||
	         codice.equals("420302") ||
	         codice.equals("420304") ||
	         codice.equals("420340") ||
	         codice.equals("420999") ||
	         codice.equals("420300"))
		return 6;
	else if (codice.equals("413010") ||
	         codice.equals("413017") ||
	         codice.equals("413018"))
		return 7;
	else if (codice.equals("400220"))
		return 9;
	else if (codice.equals("413061"))
		return 10;
	else if ((codice.equals("210001") ||
	        codice.equals("210002") ||
	        codice.equals("210003")) && gradoSelezionato.equals("PrimoGrado"))
		return 8;
	else if ((codice.startsWith("211") ||
	        codice.equals("210010")) && gradoSelezionato.equals("PrimoGrado"))
		return 0;
	else
		return -1; // Nessun dato aggiuntivo utilizzato e quindi nessuno da mostrare in questo pannello

}
/**
 * Combines the object code from the role/subject/object panel with the grade from the
 * introductory-act panel and maps them to a card index.
 */
private static int getTipoDatiAggiuntivi(TorsaNo owner) {

	Oggetto oggettoSelezionato = getOggettoSelezionato(owner);
	String codice = oggettoSelezionato.getCodice();
	String gradoSelezionato = getGradoSelezionato(owner);

	return getTipoDatiAggiuntivi(codice, gradoSelezionato);

}
/**
 * getTitolo method comment.
 * @return java.lang.String
 */
public String getTitolo() {
	return pannelloVisualizzato.getTitolo();
}
/**
 * Prints the stack trace to standard output and swallows the exception, so callers continue with
 * whatever state they had.
 */
private void handleException(Throwable exception) {

	System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initializes the panel and adds the specific-data cards.
 */
private void initialize() {
	try {
		setName("DatiSpecificiCausa");
		// CardLayout shows one child at a time; each card is added under its component name so
		// inizializza can later show it by that name.
		setLayout(new java.awt.CardLayout());
		setSize(678, 380);
			// Each getter is called twice per line, but the second call returns the cached
			// instance, so each card is created once.
			add(getPannelloDatiSpecificiCausa0(), getPannelloDatiSpecificiCausa0().getName());
			add(getPannelloDatiSpecificiCausa1(), getPannelloDatiSpecificiCausa1().getName());
			add(getPannelloDatiSpecificiCausa2(), getPannelloDatiSpecificiCausa2().getName());
			add(getPannelloDatiSpecificiCausa3(), getPannelloDatiSpecificiCausa3().getName());
			add(getPannelloDatiSpecificiCausa4(), getPannelloDatiSpecificiCausa4().getName());
			add(getPannelloDatiSpecificiCausa5(), getPannelloDatiSpecificiCausa5().getName());
			add(getPannelloDatiSpecificiCausa6(), getPannelloDatiSpecificiCausa6().getName());
			add(getPannelloDatiSpecificiCausa7(), getPannelloDatiSpecificiCausa7().getName());
			add(getPannelloDatiSpecificiCausa8(), getPannelloDatiSpecificiCausa8().getName());
			add(getPannelloDatiSpecificiCausa9(), getPannelloDatiSpecificiCausa9().getName());
			add(getPannelloDatiSpecificiCausa10(), getPannelloDatiSpecificiCausa10().getName());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * inizializza method comment.
 */
public void inizializza() {

	// Re-evaluated on each call, so the shown card follows the current code and grade on the
	// earlier panels.
	int tipoDatiAggiuntivi = getTipoDatiAggiuntivi();
	switch (tipoDatiAggiuntivi) {
		case 0: {
			pannelloVisualizzato = getPannelloDatiSpecificiCausa0();
			break;
		}
		case 1: {
			pannelloVisualizzato = getPannelloDatiSpecificiCausa1();
			break;
		}
		case 2: {
			pannelloVisualizzato = getPannelloDatiSpecificiCausa2();
			// Card 2 also toggles its divorce-type field: it is visible only when the selected
			// object's description starts with "Divorzio".
			Oggetto oggettoSelezionato = getOggettoSelezionato();
			getPannelloDatiSpecificiCausa2().setVisibleTipoDivorzio(oggettoSelezionato.getDescrizione().startsWith("Divorzio"));
			break;
		}
		case 3: {
			pannelloVisualizzato = getPannelloDatiSpecificiCausa3();
			break;
		}
		case 4: {
			pannelloVisualizzato = getPannelloDatiSpecificiCausa4();
			break;
		}
		case 5: {
			pannelloVisualizzato = getPannelloDatiSpecificiCausa5();
			break;
		}
		case 6: {
			pannelloVisualizzato = getPannelloDatiSpecificiCausa6();
			break;
		}			
		case 7: {
			pannelloVisualizzato = getPannelloDatiSpecificiCausa7();
			break;
		}			
		case 8: {
			pannelloVisualizzato = getPannelloDatiSpecificiCausa8();
			break;
		}			
		case 9: {
			pannelloVisualizzato = getPannelloDatiSpecificiCausa9();
			break;
		  }			
		case 10: {
			pannelloVisualizzato = getPannelloDatiSpecificiCausa10();
			break;
		  }			
	}


	((CardLayout) getLayout()).show(this, pannelloVisualizzato.getName());

}
/**
 * True when the code and grade map to a card index, that is, when inizializza would find a card to
 * show.
 */
public static boolean isNecessario(TorsaNo owner) {

	return (getTipoDatiAggiuntivi(owner) != -1);

}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		// Standalone launcher: wraps a panel built with the no-owner constructor in a frame that
		// exits on close.
		javax.swing.JFrame frame = new javax.swing.JFrame();
		PannelloDatiSpecificiCausa aPannelloDatiSpecificiCausa;
		aPannelloDatiSpecificiCausa = new PannelloDatiSpecificiCausa();
		frame.setContentPane(aPannelloDatiSpecificiCausa);
		frame.setSize(aPannelloDatiSpecificiCausa.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		// Insets are read after the frame is shown, so the frame can be enlarged by its borders
		// and the content area keeps the panel's 678 by 380 size.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Eccezione verificatasi in main() di torsaNo.view.pannelli.PannelloTorsaNo");
		exception.printStackTrace(System.out);
	}
}
/**
 * toHTML method comment.
 * @return java.lang.String
 */
public String toHTML() {

	// Wraps the shown card's HTML in a bordered, centred outer table containing an inner 90%-wide
	// table.
	StringBuffer sb = new StringBuffer();

	sb.append("</BR><table BORDER=1 width=90% ALIGN=CENTER>");

	sb.append("<tr><td><table width=90% ALIGN=CENTER>");
	// The card's output is inserted inside the inner table's tags, so it is expected to be table
	// rows.
	sb.append(pannelloVisualizzato.toHTML());
	sb.append("</table>");
	sb.append("</td></tr>");

	sb.append("</table>");

	return sb.toString();

}
/**
 * toXmlCodiceBarre method comment.
 * @return org.w3c.dom.Element
 * @param parent org.w3c.dom.Element
 * @param doc org.w3c.dom.Document
 */
public Element toXmlCodiceBarre(Element parent, Document doc) {

	// Barcode XML comes entirely from the shown card, added under the given parent.
	return pannelloVisualizzato.toXmlCodiceBarre(parent, doc);
		
}
/**
 * toXmlDatiInseriti method comment.
 * @return org.w3c.dom.Element
 * @param parent org.w3c.dom.Element
 * @param doc org.w3c.dom.Document
 */
public Element toXmlDatiInseriti(Element parent, Document doc) {
		
	// The entered-data XML likewise comes only from the card that inizializza last selected.
	return pannelloVisualizzato.toXmlDatiInseriti(parent, doc);

}
}
