package torsaNo.view.pannelli;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTextField;

import libreria.model.NumericDocument;
import libreria.xml.utility.UtilityXML;

import torsaNo.view.beans.DateTextField;
import torsaNo.view.beans.MyTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Dati dell'opposizione a decreto ingiuntivo: numero del ricorso per ingiunzione, numero e data
 * del decreto opposto. I nomi dei campi sono quelli letti da GeneratoreHtml.getAppello.
 */
public class PannelloDatiOpposizioneDecretoIngiuntivo extends PannelloTorsaNoErrore {
	public static final String NUMERO_RICORSO = "NumeroRicorso";
	public static final String ANNO_RICORSO = "AnnoRicorso";
	public static final String NUMERO_DECRETO = "NumeroDecreto";
	public static final String ANNO_DECRETO = "AnnoDecreto";
	public static final String DATA_DECRETO = "DataDecreto";

	private MyTextField ivjNumeroRicorso = null;
	private MyTextField ivjAnnoRicorso = null;
	private MyTextField ivjNumeroDecreto = null;
	private MyTextField ivjAnnoDecreto = null;
	private DateTextField ivjDataDecreto = null;
	private JLabel ivjLabelNumeroRicorso = null;
	private JLabel ivjLabelNumeroDecreto = null;
	private JLabel ivjLabelDataDecreto = null;
	private JLabel ivjLabel1 = null;
	private JLabel ivjLabel2 = null;
	private JLabel ivjLabel3 = null;
	private JLabel ivjLabel4 = null;
	private JLabel ivjLabel5 = null;
	private boolean ivjConnPtoP1Aligning = false;
	private boolean ivjConnPtoP2Aligning = false;
	private boolean ivjConnPtoP3Aligning = false;

	public PannelloDatiOpposizioneDecretoIngiuntivo() {
		initialize();
	}

	private void connPtoP1SetSource() {
		try {
			if (!ivjConnPtoP1Aligning) {
				ivjConnPtoP1Aligning = true;
				getNumeroRicorso().setDescrizione(getLabelNumeroRicorso().getText());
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
				getLabelNumeroRicorso().setText(getNumeroRicorso().getDescrizione());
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
				getNumeroDecreto().setDescrizione(getLabelNumeroDecreto().getText());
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
				getLabelNumeroDecreto().setText(getNumeroDecreto().getDescrizione());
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
				getDataDecreto().setDescrizione(getLabelDataDecreto().getText());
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
				getLabelDataDecreto().setText(getDataDecreto().getDescrizione());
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
				return getNumeroRicorso();
			case 1 :
				return getAnnoRicorso();
			case 2 :
				return getNumeroDecreto();
			case 3 :
				return getAnnoDecreto();
			case 4 :
				return getDataDecreto();
			default :
				return null;
		}
	}

	public int getNumeroCampi() {
		return 5;
	}

	public String getTitolo() {
		return "DATI OPPOSIZIONE A DECRETO INGIUNTIVO";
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

	private MyTextField getNumeroRicorso() {
		if (ivjNumeroRicorso == null) {
			try {
				ivjNumeroRicorso = creaNumero(NUMERO_RICORSO, 192, 40, "N. R. Ricorso");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNumeroRicorso;
	}

	private MyTextField getAnnoRicorso() {
		if (ivjAnnoRicorso == null) {
			try {
				ivjAnnoRicorso = creaAnno(ANNO_RICORSO, 270, 40, "N. R. Ricorso/anno");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAnnoRicorso;
	}

	private MyTextField getNumeroDecreto() {
		if (ivjNumeroDecreto == null) {
			try {
				ivjNumeroDecreto = creaNumero(NUMERO_DECRETO, 192, 68, "N. R. Decreto");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNumeroDecreto;
	}

	private MyTextField getAnnoDecreto() {
		if (ivjAnnoDecreto == null) {
			try {
				ivjAnnoDecreto = creaAnno(ANNO_DECRETO, 270, 68, "N. R. Decreto/anno");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAnnoDecreto;
	}

	/**
	 * Il DateDocument rifiuta le date inesistenti, es. 31/02/2004.
	 */
	private DateTextField getDataDecreto() {
		if (ivjDataDecreto == null) {
			try {
				ivjDataDecreto = new DateTextField();
				ivjDataDecreto.setName(DATA_DECRETO);
				ivjDataDecreto.setBounds(192, 96, 80, 20);
				ivjDataDecreto.setObbligatorio(true);
				ivjDataDecreto.setDescrizione("Data Decreto");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDataDecreto;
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

	private JLabel getLabelNumeroRicorso() {
		if (ivjLabelNumeroRicorso == null) {
			try {
				ivjLabelNumeroRicorso = creaLabel("LabelNumeroRicorso", 43);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelNumeroRicorso;
	}

	private JLabel getLabelNumeroDecreto() {
		if (ivjLabelNumeroDecreto == null) {
			try {
				ivjLabelNumeroDecreto = creaLabel("LabelNumeroDecreto", 71);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelNumeroDecreto;
	}

	private JLabel getLabelDataDecreto() {
		if (ivjLabelDataDecreto == null) {
			try {
				ivjLabelDataDecreto = creaLabel("LabelDataDecreto", 99);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelDataDecreto;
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
		getNumeroRicorso().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("descrizione"))
					connPtoP1SetTarget();
			}
		});
		getLabelNumeroRicorso().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("text"))
					connPtoP1SetSource();
			}
		});
		getNumeroDecreto().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("descrizione"))
					connPtoP2SetTarget();
			}
		});
		getLabelNumeroDecreto().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("text"))
					connPtoP2SetSource();
			}
		});
		getDataDecreto().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("descrizione"))
					connPtoP3SetTarget();
			}
		});
		getLabelDataDecreto().addPropertyChangeListener(new java.beans.PropertyChangeListener() {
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
			setName("DatiOpposizioneDecretoIngiuntivo");
			setLayout(null);
			setSize(678, 380);
			add(getLabelNumeroRicorso(), getLabelNumeroRicorso().getName());
			add(getNumeroRicorso(), getNumeroRicorso().getName());
			add(getLabel1(), getLabel1().getName());
			add(getAnnoRicorso(), getAnnoRicorso().getName());
			add(getLabel2(), getLabel2().getName());
			add(getLabelNumeroDecreto(), getLabelNumeroDecreto().getName());
			add(getNumeroDecreto(), getNumeroDecreto().getName());
			add(getLabel3(), getLabel3().getName());
			add(getAnnoDecreto(), getAnnoDecreto().getName());
			add(getLabel4(), getLabel4().getName());
			add(getLabelDataDecreto(), getLabelDataDecreto().getName());
			add(getDataDecreto(), getDataDecreto().getName());
			add(getLabel5(), getLabel5().getName());
			initConnections();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		setBorder(BorderFactory.createEmptyBorder());
	}

	/**
	 * Numeri nella forma "numero/anno", es. "123/2004".
	 */
	public Element toXmlCodiceBarre(Element parent, Document doc) {
		Element dati = UtilityXML.createChild(doc, "DatiOpposizioneDI");
		dati.appendChild(UtilityXML.createChild(doc, "NumeroRicorso", getValoreCampo(NUMERO_RICORSO) + "/" + getValoreCampo(ANNO_RICORSO)));
		dati.appendChild(UtilityXML.createChild(doc, "NumeroDecreto", getValoreCampo(NUMERO_DECRETO) + "/" + getValoreCampo(ANNO_DECRETO)));
		dati.appendChild(UtilityXML.createChild(doc, "DataDecreto", getValoreCampo(DATA_DECRETO)));
		return dati;
	}

	/**
	 * Stesso contenuto di toXmlCodiceBarre, con gli attributi "desc" per il riepilogo.
	 */
	public Element toXmlDatiInseriti(Element parent, Document doc) {
		Element dati = UtilityXML.createChild(doc, "DatiOpposizioneDI", "desc", "Dati opposizione a decreto ingiuntivo");
		dati.appendChild(UtilityXML.createChild(doc, "NumeroRicorso", getValoreCampo(NUMERO_RICORSO) + "/" + getValoreCampo(ANNO_RICORSO), "desc", "N.R. Ricorso"));
		dati.appendChild(UtilityXML.createChild(doc, "NumeroDecreto", getValoreCampo(NUMERO_DECRETO) + "/" + getValoreCampo(ANNO_DECRETO), "desc", "N.R. Decreto"));
		dati.appendChild(UtilityXML.createChild(doc, "DataDecreto", getValoreCampo(DATA_DECRETO), "desc", "Data Decreto"));
		return dati;
	}
}
