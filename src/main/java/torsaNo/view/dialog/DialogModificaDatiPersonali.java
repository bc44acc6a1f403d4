/*
 * Shows a modal Swing form for editing a lawyer's personal data: surname, name, fiscal code, two
 * hidden optional text fields and a table of addresses. visualizza fills the form from an Avvocato
 * through setValoreIniziale and shows the dialog. When the Salva button passes validation,
 * visualizza builds a new Avvocato from the trimmed texts and the table rows; otherwise it returns
 * null. Every component is created lazily by its getter and placed at fixed coordinates on a
 * content pane with a null layout. initConnections then wires the two buttons and keeps each
 * caption label and its field's descrizione in step. tastoPremuto is shared between the button
 * handlers and visualizza.
 */
package torsaNo.view.dialog;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import libreria.model.CodiceFiscaleDocument;

import torsaNo.avvocato.Avvocato;
import torsaNo.avvocato.Indirizzo;
import torsaNo.utility.Utility;
import torsaNo.view.PannelloTable;
import torsaNo.view.beans.CodiceFiscaleTextField;
import torsaNo.view.beans.MyTextField;
import torsaNo.view.beans.NomeCognomeTextField;
import torsaNo.view.beans.TorsaNoBean;

/**
 * Dialog whose result is read from tastoPremuto once a modal setVisible(true) returns.
 */
public class DialogModificaDatiPersonali extends JDialog {
	/**
	 * The two values tastoPremuto can hold; SALVA is set only by a successful save.
	 */
	public static final int SALVA = 0;
	public static final int ANNULLA = 1;
	/**
	 * Captions indexed like getCampo, so getNomeCampo(i) names the component getCampo(i) returns;
	 * the six entries must match getNumeroCampi.
	 */
	private static final String[] NOMI_CAMPI = { "Cognome Avvocato", "Nome Avvocato", "Codice Fiscale", "N. Iscrizione Albo", "Codice Identificativo", "Indirizzo" };

	private JPanel jDialogContentPane = null;
	private JLabel labelCognomeAvvocato = null;
	private JLabel labelNomeAvvocato = null;
	private JLabel labelCodiceFiscale = null;
	private JLabel labelNumeroIscrizioneAlbo = null;
	private JLabel labelCodiceIdentificativo = null;
	/**
	 * Starts as ANNULLA in initialize and again before each showing, so any way of closing other
	 * than a valid Salva reads as a cancel.
	 */
	private int tastoPremuto;
	private JButton buttonAnnulla = null;
	private JButton buttonSalva = null;
	private PannelloTable indirizzo = null;
	private CodiceFiscaleTextField codiceFiscale = null;
	private MyTextField codiceIdentificativo = null;
	private MyTextField cognomeAvvocato = null;
	private MyTextField nomeAvvocato = null;
	private MyTextField numeroIscrizioneAlbo = null;

	/**
	 * Reentrancy guards, one per label/field pair: 1 surname, 2 name, 3 fiscal code, 4
	 * registration number, 5 identification code. While a pair is being copied, the property
	 * change the copy fires calls the opposite method, which sees the flag set and does nothing,
	 * so the two sides cannot ping-pong forever.
	 */
	private boolean connPtoP1Aligning = false;
	private boolean connPtoP2Aligning = false;
	private boolean connPtoP3Aligning = false;
	private boolean connPtoP4Aligning = false;
	private boolean connPtoP5Aligning = false;

	/**
	 * Builds a dialog with no owner; main uses it to run the form on its own.
	 */
	public DialogModificaDatiPersonali() {
		initialize();
	}
	/**
	 * Builds the dialog for an owner frame; modal must be true for visualizza to read the user's
	 * choice.
	 */
	public DialogModificaDatiPersonali(Frame owner, boolean modal) {
		super(owner, modal);
		initialize();
	}
	/**
	 * Records the cancel and hides the dialog, which lets a blocked modal setVisible in visualizza
	 * return.
	 */
	public void buttonAnnulla_ActionPerformed(ActionEvent actionEvent) {
		tastoPremuto = ANNULLA;
		setVisible(false);
	}
	/**
	 * Validates the form and records SALVA only when every check passes; on a failed check a
	 * warning is shown and the dialog stays open with tastoPremuto unchanged.
	 */
	public void buttonSalva_ActionPerformed(ActionEvent actionEvent) {
		// Stops before the last index on purpose: field 5 is the address table, which is checked
		// separately below. Only fields that are TorsaNoBean, mandatory, and empty or
		// incorrect block the save, and the first such field found is the one reported.
		for(int i = 0; i < getNumeroCampi() - 1; i++) {
			Object campo = getCampo(i);
			if(campo instanceof TorsaNoBean) {
				TorsaNoBean bean = (TorsaNoBean)campo;
				if(bean.isObbligatorio()) {
					if(!bean.isValorizzato() || !bean.isCorretto()) {
						// The warning names the field by its descrizione, which at start-up is
						// also the text copied into its caption label, e.g. "Cognome Avvocato".
						Utility.showWarningMessageDialog(this, "E' necessario impostare il campo '" + bean.getDescrizione() + "'");
						return;
					}
				}
			}
		}
		
		// A null value from the address table is taken as no address set, and the save is refused.
		if(getIndirizzo().getValoreImpostato() == null) {
			Utility.showWarningMessageDialog(this, "E' necessario impostare almeno un'Indirizzo");
			return;
		}
		
		// Reached only after both checks pass; hiding the dialog then lets visualizza build the
		// result.
		tastoPremuto = SALVA;
		setVisible(false);
	}
	/**
	 * Runs the Salva handler for the button listener; any Throwable is printed by handleException
	 * instead of leaving the handler.
	 */
	private void connEtoC1(ActionEvent arg1) {
		try {
			buttonSalva_ActionPerformed(arg1);
		} catch (Throwable exc) {
			handleException(exc);
		}
	}
	/**
	 * Same wrapper for the Annulla handler.
	 */
	private void connEtoC2(ActionEvent arg1) {
		try {
			buttonAnnulla_ActionPerformed(arg1);
		} catch (Throwable exc) {
			handleException(exc);
		}
	}
	/**
	 * Copies the surname caption's text into the surname field's descrizione (label to field);
	 * called when the label's text property changes.
	 */
	private void connPtoP1SetSource() {
		try {
			if (!connPtoP1Aligning) {
				connPtoP1Aligning = true;
				getCognomeAvvocato().setDescrizione(getLabelCognomeAvvocato().getText());
				connPtoP1Aligning = false;
			}
		} catch (Throwable exc) {
			// Clears the guard on failure, or this pair would never sync again.
			connPtoP1Aligning = false;
			handleException(exc);
		}
	}
	/**
	 * Copies the surname field's descrizione into its caption (field to label); called when
	 * descrizione changes and once at start-up.
	 */
	private void connPtoP1SetTarget() {
		try {
			if (!connPtoP1Aligning) {
				connPtoP1Aligning = true;
				getLabelCognomeAvvocato().setText(getCognomeAvvocato().getDescrizione());
				connPtoP1Aligning = false;
			}
		} catch (Throwable exc) {
			connPtoP1Aligning = false;
			handleException(exc);
		}
	}
	/**
	 * Label-to-field copy for the name pair, with the same guard pattern as pair 1.
	 */
	private void connPtoP2SetSource() {
		try {
			if (!connPtoP2Aligning) {
				connPtoP2Aligning = true;
				getNomeAvvocato().setDescrizione(getLabelNomeAvvocato().getText());
				connPtoP2Aligning = false;
			}
		} catch (Throwable exc) {
			connPtoP2Aligning = false;
			handleException(exc);
		}
	}
	/**
	 * Field-to-label copy for the name pair.
	 */
	private void connPtoP2SetTarget() {
		try {
			if (!connPtoP2Aligning) {
				connPtoP2Aligning = true;
				getLabelNomeAvvocato().setText(getNomeAvvocato().getDescrizione());
				connPtoP2Aligning = false;
			}
		} catch (Throwable exc) {
			connPtoP2Aligning = false;
			handleException(exc);
		}
	}
	/**
	 * Label-to-field copy for the fiscal code pair.
	 */
	private void connPtoP3SetSource() {
		try {
			if (!connPtoP3Aligning) {
				connPtoP3Aligning = true;
				getCodiceFiscale().setDescrizione(getLabelCodiceFiscale().getText());
				connPtoP3Aligning = false;
			}
		} catch (Throwable exc) {
			connPtoP3Aligning = false;
			handleException(exc);
		}
	}
	/**
	 * Field-to-label copy for the fiscal code pair.
	 */
	private void connPtoP3SetTarget() {
		try {
			if (!connPtoP3Aligning) {
				connPtoP3Aligning = true;
				getLabelCodiceFiscale().setText(getCodiceFiscale().getDescrizione());
				connPtoP3Aligning = false;
			}
		} catch (Throwable exc) {
			connPtoP3Aligning = false;
			handleException(exc);
		}
	}
	/**
	 * Label-to-field copy for the registration number pair.
	 */
	private void connPtoP4SetSource() {
		try {
			if (!connPtoP4Aligning) {
				connPtoP4Aligning = true;
				getNumeroIscrizioneAlbo().setDescrizione(getLabelNumeroIscrizioneAlbo().getText());
				connPtoP4Aligning = false;
			}
		} catch (Throwable exc) {
			connPtoP4Aligning = false;
			handleException(exc);
		}
	}
	/**
	 * Field-to-label copy for the registration number pair.
	 */
	private void connPtoP4SetTarget() {
		try {
			if (!connPtoP4Aligning) {
				connPtoP4Aligning = true;
				getLabelNumeroIscrizioneAlbo().setText(getNumeroIscrizioneAlbo().getDescrizione());
				connPtoP4Aligning = false;
			}
		} catch (Throwable exc) {
			connPtoP4Aligning = false;
			handleException(exc);
		}
	}
	/**
	 * Label-to-field copy for the identification code pair.
	 */
	private void connPtoP5SetSource() {
		try {
			if (!connPtoP5Aligning) {
				connPtoP5Aligning = true;
				getCodiceIdentificativo().setDescrizione(getLabelCodiceIdentificativo().getText());
				connPtoP5Aligning = false;
			}
		} catch (Throwable exc) {
			connPtoP5Aligning = false;
			handleException(exc);
		}
	}
	/**
	 * Field-to-label copy for the identification code pair.
	 */
	private void connPtoP5SetTarget() {
		try {
			if (!connPtoP5Aligning) {
				connPtoP5Aligning = true;
				getLabelCodiceIdentificativo().setText(getCodiceIdentificativo().getDescrizione());
				connPtoP5Aligning = false;
			}
		} catch (Throwable exc) {
			connPtoP5Aligning = false;
			handleException(exc);
		}
	}
	/**
	 * Lazily creates the Annulla button; its ActionListener is added later in initConnections, not
	 * here.
	 */
	private JButton getButtonAnnulla() {
		if (buttonAnnulla == null) {
			try {
				buttonAnnulla = new JButton();
				buttonAnnulla.setName("ButtonAnnulla");
				buttonAnnulla.setText("Annulla");

				// Absolute bounds are used because the content pane has a null layout; Salva sits
				// just left of it at x 274.
				buttonAnnulla.setBounds(367, 306, 85, 25);
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return buttonAnnulla;
	}
	private JButton getButtonSalva() {
		if (buttonSalva == null) {
			try {
				buttonSalva = new JButton();
				buttonSalva.setName("ButtonSalva");
				buttonSalva.setText("Salva");

				buttonSalva.setBounds(274, 306, 85, 25);
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return buttonSalva;
	}
	/**
	 * Maps an index to its input component: 0 surname, 1 name, 2 fiscal code, 3 registration
	 * number, 4 identification code, 5 the address table. The save check walks indexes 0 to 4 and
	 * skips 5.
	 */
	public Object getCampo(int indice) {
		switch(indice) {
			case 0 :
				return getCognomeAvvocato();
			case 1 :
				return getNomeAvvocato();
			case 2 :
				return getCodiceFiscale();
			case 3 :
				return getNumeroIscrizioneAlbo();
			case 4 :
				return getCodiceIdentificativo();
			case 5 :
				return getIndirizzo();
		}

		// Any other index, e.g. -1 or 6, yields null rather than an exception, unlike
		// getNomeCampo.
		return null;
	}
	private CodiceFiscaleTextField getCodiceFiscale() {
		if (codiceFiscale == null) {
			try {
				codiceFiscale = new CodiceFiscaleTextField();
				codiceFiscale.setName("CodiceFiscale");
				// The field's text model is replaced by a CodiceFiscaleDocument, so the text typed
				// here goes through that document.
				codiceFiscale.setDocument(new CodiceFiscaleDocument());
				codiceFiscale.setBounds(148, 62, 304, 19);

				// Mandatory, so buttonSalva_ActionPerformed refuses the save while this is empty
				// or incorrect.
				codiceFiscale.setObbligatorio(true);
				codiceFiscale.setDescrizione("Codice Fiscale");
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return codiceFiscale;
	}
	private MyTextField getCodiceIdentificativo() {
		if (codiceIdentificativo == null) {
			try {
				codiceIdentificativo = new MyTextField();
				codiceIdentificativo.setName("CodiceIdentificativo");
				codiceIdentificativo.setBounds(148, 112, 304, 19);

				// Optional, so it never blocks the save; initialize also hides it, yet its text
				// still goes into the saved Avvocato.
				codiceIdentificativo.setObbligatorio(false);
				codiceIdentificativo.setDescrizione("Codice Identificativo");
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return codiceIdentificativo;
	}
	private MyTextField getCognomeAvvocato() {
		if (cognomeAvvocato == null) {
			try {
				// Built as a NomeCognomeTextField but held and returned as MyTextField; the name
				// field below does the same.
				cognomeAvvocato = new NomeCognomeTextField();
				cognomeAvvocato.setName("CognomeAvvocato");
				cognomeAvvocato.setBounds(148, 12, 304, 19);

				cognomeAvvocato.setObbligatorio(true);
				cognomeAvvocato.setDescrizione("Cognome Avvocato");
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return cognomeAvvocato;
	}
	/**
	 * Every row currently in the address table, used as the saved Avvocato's address list.
	 */
	private Indirizzo[] getIndirizzi() {
		return getIndirizzo().getIndirizzoValori();
	}
	private PannelloTable getIndirizzo() {
		if (indirizzo == null) {
			try {
				indirizzo = new PannelloTable("A");
				indirizzo.setName("Indirizzo");
				indirizzo.setBounds(10, 146, 444, 146);

				// The nested getIndirizzo() call returns the instance just assigned, so it does
				// not build a second table; the address input dialog is given this dialog as its
				// owner.
				getIndirizzo().setDialog(new DialogInputIndirizzo(this));

				getIndirizzo().setBorder(BorderFactory.createEtchedBorder());
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return indirizzo;
	}
	/**
	 * Building the pane calls every component getter, so after this runs all fields, labels,
	 * buttons and the table exist.
	 */
	private JPanel getJDialogContentPane() {
		if (jDialogContentPane == null) {
			try {
				jDialogContentPane = new JPanel();
				jDialogContentPane.setName("JDialogContentPane");
				// Null layout: each component's setBounds decides its place, and the dialog is not
				// resizable, so nothing reflows.
				jDialogContentPane.setLayout(null);
				// Each component is added under its own name as constraint; the nested
				// getJDialogContentPane() returns the panel just assigned.
				getJDialogContentPane().add(getLabelCognomeAvvocato(), getLabelCognomeAvvocato().getName());
				getJDialogContentPane().add(getCognomeAvvocato(), getCognomeAvvocato().getName());
				getJDialogContentPane().add(getLabelNomeAvvocato(), getLabelNomeAvvocato().getName());
				getJDialogContentPane().add(getNomeAvvocato(), getNomeAvvocato().getName());
				getJDialogContentPane().add(getLabelCodiceFiscale(), getLabelCodiceFiscale().getName());
				getJDialogContentPane().add(getCodiceFiscale(), getCodiceFiscale().getName());
				getJDialogContentPane().add(getLabelNumeroIscrizioneAlbo(), getLabelNumeroIscrizioneAlbo().getName());
				getJDialogContentPane().add(getNumeroIscrizioneAlbo(), getNumeroIscrizioneAlbo().getName());
				getJDialogContentPane().add(getLabelCodiceIdentificativo(), getLabelCodiceIdentificativo().getName());
				getJDialogContentPane().add(getCodiceIdentificativo(), getCodiceIdentificativo().getName());
				getJDialogContentPane().add(getButtonSalva(), getButtonSalva().getName());
				getJDialogContentPane().add(getButtonAnnulla(), getButtonAnnulla().getName());
				getJDialogContentPane().add(getIndirizzo(), getIndirizzo().getName());
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return jDialogContentPane;
	}
	private JLabel getLabelCodiceFiscale() {
		if (labelCodiceFiscale == null) {
			try {
				labelCodiceFiscale = new JLabel();
				labelCodiceFiscale.setName("LabelCodiceFiscale");
				// Placeholder text, replaced in initConnections by the field's descrizione through
				// connPtoP3SetTarget.
				labelCodiceFiscale.setText("LabelCodiceFiscale");

				labelCodiceFiscale.setBounds(12, 61, 130, 21);
				// Dark red is used for the captions of the three mandatory fields, black for the
				// two optional ones.
				labelCodiceFiscale.setForeground(new Color(112, 0, 0));
				// Right-aligned, so each caption sits flush against its field.
				labelCodiceFiscale.setHorizontalAlignment(JLabel.RIGHT);
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return labelCodiceFiscale;
	}
	private JLabel getLabelCodiceIdentificativo() {
		if (labelCodiceIdentificativo == null) {
			try {
				labelCodiceIdentificativo = new JLabel();
				labelCodiceIdentificativo.setName("LabelCodiceIdentificativo");
				labelCodiceIdentificativo.setText("LabelCodiceIdentificativo");

				labelCodiceIdentificativo.setBounds(12, 111, 130, 21);
				labelCodiceIdentificativo.setForeground(Color.black);
				labelCodiceIdentificativo.setHorizontalAlignment(JLabel.RIGHT);
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return labelCodiceIdentificativo;
	}
	private JLabel getLabelCognomeAvvocato() {
		if (labelCognomeAvvocato == null) {
			try {
				labelCognomeAvvocato = new JLabel();
				labelCognomeAvvocato.setName("LabelCognomeAvvocato");
				// Only the surname and name captions get this bold italic font.
				labelCognomeAvvocato.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 12));
				labelCognomeAvvocato.setText("LabelCognomeAvvocato");

				labelCognomeAvvocato.setBounds(12, 11, 130, 21);
				labelCognomeAvvocato.setForeground(new Color(112, 0, 0));
				labelCognomeAvvocato.setHorizontalAlignment(JLabel.RIGHT);
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return labelCognomeAvvocato;
	}
	private JLabel getLabelNomeAvvocato() {
		if (labelNomeAvvocato == null) {
			try {
				labelNomeAvvocato = new JLabel();
				labelNomeAvvocato.setName("LabelNomeAvvocato");
				labelNomeAvvocato.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 12));
				labelNomeAvvocato.setText("LabelNomeAvvocato");

				labelNomeAvvocato.setBounds(12, 36, 130, 21);
				labelNomeAvvocato.setForeground(new Color(112, 0, 0));
				labelNomeAvvocato.setHorizontalAlignment(JLabel.RIGHT);
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return labelNomeAvvocato;
	}
	private JLabel getLabelNumeroIscrizioneAlbo() {
		if (labelNumeroIscrizioneAlbo == null) {
			try {
				labelNumeroIscrizioneAlbo = new JLabel();
				labelNumeroIscrizioneAlbo.setName("LabelNumeroIscrizioneAlbo");
				labelNumeroIscrizioneAlbo.setText("LabelNumeroIscrizioneAlbo");

				labelNumeroIscrizioneAlbo.setBounds(12, 86, 130, 21);
				labelNumeroIscrizioneAlbo.setForeground(Color.black);
				labelNumeroIscrizioneAlbo.setHorizontalAlignment(JLabel.RIGHT);
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return labelNumeroIscrizioneAlbo;
	}
	private MyTextField getNomeAvvocato() {
		if (nomeAvvocato == null) {
			try {
				nomeAvvocato = new NomeCognomeTextField();
				nomeAvvocato.setName("NomeAvvocato");
				nomeAvvocato.setBounds(148, 37, 304, 19);

				nomeAvvocato.setObbligatorio(true);
				nomeAvvocato.setDescrizione("Nome Avvocato");
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return nomeAvvocato;
	}
	/**
	 * Unlike getCampo, an index outside 0 to 5 throws ArrayIndexOutOfBoundsException here.
	 */
	public String getNomeCampo(int indice) {
		return NOMI_CAMPI[indice];
	}
	/**
	 * Fixed count; it must stay equal to NOMI_CAMPI.length and to the cases in getCampo, because
	 * the save loop uses it as its bound.
	 */
	public int getNumeroCampi() {
		return 6;
	}
	private MyTextField getNumeroIscrizioneAlbo() {
		if (numeroIscrizioneAlbo == null) {
			try {
				numeroIscrizioneAlbo = new MyTextField();
				numeroIscrizioneAlbo.setName("NumeroIscrizioneAlbo");
				numeroIscrizioneAlbo.setBounds(148, 87, 304, 19);

				numeroIscrizioneAlbo.setObbligatorio(false);
				numeroIscrizioneAlbo.setDescrizione("N. Iscrizione Albo");
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return numeroIscrizioneAlbo;
	}
	/**
	 * Prints the stack trace to standard output and carries on, so a failing getter can leave its
	 * component null or only partly set up.
	 */
	private void handleException(Throwable exception) {
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * Adds listeners first and only then runs the initial field-to-label copies, so those copies
	 * go through the same guarded methods.
	 */
	private void initConnections() throws Exception {
		getButtonSalva().addActionListener(new java.awt.event.ActionListener() { 
			public void actionPerformed(java.awt.event.ActionEvent e) {
				connEtoC1(e);
			}
		});
		getButtonAnnulla().addActionListener(new java.awt.event.ActionListener() { 
			public void actionPerformed(java.awt.event.ActionEvent e) {
				connEtoC2(e);
			}
		});
		getCognomeAvvocato().addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				// Only the property named descrizione is forwarded; other changes on the field are
				// ignored.
				if (evt.getPropertyName().equals("descrizione")) {
					connPtoP1SetTarget();
				}
			}
		});
		getLabelCognomeAvvocato().addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				// Only the label's text property is forwarded back to the field.
				if (evt.getPropertyName().equals("text")) {
					connPtoP1SetSource();
				}
			}
		});
		getNomeAvvocato().addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("descrizione")) {
					connPtoP2SetTarget();
				}
			}
		});
		getLabelNomeAvvocato().addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("text")) {
					connPtoP2SetSource();
				}
			}
		});
		getNumeroIscrizioneAlbo().addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("descrizione")) {
					connPtoP4SetTarget();
				}
			}
		});
		getLabelNumeroIscrizioneAlbo().addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("text")) {
					connPtoP4SetSource();
				}
			}
		});
		getCodiceIdentificativo().addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("descrizione")) {
					connPtoP5SetTarget();
				}
			}
		});
		getLabelCodiceIdentificativo().addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("text")) {
					connPtoP5SetSource();
				}
			}
		});
		getCodiceFiscale().addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("descrizione")) {
					connPtoP3SetTarget();
				}
			}
		});
		getLabelCodiceFiscale().addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("text")) {
					connPtoP3SetSource();
				}
			}
		});

		// Pushes each field's descrizione into its caption, replacing the placeholder text; each
		// label change this fires reaches the matching SetSource, which the guard makes a no-op.
		connPtoP1SetTarget();
		connPtoP2SetTarget();
		connPtoP4SetTarget();
		connPtoP5SetTarget();
		connPtoP3SetTarget();
	}
	/**
	 * Sets up the window, hides the optional fields, builds the content pane and then wires the
	 * listeners; initConnections needs the components the pane creates.
	 */
	private void initialize() {
		try {
			setName("DialogDatiPersonali");
			// Closing with the window button disposes the dialog without touching tastoPremuto, so
			// it stays ANNULLA.
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			setTitle("Modifica Dati Personali");
			setSize(464, 375);
			setResizable(false);
			// The registration number and identification code rows are hidden but still built,
			// still listed by getCampo and still read by visualizza.
			getLabelNumeroIscrizioneAlbo().setVisible(false);
			getLabelCodiceIdentificativo().setVisible(false);
			getNumeroIscrizioneAlbo().setVisible(false);
			getCodiceIdentificativo().setVisible(false);
			setContentPane(getJDialogContentPane());

			initConnections();
		} catch (Throwable exc) {
			handleException(exc);
		}

		// Outside the try so the default is set even when setup threw.
		tastoPremuto = ANNULLA;
	}
	/**
	 * Runs the form on its own; closing the window ends the whole process through System.exit.
	 */
	public static void main(String[] args) {
		try {
			DialogModificaDatiPersonali aDialogModificaDatiPersonali;
			aDialogModificaDatiPersonali = new DialogModificaDatiPersonali();
			aDialogModificaDatiPersonali.setModal(true);
			aDialogModificaDatiPersonali.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			}
);
			// The dialog is modal, so show() blocks; the following lines run only after a button
			// has hidden it, then widen the size by the window insets and show it again.
			aDialogModificaDatiPersonali.show();
			java.awt.Insets insets = aDialogModificaDatiPersonali.getInsets();
			aDialogModificaDatiPersonali.setSize(aDialogModificaDatiPersonali.getWidth() + insets.left + insets.right, aDialogModificaDatiPersonali.getHeight() + insets.top + insets.bottom);
			aDialogModificaDatiPersonali.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Eccezione verificatasi in main() di javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Fills the form from an existing Avvocato. The avvocato and its address array must not be
	 * null, and getIndirizzoSelezionato() must return an address, whose row is then selected.
	 */
	public void setValoreIniziale(Avvocato avvocato) {
		// Each field gets the matching Avvocato value through setText; the two hidden fields are
		// filled too.
		getCognomeAvvocato().setText(avvocato.getCognome());
		getNomeAvvocato().setText(avvocato.getNome());
		getCodiceFiscale().setText(avvocato.getCodiceFiscale());
		getNumeroIscrizioneAlbo().setText(avvocato.getNumeroIscrizioneAlbo());
		getCodiceIdentificativo().setText(avvocato.getCodiceIdentificativo());
		
		Indirizzo[] indirizzi = avvocato.getIndirizzi();
		
		// Loads every address into the table before the selected one is looked up among its rows.
		getIndirizzo().setValori(indirizzi);
		
		for(int i = 0; i < indirizzi.length; i++) {
			// Prints each address's four values to standard output.
			System.out.println("DialogModificaDatiPersonali.setValoreIniziale() :: getDescrizione = " + indirizzi[i].getDescrizione());
			System.out.println("DialogModificaDatiPersonali.setValoreIniziale() :: getCap = " + indirizzi[i].getCap());
			System.out.println("DialogModificaDatiPersonali.setValoreIniziale() :: getCitta = " + indirizzi[i].getCitta());
			System.out.println("DialogModificaDatiPersonali.setValoreIniziale() :: getProvincia = " + indirizzi[i].getProvincia());
		}
		
		Indirizzo selezionato = avvocato.getIndirizzoSelezionato();
		// The selected address is passed as four strings in the order descrizione, CAP, city,
		// province; a null selezionato would throw here.
		getIndirizzo().setRigaSelezionata(new String[] { selezionato.getDescrizione(), selezionato.getCap(), selezionato.getCitta(), selezionato.getProvincia() });
	}
	/**
	 * With a null avvocato, returns an Avvocato with empty strings, an empty address and no
	 * addresses, without showing anything. Otherwise it returns a new Avvocato after a valid
	 * Salva, or null after any cancel.
	 */
	public Avvocato visualizza(Avvocato avvocato) {
		setLocationRelativeTo(getParent());
		
		if(avvocato != null) {
			setValoreIniziale(avvocato);
			// Reset before every showing, so a SALVA left from an earlier use of the same dialog
			// cannot be read as this one's result.
			tastoPremuto = ANNULLA;
			setVisible(true);
			
			getCognomeAvvocato().requestFocus();
				
			// tastoPremuto is read right after setVisible(true), so it reflects the user's choice
			// only while the dialog is modal, because only then does setVisible block until the
			// dialog is hidden. Closing with the window button leaves the ANNULLA set just before
			// showing it.
			if(tastoPremuto == SALVA) {
				// Values are trimmed, so text made only of spaces is saved as an empty string.
				String cognome = getCognomeAvvocato().getText().trim();
				String nome = getNomeAvvocato().getText().trim();
				String codiceFiscale = getCodiceFiscale().getText().trim();
				String numeroIscrizioneAlbo = getNumeroIscrizioneAlbo().getText().trim();
				String codiceIdentificativo = getCodiceIdentificativo().getText().trim();
				// The first element of the table's set addresses becomes the selected address,
				// while the list holds every row from getIndirizzi.
				Indirizzo indirizzo = getIndirizzo().getIndirizzoImpostato()[0];
				Indirizzo[] indirizzi = getIndirizzi();
				
				return new Avvocato(cognome, nome, codiceFiscale, numeroIscrizioneAlbo, codiceIdentificativo, indirizzo, indirizzi, "");
			}
			else
				return null;
		}
		else
			return new Avvocato("", "", "", "", "", new Indirizzo("", "", "", ""), new Indirizzo[0], "");
	}
}
