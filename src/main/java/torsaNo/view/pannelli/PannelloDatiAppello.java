package torsaNo.view.pannelli;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTextField;

import libreria.model.NumericDocument;
import libreria.xml.utility.UtilityXML;

import torsaNo.view.beans.MyTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Dati dell'appello: N.R.G. del procedimento di primo grado, sentenza appellata e ufficio che l'ha
 * emessa. I nomi dei campi sono quelli letti da GeneratoreHtml.getAppello.
 */
public class PannelloDatiAppello extends PannelloTorsaNoErrore {
	public static final String NRG_PRIMO_GRADO = "NRGPrimoGrado";
	public static final String ANNO_NRG_PRIMO_GRADO = "AnnoNRGPrimoGrado";
	public static final String SENTENZA_APPELLATA = "SentenzaAppellata";
	public static final String ANNO_SENTENZA_APPELLATA = "AnnoSentenzaAppellata";
	public static final String UFFICIO_EMISSIONE = "UfficioEmissione";

	private MyTextField ivjNRGPrimoGrado = null;
	private MyTextField ivjAnnoNRGPrimoGrado = null;
	private MyTextField ivjSentenzaAppellata = null;
	private MyTextField ivjAnnoSentenzaAppellata = null;
	private PannelloSelezioneUfficioAppello ivjUfficioEmissione = null;
	private JLabel ivjLabelNRGPrimoGrado = null;
	private JLabel ivjLabelSentenzaAppellata = null;
	private JLabel ivjLabelUfficioEmissione = null;
	private JLabel ivjLabel1 = null;
	private JLabel ivjLabel2 = null;
	private JLabel ivjLabel3 = null;
	private JLabel ivjLabel4 = null;
	private JLabel ivjLabel5 = null;
	private boolean ivjConnPtoP1Aligning = false;
	private boolean ivjConnPtoP2Aligning = false;
	private boolean ivjConnPtoP3Aligning = false;

	public PannelloDatiAppello() {
		initialize();
	}

	private void connPtoP1SetSource() {
		try {
			if (!ivjConnPtoP1Aligning) {
				ivjConnPtoP1Aligning = true;
				getNRGPrimoGrado().setDescrizione(getLabelNRGPrimoGrado().getText());
				ivjConnPtoP1Aligning = false;
			}
		} catch (Throwable ivjExc) {
			ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		}
	}

	private void connPtoP1SetTarget() {
		try {
			if (!ivjConnPtoP1Aligning) {
				ivjConnPtoP1Aligning = true;
				getLabelNRGPrimoGrado().setText(getNRGPrimoGrado().getDescrizione());
				ivjConnPtoP1Aligning = false;
			}
		} catch (Throwable ivjExc) {
			ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		}
	}

	private void connPtoP2SetSource() {
		try {
			if (!ivjConnPtoP2Aligning) {
				ivjConnPtoP2Aligning = true;
				getSentenzaAppellata().setDescrizione(getLabelSentenzaAppellata().getText());
				ivjConnPtoP2Aligning = false;
			}
		} catch (Throwable ivjExc) {
			ivjConnPtoP2Aligning = false;
			handleException(ivjExc);
		}
	}

	private void connPtoP2SetTarget() {
		try {
			if (!ivjConnPtoP2Aligning) {
				ivjConnPtoP2Aligning = true;
				getLabelSentenzaAppellata().setText(getSentenzaAppellata().getDescrizione());
				ivjConnPtoP2Aligning = false;
			}
		} catch (Throwable ivjExc) {
			ivjConnPtoP2Aligning = false;
			handleException(ivjExc);
		}
	}

	private void connPtoP3SetSource() {
		try {
			if (!ivjConnPtoP3Aligning) {
				ivjConnPtoP3Aligning = true;
				getUfficioEmissione().setDescrizione(getLabelUfficioEmissione().getText());
				ivjConnPtoP3Aligning = false;
			}
		} catch (Throwable ivjExc) {
			ivjConnPtoP3Aligning = false;
			handleException(ivjExc);
		}
	}

	private void connPtoP3SetTarget() {
		try {
			if (!ivjConnPtoP3Aligning) {
				ivjConnPtoP3Aligning = true;
				getLabelUfficioEmissione().setText(getUfficioEmissione().getDescrizione());
				ivjConnPtoP3Aligning = false;
			}
		} catch (Throwable ivjExc) {
			ivjConnPtoP3Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * Gli indici 0..4 vanno tenuti allineati con getNumeroCampi.
	 */
	public Object getCampo(int indice) {
		switch (indice) {
			case 0 :
				return getNRGPrimoGrado();
			case 1 :
				return getAnnoNRGPrimoGrado();
			case 2 :
				return getSentenzaAppellata();
			case 3 :
				return getAnnoSentenzaAppellata();
			case 4 :
				return getUfficioEmissione();
			default :
				return null;
		}
	}

	public int getNumeroCampi() {
		return 5;
	}

	public String getTitolo() {
		return "DATI APPELLO";
	}

	/**
	 * Numero: solo cifre, al massimo 8, come l'N.R.G. del giudizio di merito.
	 */
	private MyTextField creaNumero(String nome, int x, int y, String descrizione) {
		NumericDocument documento = new NumericDocument();
		documento.setDefaultValue("");
		documento.setNumeroMassimoCaratteri(8);
		MyTextField campo = new MyTextField();
		campo.setName(nome);
		campo.setDocument(documento);
		campo.setBounds(x, y, 66, 20);
		campo.setObbligatorio(true);
		campo.setHorizontalAlignment(JTextField.RIGHT);
		campo.setDescrizione(descrizione);
		return campo;
	}

	/**
	 * Anno: esattamente quattro cifre.
	 */
	private MyTextField creaAnno(String nome, int x, int y, String descrizione) {
		NumericDocument documento = new NumericDocument();
		documento.setDefaultValue("");
		documento.setNumeroMassimoCaratteri(4);
		documento.setNumeroMinimoCaratteri(4);
		MyTextField campo = new MyTextField();
		campo.setName(nome);
		campo.setDocument(documento);
		campo.setBounds(x, y, 46, 20);
		campo.setObbligatorio(true);
		campo.setHorizontalAlignment(JTextField.RIGHT);
		campo.setDescrizione(descrizione);
		return campo;
	}

	private MyTextField getNRGPrimoGrado() {
		if (ivjNRGPrimoGrado == null) {
			try {
				ivjNRGPrimoGrado = creaNumero(NRG_PRIMO_GRADO, 192, 40, "N. R. G. 1° grado");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNRGPrimoGrado;
	}

	private MyTextField getAnnoNRGPrimoGrado() {
		if (ivjAnnoNRGPrimoGrado == null) {
			try {
				ivjAnnoNRGPrimoGrado = creaAnno(ANNO_NRG_PRIMO_GRADO, 270, 40, "N. R. G. 1° grado/anno");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAnnoNRGPrimoGrado;
	}

	private MyTextField getSentenzaAppellata() {
		if (ivjSentenzaAppellata == null) {
			try {
				ivjSentenzaAppellata = creaNumero(SENTENZA_APPELLATA, 192, 68, "Sentenza appellata");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSentenzaAppellata;
	}

	private MyTextField getAnnoSentenzaAppellata() {
		if (ivjAnnoSentenzaAppellata == null) {
			try {
				ivjAnnoSentenzaAppellata = creaAnno(ANNO_SENTENZA_APPELLATA, 270, 68, "Sentenza appellata/anno");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAnnoSentenzaAppellata;
	}

	/**
	 * Ufficio che ha emesso la sentenza appellata; il campo mostra il codice dell'ufficio.
	 * GeneratoreHtml legge il percorso scelto, per cui e' obbligatorio.
	 */
	private PannelloSelezioneUfficioAppello getUfficioEmissione() {
		if (ivjUfficioEmissione == null) {
			try {
				ivjUfficioEmissione = new PannelloSelezioneUfficioAppello();
				ivjUfficioEmissione.setName(UFFICIO_EMISSIONE);
				ivjUfficioEmissione.setDescrizioneCampo("Ufficio di emissione");
				ivjUfficioEmissione.setBounds(192, 96, 460, 35);
				ivjUfficioEmissione.setEditable(false);
				ivjUfficioEmissione.setObbligatorio(true);
				ivjUfficioEmissione.setDescrizione("Ufficio di emissione");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUfficioEmissione;
	}

	private JLabel creaLabel(String nome, int y) {
		JLabel label = new JLabel();
		label.setName(nome);
		label.setFont(new java.awt.Font("Arial", 3, 12));
		label.setText(nome);
		label.setBounds(25, y, 154, 14);
		label.setForeground(new Color(132, 0, 0));
		label.setHorizontalAlignment(4);
		return label;
	}

	private JLabel getLabelNRGPrimoGrado() {
		if (ivjLabelNRGPrimoGrado == null) {
			try {
				ivjLabelNRGPrimoGrado = creaLabel("LabelNRGPrimoGrado", 43);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelNRGPrimoGrado;
	}

	private JLabel getLabelSentenzaAppellata() {
		if (ivjLabelSentenzaAppellata == null) {
			try {
				ivjLabelSentenzaAppellata = creaLabel("LabelSentenzaAppellata", 71);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelSentenzaAppellata;
	}

	private JLabel getLabelUfficioEmissione() {
		if (ivjLabelUfficioEmissione == null) {
			try {
				ivjLabelUfficioEmissione = creaLabel("LabelUfficioEmissione", 106);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelUfficioEmissione;
	}

	/**
	 * La "/" tra numero e anno.
	 */
	private JLabel creaBarra(String nome, int y) {
		JLabel label = new JLabel();
		label.setName(nome);
		label.setFont(new java.awt.Font("Arial", 1, 14));
		label.setText("/");
		label.setBounds(262, y, 6, 20);
		label.setForeground(java.awt.Color.black);
		return label;
	}

	private JLabel creaNumeroAnno(String nome, int y) {
		JLabel label = new JLabel();
		label.setName(nome);
		label.setFont(new java.awt.Font("dialog", 0, 12));
		label.setText("(numero / anno)");
		label.setBounds(322, y, 120, 14);
		label.setForeground(java.awt.Color.black);
		return label;
	}

	private JLabel getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = creaBarra("Label1", 40);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}

	private JLabel getLabel2() {
		if (ivjLabel2 == null) {
			try {
				ivjLabel2 = creaNumeroAnno("Label2", 43);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2;
	}

	private JLabel getLabel3() {
		if (ivjLabel3 == null) {
			try {
				ivjLabel3 = creaBarra("Label3", 68);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel3;
	}

	private JLabel getLabel4() {
		if (ivjLabel4 == null) {
			try {
				ivjLabel4 = creaNumeroAnno("Label4", 71);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel4;
	}

	private JLabel getLabel5() {
		if (ivjLabel5 == null) {
			try {
				ivjLabel5 = new JLabel();
				ivjLabel5.setName("Label5");
				ivjLabel5.setFont(new java.awt.Font("Arial", 2, 12));
				ivjLabel5.setText("*I campi contrassegnati con l'asterisco sono obbligatori");
				ivjLabel5.setBounds(14, 362, 380, 14);
				ivjLabel5.setForeground(java.awt.Color.black);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel5;
	}

	private void handleException(Throwable exception) {
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Label e campo restano allineati nei due versi, come in PannelloDatiGiudizioMerito.
	 */
	private void initConnections() throws Exception {
		getNRGPrimoGrado().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("descrizione"))
					connPtoP1SetTarget();
			}
		});
		getLabelNRGPrimoGrado().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("text"))
					connPtoP1SetSource();
			}
		});
		getSentenzaAppellata().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("descrizione"))
					connPtoP2SetTarget();
			}
		});
		getLabelSentenzaAppellata().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("text"))
					connPtoP2SetSource();
			}
		});
		getUfficioEmissione().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("descrizione"))
					connPtoP3SetTarget();
			}
		});
		getLabelUfficioEmissione().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("text"))
					connPtoP3SetSource();
			}
		});
		connPtoP1SetTarget();
		connPtoP2SetTarget();
		connPtoP3SetTarget();
	}

	private void initialize() {
		try {
			setName("DatiAppello");
			setLayout(null);
			setSize(678, 380);
			add(getLabelNRGPrimoGrado(), getLabelNRGPrimoGrado().getName());
			add(getNRGPrimoGrado(), getNRGPrimoGrado().getName());
			add(getLabel1(), getLabel1().getName());
			add(getAnnoNRGPrimoGrado(), getAnnoNRGPrimoGrado().getName());
			add(getLabel2(), getLabel2().getName());
			add(getLabelSentenzaAppellata(), getLabelSentenzaAppellata().getName());
			add(getSentenzaAppellata(), getSentenzaAppellata().getName());
			add(getLabel3(), getLabel3().getName());
			add(getAnnoSentenzaAppellata(), getAnnoSentenzaAppellata().getName());
			add(getLabel4(), getLabel4().getName());
			add(getLabelUfficioEmissione(), getLabelUfficioEmissione().getName());
			add(getUfficioEmissione(), getUfficioEmissione().getName());
			add(getLabel5(), getLabel5().getName());
			initConnections();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		setBorder(BorderFactory.createEmptyBorder());
	}

	/**
	 * Numeri nella forma "numero/anno"; l'ufficio con il suo codice.
	 */
	public Element toXmlCodiceBarre(Element parent, Document doc) {
		Element dati = UtilityXML.createChild(doc, "DatiAppello");
		dati.appendChild(UtilityXML.createChild(doc, "NumeroPrimoGrado", getValoreCampo(NRG_PRIMO_GRADO) + "/" + getValoreCampo(ANNO_NRG_PRIMO_GRADO)));
		dati.appendChild(UtilityXML.createChild(doc, "SentenzaAppellata", getValoreCampo(SENTENZA_APPELLATA) + "/" + getValoreCampo(ANNO_SENTENZA_APPELLATA)));
		dati.appendChild(UtilityXML.createChild(doc, "CodiceUfficio", getUfficioEmissione().getValoreCampo(PannelloSelezioneUfficio.UFFICIO)));
		return dati;
	}

	/**
	 * Stesso contenuto di toXmlCodiceBarre, con gli attributi "desc" per il riepilogo.
	 */
	public Element toXmlDatiInseriti(Element parent, Document doc) {
		Element dati = UtilityXML.createChild(doc, "DatiAppello", "desc", "Dati appello");
		dati.appendChild(UtilityXML.createChild(doc, "NumeroPrimoGrado", getValoreCampo(NRG_PRIMO_GRADO) + "/" + getValoreCampo(ANNO_NRG_PRIMO_GRADO), "desc", "N.R.G. 1° grado"));
		dati.appendChild(UtilityXML.createChild(doc, "SentenzaAppellata", getValoreCampo(SENTENZA_APPELLATA) + "/" + getValoreCampo(ANNO_SENTENZA_APPELLATA), "desc", "Sentenza appellata"));
		dati.appendChild(UtilityXML.createChild(doc, "CodiceUfficio", getUfficioEmissione().getValoreCampo(PannelloSelezioneUfficio.UFFICIO), "desc", "Ufficio di emissione"));
		return dati;
	}
}
