package libreria;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import libreria.table.event.ActionColumnHeaderEvent;
import libreria.table.model.TableModelSort;
import libreria.table.view.MyTable;
import libreria.torta.model.DefaultFettaModel;
import libreria.torta.model.DefaultTortaModel;
import libreria.torta.view.Torta;

/**
 * Esempio della libreria: una torta di quattro fette e una tabella con gli
 * stessi dati, che si ordina con un click sull'intestazione di una colonna.
 */
public class Esempio {

  public static void main(String[] args) {
    // Swing components must be created on the event dispatch thread, so mostra() is queued there
    // instead of running on the main thread.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() { mostra(); }
    });
  }

  private static void mostra() {
    String[] materie = {"Civile", "Lavoro", "Famiglia", "Esecuzioni"};
    // The four values add up to 100 (40 + 25 + 20 + 15), one per subject in materie.
    float[] percentuali = {40F, 25F, 20F, 15F};

    DefaultTortaModel modelloTorta = new DefaultTortaModel();
    // Il modello nasce con una fetta del 100%, che viene tolta.
    modelloTorta.removeFetta(0);
    // One row per subject, holding its name and its percentage as a Float: the same data as the
    // slices.
    Object[][] righe = new Object[materie.length][];
    for (int i = 0; i < materie.length; i++) {
      modelloTorta.addFetta(new DefaultFettaModel(materie[i], percentuali[i]));
      righe[i] = new Object[]{materie[i], Float.valueOf(percentuali[i])};
    }
    Torta torta = new Torta();
    torta.setModel(modelloTorta);
    torta.setPreferredSize(new Dimension(320, 220));

    // final so that the anonymous MyTable subclass below can use it.
    final TableModelSort modelloTabella = new TableModelSort(righe, new Object[]{"Materia", "Percentuale"});
    // Un click sull'intestazione ordina la colonna, alternando crescente e decrescente.
    MyTable tabella = new MyTable(modelloTabella) {
      public void actionPerformed(ActionColumnHeaderEvent e) {
        // getColumn() is a view index. Converting it to the model index keeps the sort on the
        // clicked column after the user drags columns around.
        modelloTabella.sort(convertColumnIndexToModel(e.getColumn()));
      }
    };
    tabella.setPreferredScrollableViewportSize(new Dimension(320, 80));

    JFrame frame = new JFrame("Esempio libreria");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(torta, BorderLayout.CENTER);
    frame.getContentPane().add(new JScrollPane(tabella), BorderLayout.SOUTH);
    frame.pack();
    frame.setVisible(true);
  }
}
