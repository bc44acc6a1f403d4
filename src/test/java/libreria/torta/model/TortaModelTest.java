/*
 * Checks DefaultTortaModel and DefaultFettaModel: adding slices, reading them back by index, and
 * the exact order of sources in their events. Also checks that releasing the mouse on the drawn
 * pie selects slice 0, and releasing it in the margin reports index -1.
 */
package libreria.torta.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import libreria.torta.view.Torta;

class TortaModelTest {

	@Test
	void leFetteDellaTortaEGliEventi() {
		List eventi = new ArrayList();
		DefaultTortaModel torta = new DefaultTortaModel();
		torta.addTortaModelListener(e -> eventi.add(e.getSource()));
		DefaultFettaModel fetta = new DefaultFettaModel("Civile", 40F);
		fetta.addFettaModelListener(e -> eventi.add(e.getSource()));

		// The pie is still empty here. The list of event sources checked below expects three
		// sources from the pie followed by one from the slice.
		torta.removeFetta(0);
		torta.addFetta(fetta);
		torta.addFetta(new DefaultFettaModel("Lavoro", 60F));
		fetta.setPercentuale(25F);

		assertEquals(2, torta.getNumeroFette());
		assertEquals(25F, torta.getFettaModelAt(0).getPercentuale());
		assertEquals("Lavoro", torta.getFettaModelAt(1).getDescrizione());
		assertEquals(List.of(torta, torta, torta, fetta), eventi);
	}

	@Test
	void rilascioFuoriDalleFetteDeselezionaLaFetta() throws Exception {
		List selezioni = new ArrayList();
		SwingUtilities.invokeAndWait(() -> {
			JFrame frame = new JFrame();
			Torta torta = new Torta();
			torta.addListSelectionListener(e -> selezioni.add(e.getFirstIndex()));
			frame.setContentPane(torta);
			frame.setSize(300, 250);
			frame.setVisible(true);
			// Painting is forced inside the same invokeAndWait, before the releases are
			// dispatched.
			torta.paint(torta.getGraphics());
			// Rilascio al centro della faccia superiore, poi nel margine.
			int x = torta.getWidth() / 2, y = 20 + (torta.getHeight() - 40) * 3 / 8;
			torta.dispatchEvent(new MouseEvent(torta, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
			torta.dispatchEvent(new MouseEvent(torta, MouseEvent.MOUSE_RELEASED, 0, 0, 2, 2, 1, false, MouseEvent.BUTTON1));
			frame.dispose();
		});
		assertEquals(List.of(0, -1), selezioni);
	}
}
