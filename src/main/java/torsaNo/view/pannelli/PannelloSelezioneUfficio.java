/*
 * A one-field panel that lets the user pick an office from a tree shown in a modal dialog, and
 * that can remember the last pick across runs. The side button opens DialogSelezioneUfficio, and a
 * returned TreePath is kept in path and rendered into a read-only text area through getValore,
 * which subclasses may override. When persistent is set and the pick changes, the path is wrapped
 * in PersistentUfficio and serialized to UltimoUfficio.ser in the working directory. initialize
 * reads that file back during construction whatever the flag, creating it empty when absent.
 * Required-ness and description are delegated to a TorsaNoBeanSupporto for the TorsaNoBean
 * validation walk.
 */
package torsaNo.view.pannelli;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;
import javax.swing.tree.TreePath;

import libreria.view.MySwingUtilities;

import torsaNo.utility.PersistentUfficio;
import torsaNo.utility.Utility;
import torsaNo.view.beans.TorsaNoBean;
import torsaNo.view.beans.TorsaNoBeanSupporto;
import torsaNo.view.dialog.DialogSelezioneUfficio;

public class PannelloSelezioneUfficio extends PannelloTorsaNoErrore implements TorsaNoBean {
	public static final String UFFICIO = "Ufficio";	
	private javax.swing.JTextArea ivjUfficio = null;
	private javax.swing.JButton ivjButtonVisualizzaElencoUffici = null;
	private java.awt.BorderLayout ivjPannelloSelezioneUfficioBorderLayout = null;
	/**
	 * Built once in initialize as a modal dialog and reused for every button press.
	 */
	private DialogSelezioneUfficio dialog = null;
	/**
	 * Label inserted into this panel's error message in place of the supporting bean's
	 * description.
	 */
	private String fieldDescrizioneCampo = new String();
	private boolean fieldEditable = true;
	/**
	 * Last chosen or restored path; stays null until one of those happens.
	 */
	private TreePath path = null;
	private TorsaNoBeanSupporto supportoBean = null;
	/**
	 * Controls only writing the file; reading at construction happens regardless.
	 */
	private boolean persistent = false;
/**
 * PannelloSelezioneUfficio default constructor.
 */
public PannelloSelezioneUfficio() {
	super();
	initialize();
}
/**
 * A null result from the dialog leaves both path and the displayed text untouched.
 */
public void buttonVisualizzaElencoUffici_ActionPerformed(ActionEvent actionEvent) {
	TreePath appoPath = dialog.visualizza();
	if (appoPath != null) {
		// salva solo se l'ufficio selezionato e' cambiato
		if (!appoPath.equals(path)) {
			path = appoPath;
			if (persistent) {
				try { 
					//creo(se non esiste) e scrivo l'ultimo uffico scelto su di un file 
					File file =new File("UltimoUfficio.ser");
			       	if(!file.exists())
						file.createNewFile();
			       	file = null;
			       	// Opened again by name; FileOutputStream truncates, so the file only ever
			       	// holds the latest selection.
			       	FileOutputStream fout = new FileOutputStream("UltimoUfficio.ser") ;
			       	ObjectOutputStream out = new ObjectOutputStream(fout) ;
					PersistentUfficio ultimoUfficio = new PersistentUfficio(path);
					out.writeObject(ultimoUfficio) ;
				    out.close() ;
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
				}
			}
		}
		// Runs even when the path is unchanged, so the text is redrawn from the current getValore.
		getUfficio().setText(getValore(appoPath));
	}
}
/**
 * Wraps the handler so any Throwable from the dialog or the file write is only logged.
 */
private void connEtoC1(ActionEvent arg1) {
	try {
		buttonVisualizzaElencoUffici_ActionPerformed(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * 
 * @return java.lang.String
 * @param bean torsaNo.view.beans.TorsaNoBean
 */
protected String createMessaggioErrore(TorsaNoBean bean) {
	// Overrides the superclass, which would use bean.getDescrizione(), with the label set through
	// setDescrizioneCampo.
	return new StringBuffer().append("Si deve valorizzare correttamente il campo '").append(fieldDescrizioneCampo).append("'").toString();
}
/**
 * Return the ButtonVisualizzaElencoUffici property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getButtonVisualizzaElencoUffici() {
	if (ivjButtonVisualizzaElencoUffici == null) {
		try {
			ivjButtonVisualizzaElencoUffici = new javax.swing.JButton();
			ivjButtonVisualizzaElencoUffici.setName("ButtonVisualizzaElencoUffici");
			ivjButtonVisualizzaElencoUffici.setToolTipText("Visualizza elenco uffici");
			ivjButtonVisualizzaElencoUffici.setPreferredSize(new java.awt.Dimension(35, 35));
			ivjButtonVisualizzaElencoUffici.setText("");
			
			try {
			// The field is already assigned here, so this nested getter call returns it without
			// recursing further; a failed icon load is ignored and leaves an empty-text button.
			getButtonVisualizzaElencoUffici().setIcon(Utility.getImmagine("VisualizzaElencoUffici.gif"));
			} catch (Exception e) {};
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonVisualizzaElencoUffici;
}
/**
 * The index is ignored because getNumeroCampi reports a single field.
 */
public Object getCampo(int indice) {
	return getUfficio();
}
/**
 * 
 * @return java.lang.String
 */
public String getDescrizione() {
	return supportoBean.getDescrizione();
}
public String getDescrizioneCampo() {
	return fieldDescrizioneCampo;
}
/**
 * 
 * @return boolean
 */
public boolean getEditable() {
	return fieldEditable;
}
public int getNumeroCampi() {
	return 1;
}
/**
 * Return the PannelloSelezioneUfficioBorderLayout property value.
 * @return java.awt.BorderLayout
 */
private java.awt.BorderLayout getPannelloSelezioneUfficioBorderLayout() {
	// This local shadows the field, so the field stays null and each call builds a fresh layout
	// with a 10-pixel horizontal gap.
	java.awt.BorderLayout ivjPannelloSelezioneUfficioBorderLayout = null;
	try {
		ivjPannelloSelezioneUfficioBorderLayout = new java.awt.BorderLayout();
		ivjPannelloSelezioneUfficioBorderLayout.setHgap(10);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPannelloSelezioneUfficioBorderLayout;
}
/**
 * 
 * @return javax.swing.tree.TreePath
 */
public TreePath getPath() {
	return path;
}
/**
 * Return the Ufficio property value.
 * @return javax.swing.JTextArea
 */
private javax.swing.JTextArea getUfficio() {
	if (ivjUfficio == null) {
		try {
			ivjUfficio = new javax.swing.JTextArea();
			ivjUfficio.setName("Ufficio");
			ivjUfficio.setLineWrap(true);
			// 471 wide plus the 10-pixel gap plus the 35-pixel button gives the 516 used by
			// setSize in initialize.
			ivjUfficio.setPreferredSize(new java.awt.Dimension(471, 35));
			ivjUfficio.setBorder(new EtchedBorder());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUfficio;
}
/**
 * 
 * @return java.lang.String
 * @param path javax.swing.tree.TreePath
 */
protected String getValore(TreePath path) {
	// Needs at least four path elements: for a path root, a, b, c it yields "c DI B", using
	// element 3 and element 2 upper-cased; shorter paths give an empty string.
	if (path.getPath().length>3) {
		return new StringBuffer().append(path.getPath()[3]).append(" DI ").append(String.valueOf(path.getPath()[2]).toUpperCase()).toString();
	}
	return "";
}
/**
 * handleException.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
	exception.printStackTrace(System.out);
}
/**
 * initConnections.
 * @exception java.lang.Exception
 */
private void initConnections() throws java.lang.Exception {
	getButtonVisualizzaElencoUffici().addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			PannelloSelezioneUfficio.this.connEtoC1(e);
		}
	});
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		supportoBean = new TorsaNoBeanSupporto();
		dialog = new DialogSelezioneUfficio(MySwingUtilities.frameForComponent(this),true);
		setName("PannelloSelezioneUfficio");
		setLayout(getPannelloSelezioneUfficioBorderLayout());
		setSize(516, 35);
		add(getUfficio(), "Center");
		add(getButtonVisualizzaElencoUffici(), "East");
		initConnections();
		getUfficio().setEditable(false);
		
		// An empty or unreadable file makes the read throw, which lands in handleException and
		// leaves path null.
		File file = new File("UltimoUfficio.ser");
		if(!file.exists()) {
			file.createNewFile();
			file = null;
		} else {
	       	PersistentUfficio ultimoUfficio = null;
			// Try-with-resources closes both streams even when readObject fails.
			try (FileInputStream fin = new FileInputStream("UltimoUfficio.ser") ;
	       	     ObjectInputStream in = new ObjectInputStream(fin)) {
	       		ultimoUfficio = (PersistentUfficio)in.readObject() ;
			}
			if (ultimoUfficio != null) {
				path = ultimoUfficio.toTreePath();
				getUfficio().setText(getValore(path));
			}
		}
		
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Outside the try, so the etched border set by the superclass is replaced even if
	// initialization failed.
	setBorder(BorderFactory.createEmptyBorder());
}
/**
 * 
 * @return boolean
 */
public boolean isCorretto() {
	// Always true, so the validation walk reduces to whether the text area is filled.
	return true;
}
/**
 * 
 * @return boolean
 */
public boolean isObbligatorio() {
	return supportoBean.isObbligatorio();
}
/**
 * 
 * @return boolean
 */
public boolean isValorizzato() {
	return TorsaNoBeanSupporto.isValorizzato(getUfficio());
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		PannelloSelezioneUfficio aPannelloSelezioneUfficio;
		aPannelloSelezioneUfficio = new PannelloSelezioneUfficio();
		frame.setContentPane(aPannelloSelezioneUfficio);
		frame.setSize(aPannelloSelezioneUfficio.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// Grows the frame by its decorations so the content area keeps the panel's 516x35 size.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Eccezione verificatasi in main() di javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
public void setDescrizione(String descrizione) {
	supportoBean.setDescrizione(descrizione);
}
public void setDescrizioneCampo(String descrizioneCampo) {
	fieldDescrizioneCampo = descrizioneCampo;
}
/**
 * 
 * @param editable boolean
 */
public void setEditable(boolean editable) {
	// Also makes the text area typeable, but typed text never changes path.
	this.fieldEditable = editable;
	getUfficio().setEditable(editable);
}
/**
 * 
 * @param obbligatorio boolean
 */
public void setObbligatorio(boolean obbligatorio) {
	supportoBean.setObbligatorio(obbligatorio);
}
/**
 * 
 * @param persistent boolean
 */
public void setPersistent(boolean persistent) {
	this.persistent = persistent;
}
}
