package torsaNo.view;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import libreria.table.view.MyTable;

import torsaNo.view.dialog.DialogInserimento;

/**
 * Swing panel showing a read-only string table with Nuovo, Elimina and Modifica buttons; rows are
 * entered through a DialogInserimento that must be set with setDialog before Nuovo or Modifica do
 * anything.
 */
public class PannelloTableGenerale extends JPanel {
	private JScrollPane ivjScrollPaneTable = null;
	private MyTable ivjTable = null;
	private JButton ivjButtonElimina = null;
	private JButton ivjButtonModifica = null;
	private JButton ivjButtonNuovo = null;
	private JPanel ivjPanelButton = null;
	
	private DialogInserimento dialog=null;
	private String[] nomiCampi=null;
	private boolean obbligatorio=false;

/**
 * Costruttore di default
 */
public PannelloTableGenerale() {
	super();
	initialize();
	// Only Modifica is disabled here; Nuovo and Elimina stay enabled, while the other constructor
	// enables all three and ignores tipoSoggetto.
	getButtonModifica().setEnabled(false);
}

public PannelloTableGenerale(String tipoSoggetto) {
	super();
	initialize();
	
	getButtonNuovo().setEnabled(true);
	getButtonModifica().setEnabled(true);
	getButtonElimina().setEnabled(true);
}
/**
 * Converte i valori della riga in una mappa nome campo -> valore
 */
private HashMap arrayToHashMap(String[] array) {
	// Keys come from the dialog field names, not from the column headers; array must have at least
	// getNumeroCampi() entries or indexing fails.
	if (dialog!=null) {
		HashMap hm=new HashMap();
		for (int i=0; i<dialog.getNumeroCampi(); i++)
			hm.put(dialog.getNomeCampo(i),array[i]);
		return hm;
	}
	else
		return null;
}
/**
 * Si verifica quando si preme il bottone Elimina
 */
public void buttonElimina_ActionPerformed(ActionEvent actionEvent) {
	int rigaSelezionata=getTable().getSelectedRow();
	if (rigaSelezionata>-1) {
		((DefaultTableModel)getTable().getModel()).removeRow(rigaSelezionata);
		// After removal the last row is selected, not the one next to the deleted row; on an
		// emptied table the interval is -1,-1.
		getTable().getSelectionModel().setSelectionInterval(getTable().getRowCount()-1,getTable().getRowCount()-1);
		getTable().aggiornaLarghezzaColonne();
	}
}
/**
 * Si verifica quando si preme il bottone Modifica
 */
public void buttonModifica_ActionPerformed(ActionEvent actionEvent) {
	int rigaSelezionata=getTable().getSelectedRow();
	if (rigaSelezionata>-1) {
		// Works only if every cell holds a String, since getRiga casts each value.
		String[] riga=getRigaInputDialog(getRiga(rigaSelezionata));
		if (riga!=null && riga.length>0) {
			// Writes one column per returned value, so the dialog must return no more values than
			// the table has columns.
			for (int i=0; i<riga.length; i++)
				((DefaultTableModel)getTable().getModel()).setValueAt(riga[i],rigaSelezionata,i);
			getTable().aggiornaLarghezzaColonne();
		}
	}
}
/**
 * Si verifica quando si preme il bottone Nuovo
 */
public void buttonNuovo_ActionPerformed(ActionEvent actionEvent) {
	String[] riga=getRigaInputDialog();
	if (riga!=null && riga.length>0) {
		((DefaultTableModel)getTable().getModel()).addRow(riga);
		// Selects the newly appended row so a following Modifica or Elimina acts on it.
		getTable().getSelectionModel().setSelectionInterval(getTable().getRowCount()-1,getTable().getRowCount()-1);
		getTable().aggiornaLarghezzaColonne();
	}
}
/**
 * connEtoC1:  (PannelloTableGenerale.action.actionPerformed(java.awt.event.ActionEvent) --> PannelloTableGenerale.buttonNuovo_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(ActionEvent arg1) {
	// Any failure in the handler is only printed, so the button press silently does nothing more.
	try {
		this.buttonNuovo_ActionPerformed(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (PannelloTableGenerale.action.actionPerformed(java.awt.event.ActionEvent) --> PannelloTableGenerale.buttonElimina_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(ActionEvent arg1) {
	try {
		this.buttonElimina_ActionPerformed(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (PannelloTableGenerale.action.actionPerformed(java.awt.event.ActionEvent) --> PannelloTableGenerale.buttonModifica_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC3(ActionEvent arg1) {
	try {
		this.buttonModifica_ActionPerformed(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Restituisce la buttonElimina
 */
private JButton getButtonElimina() {
	if (ivjButtonElimina == null) {
		try {
			ivjButtonElimina = new JButton();
			ivjButtonElimina.setName("ButtonElimina");
			ivjButtonElimina.setPreferredSize(new Dimension(83, 25));
			ivjButtonElimina.setText("Elimina");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonElimina;
}
/**
 * Restituisce la buttonModifica
 */
private JButton getButtonModifica() {
	if (ivjButtonModifica == null) {
		try {
			ivjButtonModifica = new JButton();
			ivjButtonModifica.setName("ButtonModifica");
			ivjButtonModifica.setText("Modifica");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonModifica;
}
/**
 * Restituisce la buttonNuovo
 */
private JButton getButtonNuovo() {
	if (ivjButtonNuovo == null) {
		try {
			ivjButtonNuovo = new JButton();
			ivjButtonNuovo.setName("ButtonNuovo");
			ivjButtonNuovo.setPreferredSize(new Dimension(83, 25));
			ivjButtonNuovo.setText("Nuovo");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonNuovo;
}
/**
 * Restituisce i nomi delle colonne
 */
private String[] getNomiColonne() {
	String[] nomiColonne=new String[getTable().getColumnCount()];
	for (int i=0; i<nomiColonne.length; i++)
		nomiColonne[i]=getTable().getColumnName(i);
	return nomiColonne;
}
/**
 * Restituisce il PanelButton
 */
private JPanel getPanelButton() {
	if (ivjPanelButton == null) {
		try {
			ivjPanelButton = new JPanel();
			ivjPanelButton.setName("PanelButton");
			ivjPanelButton.setLayout(new FlowLayout());
			// Getters called inside their own lazy initializer are safe because the field is
			// already assigned, so no recursion occurs.
			getPanelButton().add(getButtonNuovo(), getButtonNuovo().getName());
			getPanelButton().add(getButtonElimina(), getButtonElimina().getName());
			getPanelButton().add(getButtonModifica(), getButtonModifica().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelButton;
}
/**
 * Restituisce i valori della riga di indice specificato
 */
private String[] getRiga(int indice) {
	String[] riga=new String[getTable().getColumnCount()];
	for (int i=0; i<riga.length; i++)
		riga[i]=(String)getTable().getValueAt(indice,i);
	return riga;
}
/**
 * Mostra la dialog di inserimento vuota e restituisce la riga immessa
 */
private String[] getRigaInputDialog() {
	return getRigaInputDialog(null);
}
/**
 * Mostra la dialog di inserimento con i valori iniziali e restituisce la riga immessa
 */
private String[] getRigaInputDialog(String[] valoriIniziali) {
	HashMap valori=null;
	
	if (dialog!=null) {
		// A null map makes the dialog open empty; otherwise it is prefilled from the row.
		if (valoriIniziali==null)
			valori=dialog.visualizza(null);
		else
			valori=dialog.visualizza(arrayToHashMap(valoriIniziali));
		// A null result from visualizza means the user gave no row, so callers leave the table
		// unchanged.
		if (valori!=null)
			return hashMapToArray(valori);
		else 
			return null;
	}
	else 
		return null;	
}
/**
 * Restituisce la scrollPaneTable
 */
private JScrollPane getScrollPaneTable() {
	if (ivjScrollPaneTable == null) {
		try {
			ivjScrollPaneTable = new JScrollPane();
			ivjScrollPaneTable.setName("ScrollPaneTable");
			ivjScrollPaneTable.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			ivjScrollPaneTable.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// getTable also calls getScrollPaneTable; this works only because ivjScrollPaneTable
			// is assigned before getTable runs.
			getScrollPaneTable().setViewportView(getTable());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjScrollPaneTable;
}
/**
 * Restituisce la table
 */
private MyTable getTable() {
	if (ivjTable == null) {
		try {
			ivjTable = new MyTable();
			ivjTable.setName("Table");
			getScrollPaneTable().setColumnHeaderView(ivjTable.getTableHeader());
			getScrollPaneTable().getViewport().putClientProperty("EnableWindowBlit", Boolean.TRUE);
			ivjTable.setAutoResizeMode(ivjTable.AUTO_RESIZE_ALL_COLUMNS);
			ivjTable.setBounds(0, 0, 432, 108);
			getTable().getTableHeader().setReorderingAllowed(false);
			getTable().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTable;
}
/**
 * Restituisce il valore della riga selezionata
 */
public String[] getValoreImpostato() {
	int rigaSelezionata=getTable().getSelectedRow();
	
	if (rigaSelezionata>-1) {
		String[] riga=new String[getTable().getColumnCount()];
		for (int i=0; i<riga.length; i++)
			riga[i]=(String)getTable().getValueAt(rigaSelezionata,i);
		return riga;
	}
	else
		return null;
}
/**
 * Restituisce l'array di informazioni del pannello
 */
public String[][] getValori() {
	// Returns an empty 0x0 array rather than null when there are no rows or no columns.
	if (getTable().getRowCount()>0 && getTable().getColumnCount()>0) {
		String[][] valori=new String[getTable().getRowCount()][getTable().getColumnCount()];
		for (int i=0; i<valori.length; i++)
			for (int j=0; j<valori[i].length; j++)
				valori[i][j]=(String)getTable().getValueAt(i,j);
		return valori;
	}
	else 
		return new String[0][0];		
}
/**
 * Stampa su stdout le eccezioni non gestite
 */
private void handleException(Throwable exception) {
	System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
	exception.printStackTrace(System.out);
}
/**
 * Converte la mappa nome campo -> valore in una riga della tabella
 */
private String[] hashMapToArray(HashMap hm) {
	if (dialog!=null) {
		// With a dialog the row follows dialog field order; keys missing from the map leave null
		// cells.
		String[] riga=new String[dialog.getNumeroCampi()];
		
		for (int i=0; i<riga.length; i++) {
			String key=dialog.getNomeCampo(i);
			if (hm.containsKey(key))
				riga[i]=(String)hm.get(key);
		}
		return riga;
	}
	else {
		// Without a dialog the map keys are matched against the visible column names instead.
		String[] riga=new String[getTable().getColumnCount()];
		
		for (int i=0; i<getTable().getColumnCount(); i++) {
			String key=getTable().getColumnName(i);
			if (hm.containsKey(key))
				riga[i]=(String)hm.get(key);
		}
		return riga;
	}
}
/**
 * Collega i bottoni ai rispettivi gestori
 */
private void initConnections() throws Exception {
	getButtonNuovo().addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			connEtoC1(e);
		}
	});
	getButtonElimina().addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			connEtoC2(e);
		}
	});
	getButtonModifica().addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			connEtoC3(e);
		}
	});
}
/**
 * Inizializza la classe.
 */
private void initialize() {
	try {
		setName("PannelloTableGenerale");
		setLayout(new BorderLayout());
		setSize(444, 146);
		// Scroll pane is built first; it builds the table, whose column count drives every row
		// conversion.
		add(getScrollPaneTable(), "Center");
		add(getPanelButton(), "South");
		initConnections();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Mostra il pannello in una finestra di prova
 */
public static void main(String[] args) {
	try {
		JFrame frame = new javax.swing.JFrame();
		PannelloTableGenerale aPannelloTableGenerale;
		aPannelloTableGenerale = new PannelloTableGenerale();
		frame.setContentPane(aPannelloTableGenerale);
		frame.setSize(aPannelloTableGenerale.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// Enlarges the frame by its insets so the content area keeps the panel size; insets are
		// known only after show.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Eccezione verificatasi in main() di javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Imposta la dialog di inserimento e le colonne della tabella
 */
public void setDialog(DialogInserimento dialog) {
	// dialog must not be null; the table is rebuilt with one column per field and all existing
	// rows are dropped.
	this.dialog = dialog;
	
	//imposto i nomi delle colonne
	String[] nomiColonne=new String[dialog.getNumeroCampi()];
	for (int i=0; i<dialog.getNumeroCampi(); i++)
		nomiColonne[i]=dialog.getDescrizioneCampo(i);
	setNomiColonne(nomiColonne);
}
/**
 * Imposta i nomi dei campi
 * @param nomiCampi Le nuove nomi campi
 */
public void setNomiCampi(String[] nomiCampi) {
	this.nomiCampi = nomiCampi;
}
/**
 * Imposta i nomi delle collonne  specificati.
 */
private void setNomiColonne(final String[] nomiColonne) {
	// Cells are read-only so edits go only through the dialog.
	DefaultTableModel modello=new DefaultTableModel(nomiColonne,0) {
		public boolean isCellEditable(int riga,int colonna) {
			return false;
		};
	};
	
	getTable().setModel(modello);
	getTable().aggiornaLarghezzaColonne();
}
/**
 * Seleziona la riga della tabella corrispondente ai valori specificati
 */
public void setRigaSelezionata(String[] riga) {
	for (int i=0; i<getTable().getRowCount(); i++) {
		boolean trovato=true;
		
		// A row is selected only when all its columns equal the values; a riga shorter than the
		// column count is compared only on its own columns.
		for (int j=0; j<getTable().getColumnCount() && j<riga.length && trovato; j++)
			trovato=java.util.Objects.equals(getTable().getValueAt(i,j),riga[j]);
		if (trovato) {
			getTable().getSelectionModel().setSelectionInterval(i,i);
			break;
		}
	}
}
/**
 * Imposta l'array di informazioni del pannello
 */
public void setValori(String[][] valori) {
	// Reuses the current column names, so the valori row width should match the existing column
	// count.
	DefaultTableModel modello=new DefaultTableModel(valori,getNomiColonne()) {
		public boolean isCellEditable(int riga,int colonna) {
			return false;
		};
	};
	
	getTable().setModel(modello);
	getTable().aggiornaLarghezzaColonne();
}
/**
 * Imposta i valori  per gli elementi del pannello (di dimensione 1 per riga)
 */
public void setValori(String[] valori) {
	// Each value becomes a single-cell row; e.g. {"a","b"} gives {{"a"},{"b"}}, shown only in the
	// first column.
	String[][] righe=new String[valori.length][1];
	for (int i=0; i<valori.length; i++) 
		righe[i][0]=valori[i];
		
	setValori(righe);	
}
/**
 * Restituisce dialog
 * @return the dialog
 */
public DialogInserimento getDialog() {
	return this.dialog;
}
/**
 * Restituisce true se il componente e' valorizzato
 */
public boolean isValorizzato() {
	if (getTable().getRowCount()>0)
		return true;
	else
		return false;
}
}
