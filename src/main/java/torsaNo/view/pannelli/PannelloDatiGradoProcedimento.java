/*
 * Uses a CardLayout to show exactly one of three data panels, chosen from the proceeding-grade
 * radio buttons on the owner's "EstremiAttoIntroduttivo" panel. inizializza reads that choice and
 * picks the card. Field access, title and both XML exports are then forwarded to the chosen panel,
 * so they work only after inizializza has set pannelloVisualizzato. The static isNecessario and
 * getClassePannelloSuccessivo use the same choice to decide whether this step and the later ones
 * appear in the sequence of panels.
 */
package torsaNo.view.pannelli;

import javax.swing.JRadioButton;

import torsaNo.view.TorsaNo;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PannelloDatiGradoProcedimento extends PannelloTorsaNo {
	private PannelloDatiGiudizioMerito ivjPannelloDatiGiudizioMerito = null;
	private PannelloDatiAppello ivjPannelloDatiAppello = null;
	private PannelloDatiOpposizioneDecretoIngiuntivo ivjPannelloDatiOpposizioneDecretoIngiuntivo = null;
	/**
	 * The card currently shown; null until inizializza selects one, and every delegating method
	 * dereferences it.
	 */
	private PannelloTorsaNoErrore pannelloVisualizzato = null;

	/**
	 * The no-argument form has no owner, so only the layout and cards can be built; calling
	 * inizializza from it would need owner to resolve the grade.
	 */
	public PannelloDatiGradoProcedimento() {
		super();
		initialize();
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public PannelloDatiGradoProcedimento(TorsaNo owner) {
		super(owner);
		initialize();
	}

	public PannelloDatiGradoProcedimento(
		TorsaNo owner, PannelloTorsaNo pannelloPrecedente) {
		super(owner, pannelloPrecedente);
		initialize();
	}

	public PannelloDatiGradoProcedimento(
		TorsaNo owner,
		PannelloTorsaNo pannelloPrecedente,
		PannelloTorsaNo pannelloSuccessivo) {
		super(owner, pannelloPrecedente, pannelloSuccessivo);
		initialize();
	}

	public Object getCampo(int indice) {
		return pannelloVisualizzato.getCampo(indice);
	}

	/**
	 * Picks the next panel by checking the later optional steps in order: riassunzione first, then
	 * specific case data, otherwise file generation.
	 */
	public Class getClassePannelloSuccessivo() {
		if (PannelloDatiRiassunzione.isNecessario(owner)) {
			return PannelloDatiRiassunzione.class;
		}
		if (PannelloDatiSpecificiCausa.isNecessario(owner)) {
			return PannelloDatiSpecificiCausa.class;
		}
		return PannelloGenerazioneFiles.class;
	}

	private String getGradoSelezionato() {
		return PannelloDatiGradoProcedimento.getGradoSelezionato(owner);
	}

	/**
	 * Assumes the owner's "EstremiAttoIntroduttivo" panel exposes these four fields as
	 * JRadioButton; the casts fail otherwise. The buttons are tested in a fixed order and the
	 * first selected one wins; if none is selected the result is "".
	 */
	private static String getGradoSelezionato(TorsaNo owner) {
		PannelloEstremiAttoIntroduttivo pannelloEstremiAttoIntroduttivo = (PannelloEstremiAttoIntroduttivo) owner.getPannello("EstremiAttoIntroduttivo");
		JRadioButton primoGradoOpposizioneDecretoIngiuntivo = (JRadioButton) pannelloEstremiAttoIntroduttivo.getCampo("PrimoGradoOpposizioneDecretoIngiuntivo");
		JRadioButton primoGradoGiudizioMerito = (JRadioButton) pannelloEstremiAttoIntroduttivo.getCampo("PrimoGradoGiudizioMerito");
		JRadioButton primoGrado = (JRadioButton) pannelloEstremiAttoIntroduttivo.getCampo("PrimoGrado");
		JRadioButton appello = (JRadioButton) pannelloEstremiAttoIntroduttivo.getCampo("Appello");
		if (primoGradoOpposizioneDecretoIngiuntivo.isSelected())
			return "PrimoGradoOpposizioneDecretoIngiuntivo";
		else if (primoGradoGiudizioMerito.isSelected())
			return "PrimoGradoGiudizioMerito";
		else if (primoGrado.isSelected())
			return "PrimoGrado";
		else if (appello.isSelected())
			return "Appello";
		else
			return "";
	}

	public int getNumeroCampi() {
		return pannelloVisualizzato.getNumeroCampi();
	}

	private PannelloDatiAppello getPannelloDatiAppello() {
		if (ivjPannelloDatiAppello == null) {
			try {
				ivjPannelloDatiAppello = new PannelloDatiAppello();
				ivjPannelloDatiAppello.setName("PannelloDatiAppello");
				ivjPannelloDatiAppello.setVisible(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPannelloDatiAppello;
	}

	private PannelloDatiGiudizioMerito getPannelloDatiGiudizioMerito() {
		if (ivjPannelloDatiGiudizioMerito == null) {
			try {
				ivjPannelloDatiGiudizioMerito = new PannelloDatiGiudizioMerito();
				ivjPannelloDatiGiudizioMerito.setName("PannelloDatiGiudizioMerito");
				ivjPannelloDatiGiudizioMerito.setVisible(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPannelloDatiGiudizioMerito;
	}

	private PannelloDatiOpposizioneDecretoIngiuntivo getPannelloDatiOpposizioneDecretoIngiuntivo() {
		if (ivjPannelloDatiOpposizioneDecretoIngiuntivo == null) {
			try {
				ivjPannelloDatiOpposizioneDecretoIngiuntivo = new PannelloDatiOpposizioneDecretoIngiuntivo();
				ivjPannelloDatiOpposizioneDecretoIngiuntivo.setName("PannelloDatiOpposizioneDecretoIngiuntivo");
				ivjPannelloDatiOpposizioneDecretoIngiuntivo.setVisible(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPannelloDatiOpposizioneDecretoIngiuntivo;
	}

	public String getTitolo() {
		return pannelloVisualizzato.getTitolo();
	}

	private void handleException(Throwable exception) {
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * All three cards are created hidden and added under their component names, which inizializza
	 * later passes to CardLayout.show.
	 */
	private void initialize() {
		try {
			setName("DatiGradoProcedimento");
			setLayout(new java.awt.CardLayout());
			setSize(678, 380);
			add(getPannelloDatiGiudizioMerito(), getPannelloDatiGiudizioMerito().getName());
			add(getPannelloDatiAppello(), getPannelloDatiAppello().getName());
			add(
				getPannelloDatiOpposizioneDecretoIngiuntivo(),
				getPannelloDatiOpposizioneDecretoIngiuntivo().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Only three grade values map to a card; for "PrimoGrado" or "" no branch matches and
	 * pannelloVisualizzato keeps its previous value before being shown.
	 */
	public void inizializza() {
		String gradoSelezionato = getGradoSelezionato();
		if (gradoSelezionato.equals("PrimoGradoOpposizioneDecretoIngiuntivo"))
			pannelloVisualizzato = getPannelloDatiOpposizioneDecretoIngiuntivo();
		else if (gradoSelezionato.equals("PrimoGradoGiudizioMerito"))
			pannelloVisualizzato = getPannelloDatiGiudizioMerito();
		else if (gradoSelezionato.equals("Appello"))
			pannelloVisualizzato = getPannelloDatiAppello();
		((java.awt.CardLayout) getLayout()).show(this, pannelloVisualizzato.getName());
	}

	/**
	 * The step is skipped only for plain "PrimoGrado"; an empty selection still counts as
	 * necessary.
	 */
	public static boolean isNecessario(TorsaNo owner) {
		return !getGradoSelezionato(owner).equals("PrimoGrado");
	}

	/**
	 * Starts the application.
	 *
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			PannelloDatiGradoProcedimento aPannelloDatiGradoProcedimento;
			aPannelloDatiGradoProcedimento = new PannelloDatiGradoProcedimento();
			frame.setContentPane(aPannelloDatiGradoProcedimento);
			frame.setSize(aPannelloDatiGradoProcedimento.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			// Growing the frame by its insets after show keeps the content area at 678x380.
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(
				frame.getWidth() + insets.left + insets.right,
				frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println(
				"Eccezione verificatasi in main() di torsaNo.view.pannelli.PannelloTorsaNo");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Forwards to the shown card, so the XML reflects only the grade chosen at the last
	 * inizializza call.
	 */
	public Element toXmlCodiceBarre(Element parent, Document doc) {
		return pannelloVisualizzato.toXmlCodiceBarre(parent, doc);
	}

	public Element toXmlDatiInseriti(Element parent, Document doc) {
		return pannelloVisualizzato.toXmlDatiInseriti(parent, doc);
	}

	private void jbInit() throws Exception {
	}
}
