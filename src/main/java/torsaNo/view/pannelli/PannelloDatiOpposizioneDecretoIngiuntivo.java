package torsaNo.view.pannelli;

import javax.swing.JComponent;

import torsaNo.view.beans.DateTextField;

/**
 * Dati dell'opposizione a decreto ingiuntivo: numero del ricorso per ingiunzione, numero e data
 * del decreto opposto. I nomi dei campi sono quelli letti da GeneratoreHtml.getAppello.
 */
public class PannelloDatiOpposizioneDecretoIngiuntivo extends PannelloDatiNumeroAnno {
	public static final String NUMERO_RICORSO = "NumeroRicorso";
	public static final String ANNO_RICORSO = "AnnoRicorso";
	public static final String NUMERO_DECRETO = "NumeroDecreto";
	public static final String ANNO_DECRETO = "AnnoDecreto";
	public static final String DATA_DECRETO = "DataDecreto";

	public PannelloDatiOpposizioneDecretoIngiuntivo() {
		// The two descriptions label the number fields. The year fields get them with "/anno"
		// appended, for example "N. R. Decreto/anno".
		super("DatiOpposizioneDecretoIngiuntivo", new String[] { NUMERO_RICORSO, ANNO_RICORSO, NUMERO_DECRETO, ANNO_DECRETO, DATA_DECRETO },
				new String[] { "N. R. Ricorso", "N. R. Decreto" }, new String[] { "DatiOpposizioneDI", "NumeroRicorso", "NumeroDecreto", "DataDecreto" },
				new String[] { "Dati opposizione a decreto ingiuntivo", "N.R. Ricorso", "N.R. Decreto", "Data Decreto" });
	}

	public String getTitolo() {
		return "DATI OPPOSIZIONE A DECRETO INGIUNTIVO";
	}

	/**
	 * Il DateDocument rifiuta le date inesistenti, es. 31/02/2004.
	 */
	protected JComponent creaTerzoCampo(String nome) {
		// getValoreTerzoCampo is not overridden here, so the note carries getValoreCampo(4), the
		// date as entered.
		DateTextField dataDecreto = new DateTextField();
		dataDecreto.setName(nome);
		// Height 20 puts this field's label at y 96 + (20 - 14) / 2 = 99.
		dataDecreto.setBounds(192, 96, 80, 20);
		dataDecreto.setObbligatorio(true);
		dataDecreto.setDescrizione("Data Decreto");
		return dataDecreto;
	}
}
