package torsaNo.barcode;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import com.google.zxing.WriterException;
import com.google.zxing.pdf417.PDF417Common;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.PDF417;

/**
 * Codice a barre PDF417 del testo impostato con setCode: la codifica in moduli e' affidata a
 * zxing, il disegno su un Graphics e' fatto qui. Le misure sono in centimetri e diventano pixel
 * con RISOLUZIONE; ogni misura vale almeno un pixel, cosi' X = 0.0 da' moduli larghi un pixel e
 * barHeightCM = 0.08 righe alte tre pixel.
 */
public class BarCodePDF417Bean {

	/** Pixel per centimetro (circa 96 dpi). */
	private static final double RISOLUZIONE = 38;
	/** Zona di rispetto bianca attorno al simbolo, in moduli, come vuole lo standard PDF417. */
	private static final int ZONA_RISPETTO = 2;

	/** Larghezza del modulo in cm. */
	public double X = 0.0;
	/** Altezza di ogni riga del simbolo in cm. */
	public double barHeightCM = 0.08;

	private String code = "";
	// 0 = scelta automatica
	private int PDFColumns = 0;
	private int PDFRows = 0;
	private int PDFECLevel = 0;
	// BINARY, TEXT o NUMERIC
	private String PDFMode = "BINARY";
	// gradi: 0, 90, 180 o 270
	private int rotate = 0;
	private int topMarginCM = 0;
	private int leftMarginCM = 0;

	public void setCode(String code) {
		this.code = code;
	}

	public void setPDFColumns(int colonne) {
		PDFColumns = colonne;
	}

	public void setPDFRows(int righe) {
		PDFRows = righe;
	}

	public void setPDFECLevel(int livello) {
		PDFECLevel = livello;
	}

	public void setPDFMode(String modo) {
		PDFMode = modo;
	}

	public void setrotate(int gradi) {
		rotate = gradi;
	}

	public void settopMarginCM(int margine) {
		topMarginCM = margine;
	}

	public void setleftMarginCM(int margine) {
		leftMarginCM = margine;
	}

	/**
	 * Disegna il simbolo a partire dai margini: prima lo sfondo bianco del simbolo e della sua zona
	 * di rispetto, poi i moduli neri. Se il testo non si puo' codificare non disegna nulla.
	 */
	public void paint(Graphics g) {
		byte[][] moduli = null;
		try {
			PDF417 pdf417 = new PDF417();
			// BINARY e' la compattazione a byte di zxing; i byte sono i caratteri ISO-8859-1 del
			// testo, che e' la codifica dell'XML serializzato.
			pdf417.setCompaction(PDFMode.equals("BINARY") ? Compaction.BYTE : Compaction.valueOf(PDFMode));
			// Arguments are max columns, min columns, max rows, min rows. A positive setting pins
			// both bounds, while 0 lets zxing choose 1 to 30 columns and any allowed row count.
			pdf417.setDimensions(PDFColumns > 0 ? PDFColumns : 30, PDFColumns > 0 ? PDFColumns : 1, PDFRows > 0 ? PDFRows : PDF417Common.MAX_ROWS_IN_BARCODE, PDFRows > 0 ? PDFRows : PDF417Common.MIN_ROWS_IN_BARCODE);
			// Throws WriterException when the text does not fit the dimensions allowed above.
			pdf417.generateBarcodeLogic(code, PDFECLevel);
			moduli = pdf417.getBarcodeMatrix().getMatrix();
		} catch (WriterException e) {
			e.printStackTrace();
			return;
		}

		// 0.05 cm gives 0.05 * 38 = 1.9, so 2 pixels. 0.0 rounds to 0 and is raised to 1.
		int larghezzaModulo = Math.max(1, (int) Math.round(X * RISOLUZIONE));
		int altezzaRiga = Math.max(1, (int) Math.round(barHeightCM * RISOLUZIONE));
		// Two modules on each side: 2 pixels with 1-pixel modules.
		int zona = ZONA_RISPETTO * larghezzaModulo;
		// Needs at least one row, all of equal length. For example, 100 modules at 1 pixel plus
		// two 2-pixel zones gives 104 pixels.
		int larghezza = moduli[0].length * larghezzaModulo + 2 * zona;
		int altezza = moduli.length * altezzaRiga + 2 * zona;

		// A copy, so the translate, rotate and color changes never reach the caller's Graphics. It
		// is disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		// The margins are whole centimeters: 1 cm moves the symbol 38 pixels.
		g2.translate(Math.round(leftMarginCM * RISOLUZIONE), Math.round(topMarginCM * RISOLUZIONE));
		// la rotazione avviene attorno all'angolo in alto a sinistra, poi il simbolo e' riportato
		// nell'area a partire dai margini
		if (rotate == 90)
			g2.translate(altezza, 0);
		else if (rotate == 180)
			g2.translate(larghezza, altezza);
		else if (rotate == 270)
			g2.translate(0, larghezza);
		// An angle other than 0, 90, 180 or 270 rotates without a shift and can draw above or left
		// of the margins.
		g2.rotate(Math.toRadians(rotate));

		g2.setColor(Color.white);
		// The white area includes the quiet zone, so the symbol stays readable on any background.
		g2.fillRect(0, 0, larghezza, altezza);
		g2.setColor(Color.black);
		// zxing da' le righe dal basso verso l'alto: la prima della matrice e' l'ultima del simbolo
		for (int riga = 0; riga < moduli.length; riga++)
			for (int colonna = 0; colonna < moduli[riga].length; colonna++)
				if (moduli[riga][colonna] == 1)
					g2.fillRect(zona + colonna * larghezzaModulo, zona + (moduli.length - 1 - riga) * altezzaRiga, larghezzaModulo, altezzaRiga);
		g2.dispose();
	}
}
