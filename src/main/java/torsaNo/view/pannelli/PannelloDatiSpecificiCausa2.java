package torsaNo.view.pannelli;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import torsaNo.view.beans.DateTextField;
import torsaNo.view.beans.MyComboBox;
import torsaNo.view.beans.MyTextField;

/**
 * Scheda 2 dei dati specifici della causa: separazione giudiziale e divorzio contenzioso in primo
 * grado (oggetti 1110xx). Come la scheda 4 chiede data e comune del matrimonio; per il divorzio
 * (setVisibleTipoDivorzio) anche il tipo: scioglimento del matrimonio civile o cessazione degli
 * effetti civili del matrimonio concordatario.
 */
public class PannelloDatiSpecificiCausa2 extends PannelloDatiSpecificiCausaCampi {
	public static final String DATA_MATRIMONIO = "DataMatrimonio";
	public static final String COMUNE_MATRIMONIO = "ComuneMatrimonio";
	public static final String TIPO_DIVORZIO = "TipoDivorzio";

	// nomi e descrizioni dei campi, nell'ordine di getCampo e dello schermo
	private static final String[] NOMI = { DATA_MATRIMONIO, COMUNE_MATRIMONIO, TIPO_DIVORZIO };
	private static final String[] DESCRIZIONI = { "Data del matrimonio", "Comune del matrimonio", "Tipo di divorzio" };
	/**
	 * The third width is used inside the divorce-type panel, where posiziona also puts the field
	 * at x 210 (ending at 570).
	 */
	private static final int[] LARGHEZZE = { 80, 300, 360 };

	// contiene il tipo di divorzio: nascosto, il controllo degli errori lo salta. Senza valore
	// iniziale, perche' viene creato dal costruttore della classe base.
	private JPanel ivjPanelTipoDivorzio;

	public PannelloDatiSpecificiCausa2() {
		super("PannelloDatiSpecificiCausa2", NOMI, DESCRIZIONI, LARGHEZZE, "DatiAggiuntiviSeparazioneDivorzio", "Dati del matrimonio");
		// The panel was created during super(), when the base reached index 2 in posiziona and put
		// the label and combo into it. Only now, after the base has finished, is the panel itself
		// added here.
		add(getPanelTipoDivorzio(), getPanelTipoDivorzio().getName());
	}

	protected JComponent[] creaCampi() {
		DateTextField dataMatrimonio = new DateTextField();
		dataMatrimonio.setObbligatorio(true);
		dataMatrimonio.setDescrizione(DESCRIZIONI[0]);
		MyTextField comuneMatrimonio = new MyTextField();
		comuneMatrimonio.setObbligatorio(true);
		comuneMatrimonio.setDescrizione(DESCRIZIONI[1]);
		// nessuna voce scelta all'inizio: il tipo va scelto
		MyComboBox tipoDivorzio = new MyComboBox();
		tipoDivorzio.setModel(new DefaultComboBoxModel<>(new String[] { "Scioglimento del matrimonio", "Cessazione degli effetti civili del matrimonio" }));
		tipoDivorzio.setSelectedIndex(-1);
		tipoDivorzio.setObbligatorio(true);
		tipoDivorzio.setDescrizione(DESCRIZIONI[2]);
		return new JComponent[] { dataMatrimonio, comuneMatrimonio, tipoDivorzio };
	}

	/**
	 * Il tipo di divorzio entra nella nota solo se e' mostrato.
	 */
	protected int getNumeroCampiVisibili() {
		// The 2 are the date and the comune. With the panel hidden, toHTML and both XML outputs
		// stop before the divorce type.
		return getPanelTipoDivorzio().isVisible() ? NOMI.length : 2;
	}

	private JPanel getPanelTipoDivorzio() {
		if (ivjPanelTipoDivorzio == null) {
			ivjPanelTipoDivorzio = new JPanel();
			ivjPanelTipoDivorzio.setName("PanelTipoDivorzio");
			ivjPanelTipoDivorzio.setLayout(null);
			// y 96 = 40 + 28 * 2, the third row of the base layout. Inside the panel the label at
			// y 3 and the field at y 0 keep the base's 3-pixel offset.
			ivjPanelTipoDivorzio.setBounds(0, 40 + 28 * 2, 678, 20);
			ivjPanelTipoDivorzio.setVisible(false);
		}
		return ivjPanelTipoDivorzio;
	}

	public String getTitolo() {
		return "DATI SPECIFICI DELLA CAUSA (SEPARAZIONE E DIVORZIO)";
	}

	/**
	 * Il tipo di divorzio sta nel suo pannello, nascosto all'inizio.
	 */
	protected JPanel posiziona(int indice, JLabel label, JComponent campo) {
		// Indices 0 and 1 go on the base rows of this panel.
		if (indice < 2)
			return super.posiziona(indice, label, campo);
		label.setBounds(10, 3, 190, 14);
		campo.setBounds(210, 0, LARGHEZZE[indice], 20);
		return getPanelTipoDivorzio();
	}

	/**
	 * PannelloDatiSpecificiCausa lo imposta ad ogni visualizzazione: true per un oggetto "Divorzio ...".
	 */
	public void setVisibleTipoDivorzio(boolean visible) {
		getPanelTipoDivorzio().setVisible(visible);
	}
}
