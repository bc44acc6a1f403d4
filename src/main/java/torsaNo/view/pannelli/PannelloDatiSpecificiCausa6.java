package torsaNo.view.pannelli;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import libreria.xml.utility.UtilityXML;

import torsaNo.view.beans.DateTextField;
import torsaNo.view.beans.NomeCognomeTextField;
import torsaNo.view.beans.TorsaNoBean;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Scheda 6 dei dati specifici della causa: successioni (oggetti 420300, 420302, 420304, 420340,
 * 420999). Il procedimento riguarda l'eredita' di una persona che non e' parte: ne chiede cognome,
 * nome e data del decesso, che apre la successione.
 */
public class PannelloDatiSpecificiCausa6 extends PannelloTorsaNoErrore {
	public static final String COGNOME_DEFUNTO = "CognomeDefunto";
	public static final String NOME_DEFUNTO = "NomeDefunto";
	public static final String DATA_DECESSO = "DataDecesso";

	// nomi e descrizioni dei campi, nell'ordine di getCampo e dello schermo
	private static final String[] NOMI = { COGNOME_DEFUNTO, NOME_DEFUNTO, DATA_DECESSO };
	private static final String[] DESCRIZIONI = { "Cognome del defunto", "Nome del defunto", "Data del decesso" };
	private static final int[] LARGHEZZE = { 250, 250, 80 };

	private JComponent[] ivjCampi = null;

	public PannelloDatiSpecificiCausa6() {
		super();
		initialize();
	}

	private JComponent[] getCampi() {
		if (ivjCampi == null) {
			try {
				NomeCognomeTextField cognomeDefunto = new NomeCognomeTextField();
				cognomeDefunto.setObbligatorio(true);
				cognomeDefunto.setDescrizione(DESCRIZIONI[0]);
				NomeCognomeTextField nomeDefunto = new NomeCognomeTextField();
				nomeDefunto.setObbligatorio(true);
				nomeDefunto.setDescrizione(DESCRIZIONI[1]);
				DateTextField dataDecesso = new DateTextField();
				dataDecesso.setObbligatorio(true);
				dataDecesso.setDescrizione(DESCRIZIONI[2]);
				ivjCampi = new JComponent[] { cognomeDefunto, nomeDefunto, dataDecesso };
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCampi;
	}

	public Object getCampo(int indice) {
		return (indice >= 0 && indice < NOMI.length) ? getCampi()[indice] : null;
	}

	public int getNumeroCampi() {
		return NOMI.length;
	}

	public String getTitolo() {
		return "DATI SPECIFICI DELLA CAUSA (SUCCESSIONI: DATI DEL DEFUNTO)";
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
	 * scuro se obbligatorio).
	 */
	private void initialize() {
		try {
			setName("PannelloDatiSpecificiCausa6");
			setLayout(null);
			setSize(678, 380);
			for (int i = 0; i < NOMI.length; i++) {
				TorsaNoBean campo = (TorsaNoBean) getCampi()[i];
				JLabel label = new JLabel(campo.getDescrizione());
				label.setName("Label" + NOMI[i]);
				label.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 12));
				label.setForeground(campo.isObbligatorio() ? new Color(132, 0, 0) : Color.black);
				label.setHorizontalAlignment(SwingConstants.RIGHT);
				label.setBounds(10, 43 + 28 * i, 190, 14);
				getCampi()[i].setName(NOMI[i]);
				getCampi()[i].setBounds(210, 40 + 28 * i, LARGHEZZE[i], 20);
				add(label, label.getName());
				add(getCampi()[i], NOMI[i]);
			}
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
	 * Righe della tabella che PannelloDatiSpecificiCausa.toHTML racchiude.
	 */
	public String toHTML() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < NOMI.length; i++)
			sb.append("<tr><td colspan=2><FONT face=Arial size=2><b>").append(DESCRIZIONI[i].toUpperCase()).append("</b>&nbsp;").append(getValore(i)).append("</FONT></td></tr>");
		return sb.toString();
	}

	public Element toXmlCodiceBarre(Element parent, Document doc) {
		Element dati = UtilityXML.createChild(doc, "DatiAggiuntiviSuccessione");
		for (int i = 0; i < NOMI.length; i++)
			dati.appendChild(UtilityXML.createChild(doc, NOMI[i], getValore(i)));
		return dati;
	}

	public Element toXmlDatiInseriti(Element parent, Document doc) {
		Element dati = UtilityXML.createChild(doc, "DatiAggiuntiviSuccessione", "desc", "Dati del defunto");
		for (int i = 0; i < NOMI.length; i++)
			dati.appendChild(UtilityXML.createChild(doc, NOMI[i], getValore(i), "desc", DESCRIZIONI[i]));
		return dati;
	}
}
