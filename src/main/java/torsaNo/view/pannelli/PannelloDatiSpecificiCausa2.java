package torsaNo.view.pannelli;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import libreria.xml.utility.UtilityXML;

import torsaNo.view.beans.DateTextField;
import torsaNo.view.beans.MyComboBox;
import torsaNo.view.beans.MyTextField;
import torsaNo.view.beans.TorsaNoBean;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Scheda 2 dei dati specifici della causa: separazione giudiziale e divorzio contenzioso in primo
 * grado (oggetti 1110xx). Come la scheda 4 chiede data e comune del matrimonio; per il divorzio
 * (setVisibleTipoDivorzio) anche il tipo: scioglimento del matrimonio civile o cessazione degli
 * effetti civili del matrimonio concordatario.
 */
public class PannelloDatiSpecificiCausa2 extends PannelloTorsaNoErrore {
	public static final String DATA_MATRIMONIO = "DataMatrimonio";
	public static final String COMUNE_MATRIMONIO = "ComuneMatrimonio";
	public static final String TIPO_DIVORZIO = "TipoDivorzio";

	// nomi e descrizioni dei campi, nell'ordine di getCampo e dello schermo
	private static final String[] NOMI = { DATA_MATRIMONIO, COMUNE_MATRIMONIO, TIPO_DIVORZIO };
	private static final String[] DESCRIZIONI = { "Data del matrimonio", "Comune del matrimonio", "Tipo di divorzio" };
	private static final int[] LARGHEZZE = { 80, 300, 360 };

	private JComponent[] ivjCampi = null;
	// contiene il tipo di divorzio: nascosto, il controllo degli errori lo salta
	private JPanel ivjPanelTipoDivorzio = null;

	public PannelloDatiSpecificiCausa2() {
		super();
		initialize();
	}

	private JComponent[] getCampi() {
		if (ivjCampi == null) {
			try {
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
				ivjCampi = new JComponent[] { dataMatrimonio, comuneMatrimonio, tipoDivorzio };
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCampi;
	}

	public Object getCampo(int indice) {
		return (indice >= 0 && indice < NOMI.length) ? getCampi()[indice] : null;
	}

	private JPanel getPanelTipoDivorzio() {
		if (ivjPanelTipoDivorzio == null) {
			try {
				ivjPanelTipoDivorzio = new JPanel();
				ivjPanelTipoDivorzio.setName("PanelTipoDivorzio");
				ivjPanelTipoDivorzio.setLayout(null);
				ivjPanelTipoDivorzio.setBounds(0, 40 + 28 * 2, 678, 20);
				ivjPanelTipoDivorzio.setVisible(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelTipoDivorzio;
	}

	public int getNumeroCampi() {
		return NOMI.length;
	}

	public String getTitolo() {
		return "DATI SPECIFICI DELLA CAUSA (SEPARAZIONE E DIVORZIO)";
	}

	/**
	 * Un campo non valorizzato (la data con la sola maschera) vale "".
	 */
	private String getValore(int indice) {
		return ((TorsaNoBean) getCampi()[indice]).isValorizzato() ? getValoreCampo(indice) : "";
	}

	private void handleException(Throwable exception) {
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Una riga per campo: l'etichetta riporta la descrizione del campo (con l'asterisco e in rosso
	 * scuro se obbligatorio); il tipo di divorzio sta nel suo pannello, nascosto all'inizio.
	 */
	private void initialize() {
		try {
			setName("PannelloDatiSpecificiCausa2");
			setLayout(null);
			setSize(678, 380);
			for (int i = 0; i < NOMI.length; i++) {
				TorsaNoBean campo = (TorsaNoBean) getCampi()[i];
				JLabel label = new JLabel(campo.getDescrizione());
				label.setName("Label" + NOMI[i]);
				label.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 12));
				label.setForeground(campo.isObbligatorio() ? new Color(132, 0, 0) : Color.black);
				label.setHorizontalAlignment(SwingConstants.RIGHT);
				int y = (i == 2 ? 0 : 40 + 28 * i);
				label.setBounds(10, y + 3, 190, 14);
				getCampi()[i].setName(NOMI[i]);
				getCampi()[i].setBounds(210, y, LARGHEZZE[i], 20);
				JPanel contenitore = (i == 2 ? getPanelTipoDivorzio() : this);
				contenitore.add(label, label.getName());
				contenitore.add(getCampi()[i], NOMI[i]);
			}
			add(getPanelTipoDivorzio(), getPanelTipoDivorzio().getName());
			JLabel nota = new JLabel("*I campi contrassegnati con l'asterisco sono obbligatori");
			nota.setName("LabelNota");
			nota.setFont(new Font("Arial", Font.ITALIC, 12));
			nota.setForeground(Color.black);
			nota.setBounds(14, 362, 380, 14);
			add(nota, nota.getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		setBorder(BorderFactory.createEmptyBorder());
	}

	/**
	 * Il tipo di divorzio entra nella nota solo se e' mostrato.
	 */
	private int getNumeroCampiVisibili() {
		return getPanelTipoDivorzio().isVisible() ? NOMI.length : 2;
	}

	/**
	 * PannelloDatiSpecificiCausa lo imposta ad ogni visualizzazione: true per un oggetto "Divorzio ...".
	 */
	public void setVisibleTipoDivorzio(boolean visible) {
		getPanelTipoDivorzio().setVisible(visible);
	}

	/**
	 * Righe della tabella che PannelloDatiSpecificiCausa.toHTML racchiude.
	 */
	public String toHTML() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < getNumeroCampiVisibili(); i++)
			sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>").append(DESCRIZIONI[i].toUpperCase()).append("</b>&nbsp;").append(getValore(i)).append("</FONT></td></tr>");
		return sb.toString();
	}

	public Element toXmlCodiceBarre(Element parent, Document doc) {
		Element dati = UtilityXML.createChild(doc, "DatiAggiuntiviSeparazioneDivorzio");
		for (int i = 0; i < getNumeroCampiVisibili(); i++)
			dati.appendChild(UtilityXML.createChild(doc, NOMI[i], getValore(i)));
		return dati;
	}

	public Element toXmlDatiInseriti(Element parent, Document doc) {
		Element dati = UtilityXML.createChild(doc, "DatiAggiuntiviSeparazioneDivorzio", "desc", "Dati del matrimonio");
		for (int i = 0; i < getNumeroCampiVisibili(); i++)
			dati.appendChild(UtilityXML.createChild(doc, NOMI[i], getValore(i), "desc", DESCRIZIONI[i]));
		return dati;
	}
}
