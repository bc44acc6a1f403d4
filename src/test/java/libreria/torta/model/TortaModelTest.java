package libreria.torta.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TortaModelTest {

	@Test
	void leFetteDellaTortaEGliEventi() {
		List eventi = new ArrayList();
		DefaultTortaModel torta = new DefaultTortaModel();
		torta.addTortaModelListener(e -> eventi.add(e.getSource()));
		DefaultFettaModel fetta = new DefaultFettaModel("Civile", 40F);
		fetta.addFettaModelListener(e -> eventi.add(e.getSource()));

		torta.removeFetta(0);
		torta.addFetta(fetta);
		torta.addFetta(new DefaultFettaModel("Lavoro", 60F));
		fetta.setPercentuale(25F);

		assertEquals(2, torta.getNumeroFette());
		assertEquals(25F, torta.getFettaModelAt(0).getPercentuale());
		assertEquals("Lavoro", torta.getFettaModelAt(1).getDescrizione());
		assertEquals(List.of(torta, torta, torta, fetta), eventi);
	}
}
