package torsaNo.acme.encoders;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Scrive un'immagine in formato GIF su uno stream, con il writer GIF di ImageIO. Lo stream non
 * viene chiuso: lo chiude chi lo ha aperto.
 */
public class GifEncoder {

	private Image immagine = null;
	private OutputStream out = null;
	private boolean interlacciata = false;

	/**
	 * @param interlacciata true per una GIF interlacciata
	 */
	public GifEncoder(Image immagine, OutputStream out, boolean interlacciata) {
		this.immagine = immagine;
		this.out = out;
		this.interlacciata = interlacciata;
	}

	public void encode() throws IOException {
		BufferedImage bufferedImage = null;
		// Any other Image must already be loaded. Otherwise getWidth(null) returns -1 and the
		// BufferedImage constructor throws IllegalArgumentException.
		if (immagine instanceof BufferedImage)
			bufferedImage = (BufferedImage) immagine;
		else {
			// un'Image qualsiasi (gia' caricata) viene ridisegnata in una BufferedImage
			bufferedImage = new BufferedImage(immagine.getWidth(null), immagine.getHeight(null), BufferedImage.TYPE_INT_ARGB);
			bufferedImage.getGraphics().drawImage(immagine, 0, 0, null);
		}

		// next() throws NoSuchElementException when no GIF writer is registered.
		ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
		ImageWriteParam param = writer.getDefaultWriteParam();
		// per il writer GIF la modalita' progressiva e' l'interlacciamento
		param.setProgressiveMode(interlacciata ? ImageWriteParam.MODE_DEFAULT : ImageWriteParam.MODE_DISABLED);
		// Closing ios flushes its data into out but does not close out, which stays with the
		// caller.
		ImageOutputStream ios = ImageIO.createImageOutputStream(out);
		try {
			writer.setOutput(ios);
			writer.write(null, new IIOImage(bufferedImage, null, null), param);
		} finally {
			// Both calls are in finally, so the writer and the stream wrapper are released even
			// when write throws.
			writer.dispose();
			ios.close();
		}
	}
}
