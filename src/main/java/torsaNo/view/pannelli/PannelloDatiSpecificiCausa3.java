package torsaNo.view.pannelli;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import libreria.xml.utility.UtilityXML;

import torsaNo.view.beans.MyComboBox;
import torsaNo.view.beans.TorsaNoBean;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Scheda 3 dei dati specifici della causa: ricorso per decreto ingiuntivo (oggetto 010001). Chiede
 * che cosa si ingiunge (pagamento di somme o consegna di beni, che l'oggetto non distingue) e se si
 * chiede la provvisoria esecuzione del decreto (art. 642 c.p.c.).
 */
public class PannelloDatiSpecificiCausa3 extends PannelloTorsaNoErrore {
	public static final String TIPO_RICHIESTA = "TipoRichiesta";
	public static final String PROVVISORIA_ESECUZIONE = "ProvvisoriaEsecuzione";

	// nomi e descrizioni dei campi, nell'ordine di getCampo e dello schermo
	private static final String[] NOMI = { TIPO_RICHIESTA, PROVVISORIA_ESECUZIONE };
	private static final String[] DESCRIZIONI = { "Ingiunzione di", "Provvisoria esecuzione" };
	private static final int[] LARGHEZZE = { 200, 60 };

	private JComponent[] ivjCampi = null;

	public PannelloDatiSpecificiCausa3() {
		super();
		initialize();
	}

	private JComponent[] getCampi() {
		if (ivjCampi == null) {
			try {
				// nessuna voce scelta all'inizio: il tipo va scelto
				MyComboBox tipoRichiesta = new MyComboBox();
				tipoRichiesta.setModel(new DefaultComboBoxModel<>(new String[] { "Pagamento di somme", "Consegna di beni" }));
				tipoRichiesta.setSelectedIndex(-1);
				tipoRichiesta.setObbligatorio(true);
				tipoRichiesta.setDescrizione(DESCRIZIONI[0]);
				MyComboBox provvisoriaEsecuzione = new MyComboBox();
				provvisoriaEsecuzione.setModel(new DefaultComboBoxModel<>(new String[] { "No", "Si" }));
				provvisoriaEsecuzione.setDescrizione(DESCRIZIONI[1]);
				ivjCampi = new JComponent[] { tipoRichiesta, provvisoriaEsecuzione };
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
		return "DATI SPECIFICI DELLA CAUSA (DECRETO INGIUNTIVO)";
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
			setName("PannelloDatiSpecificiCausa3");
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
		Element dati = UtilityXML.createChild(doc, "DatiAggiuntiviDecretoIngiuntivo");
		for (int i = 0; i < NOMI.length; i++)
			dati.appendChild(UtilityXML.createChild(doc, NOMI[i], getValore(i)));
		return dati;
	}

	public Element toXmlDatiInseriti(Element parent, Document doc) {
		Element dati = UtilityXML.createChild(doc, "DatiAggiuntiviDecretoIngiuntivo", "desc", "Dati del ricorso per decreto ingiuntivo");
		for (int i = 0; i < NOMI.length; i++)
			dati.appendChild(UtilityXML.createChild(doc, NOMI[i], getValore(i), "desc", DESCRIZIONI[i]));
		return dati;
	}
}
