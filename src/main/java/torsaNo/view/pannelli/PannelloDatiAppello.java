package torsaNo.view.pannelli;

import javax.swing.JComponent;

/**
 * Dati dell'appello: N.R.G. del procedimento di primo grado, sentenza appellata e ufficio che l'ha
 * emessa. I nomi dei campi sono quelli letti da GeneratoreHtml.getAppello.
 */
public class PannelloDatiAppello extends PannelloDatiNumeroAnno {
	public static final String NRG_PRIMO_GRADO = "NRGPrimoGrado";
	public static final String ANNO_NRG_PRIMO_GRADO = "AnnoNRGPrimoGrado";
	public static final String SENTENZA_APPELLATA = "SentenzaAppellata";
	public static final String ANNO_SENTENZA_APPELLATA = "AnnoSentenzaAppellata";
	public static final String UFFICIO_EMISSIONE = "UfficioEmissione";

	public PannelloDatiAppello() {
		// The arrays must follow the order of getCampo: number and year of the first row, then of
		// the second row, then the office at index 4. The element list is the parent element
		// followed by its three children.
		super("DatiAppello", new String[] { NRG_PRIMO_GRADO, ANNO_NRG_PRIMO_GRADO, SENTENZA_APPELLATA, ANNO_SENTENZA_APPELLATA, UFFICIO_EMISSIONE },
				new String[] { "N. R. G. 1° grado", "Sentenza appellata" }, new String[] { "DatiAppello", "NumeroPrimoGrado", "SentenzaAppellata", "CodiceUfficio" },
				new String[] { "Dati appello", "N.R.G. 1° grado", "Sentenza appellata", "Ufficio di emissione" });
	}

	public String getTitolo() {
		return "DATI APPELLO";
	}

	/**
	 * Ufficio che ha emesso la sentenza appellata; il campo mostra il codice dell'ufficio.
	 * GeneratoreHtml legge il percorso scelto, per cui e' obbligatorio.
	 */
	protected JComponent creaTerzoCampo(String nome) {
		PannelloSelezioneUfficioAppello ufficioEmissione = new PannelloSelezioneUfficioAppello();
		ufficioEmissione.setName(nome);
		ufficioEmissione.setDescrizioneCampo("Ufficio di emissione");
		// With height 35 the base class centres the office label at y 96 + (35 - 14) / 2 = 106.
		ufficioEmissione.setBounds(192, 96, 460, 35);
		ufficioEmissione.setEditable(false);
		ufficioEmissione.setObbligatorio(true);
		ufficioEmissione.setDescrizione("Ufficio di emissione");
		return ufficioEmissione;
	}

	/**
	 * L'ufficio con il suo codice.
	 */
	protected String getValoreTerzoCampo() {
		// Index 4 is the component built by creaTerzoCampo. This reads its UFFICIO value rather
		// than the field's displayed text.
		return ((PannelloSelezioneUfficio) getCampo(4)).getValoreCampo(PannelloSelezioneUfficio.UFFICIO);
	}
}
