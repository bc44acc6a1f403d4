package torsaNo.view;

import java.awt.Color;
import java.awt.Font;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JLabel;
import javax.swing.JPanel;

import torsaNo.utility.Utility;

/**
 * Pannello in alto nella finestra: osserva la TorsaNo e mostra il titolo del passo corrente.
 */
public class PannelloInformazioni extends JPanel implements Observer {
	private JLabel ivjLabelTitolo = null;

	public PannelloInformazioni() {
		super();
		add(getLabelTitolo(), getLabelTitolo().getName());
	}

	private JLabel getLabelTitolo() {
		if (ivjLabelTitolo == null) {
			ivjLabelTitolo = new JLabel();
			ivjLabelTitolo.setName("LabelTitolo");
			ivjLabelTitolo.setFont(new Font("Arial", Font.BOLD, 18));
			ivjLabelTitolo.setForeground(Color.white);
			ivjLabelTitolo.setIconTextGap(16);
			ivjLabelTitolo.setBounds(20, 40, 640, 56);
			// A missing or unreadable icon is ignored; the title still shows, just without the
			// image.
			try {
				ivjLabelTitolo.setIcon(Utility.getImmagine("information.gif"));
			} catch (Exception e) {
			}
		}
		return ivjLabelTitolo;
	}

	/**
	 * Riceve la finestra a ogni cambio di passo.
	 */
	public void update(Observable osservato, Object finestra) {
		// The notify argument must be the TorsaNo window, or the cast fails.
		getLabelTitolo().setText(((TorsaNo) finestra).getPannelloCorrente().getTitolo());
	}
}
