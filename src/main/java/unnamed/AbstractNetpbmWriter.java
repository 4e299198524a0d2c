package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/** Writes an image as a PNM file, with raw (binary) or text samples. */
public abstract class AbstractNetpbmWriter {
	protected final boolean binary;

	public AbstractNetpbmWriter(boolean binary) {
		this.binary = binary;
	}

	/** Writes the magic number and the size; the caller adds the rest of the header. */
	protected void writeHeader(OutputStream out, char code, BufferedImage image) throws IOException {
		// No space or maxval follows the height here, so the caller must write a separator before
		// the next header field.
		out.write(("P" + code + " " + image.getWidth() + " " + image.getHeight()).getBytes());
	}

	public abstract void writeImage(BufferedImage image, OutputStream out, Map params)
			throws WrappedException, IOException;
}
