package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the pixel data of a BMP image, read bottom row first, with its colour table.
 */
public abstract class PixelDecoder {
	public final Layout16 header;
	public final byte[] palette;
	public final byte[] data;
	/** Reads little-endian fields from {@link #input}. */
	protected final ByteArrayUtil reader = new ByteArrayUtil();
	protected final InputStream input;

	public PixelDecoder(Layout16 header, byte[] palette, byte[] data) {
		this.header = header;
		this.palette = palette;
		this.data = data;
		// Set before any field is read.
		reader.setByteOrder('I');
		// The stream reads data itself, not a copy.
		input = new ByteArrayInputStream(data);
	}

	/** The opaque colour of an entry of the colour table (blue, green, red, reserved). */
	public int lookupColor(int index) {
		// Four bytes per entry: index 5 starts at byte 20.
		index *= 4;
		return 0xFF000000 | (0xFF & palette[index + 2]) << 16 | (0xFF & palette[index + 1]) << 8 | 0xFF & palette[index];
	}

	public abstract void decodeInto(BufferedImage image) throws DataException, IOException;
}
