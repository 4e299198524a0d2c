package unnamed;

import java.awt.Dimension;
import java.io.IOException;

/**
 * The PRD block of a Minolta raw file: the sensor and image sizes and how the samples are stored.
 */
public class PrdBlock {

	private String version;
	private int sensorHeight;
	private int sensorWidth;
	private int imageHeight;
	private int imageWidth;
	private int dataSize;
	private int pixelSize;
	private int storageMethod;
	private int bayerPattern;

	/// Reads the block; the stream stands at its data.
	public static void read(PrdBlock block, ImageStream stream) throws IOException {
		// The version is 8 bytes, decoded as ISO-8859-1 so that each byte becomes exactly one
		// char.
		final byte[] bytes = new byte[8];
		stream.readFully(bytes);
		block.version = new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
		// Fields are read in the order they are stored: heights before widths, each an unsigned
		// 16-bit value.
		block.sensorHeight = stream.readUnsignedShort();
		block.sensorWidth = stream.readUnsignedShort();
		block.imageHeight = stream.readUnsignedShort();
		block.imageWidth = stream.readUnsignedShort();
		block.dataSize = stream.readUnsignedByte();
		block.pixelSize = stream.readUnsignedByte();
		block.storageMethod = stream.readUnsignedByte();
		// The 3 bytes between the storage method and the Bayer pattern are skipped, so the pattern
		// is read at its offset.
		stream.skipBytes(3);
		block.bayerPattern = stream.readUnsignedShort();
	}

	/// The size of the sensor data, in pixels.
	public Dimension getSize() {
		// Dimension takes the width first, the reverse of the order in which the fields are read.
		return new Dimension(sensorWidth, sensorHeight);
	}

	public Dimension getImageSize() {
		return new Dimension(imageWidth, imageHeight);
	}

	/// The bits of each stored sample.
	public int getBits() {
		return dataSize;
	}

	public int getPixelSize() {
		return pixelSize;
	}

	public int getStorageMethod() {
		return storageMethod;
	}

	public int getBayerPattern() {
		return bayerPattern;
	}

	public String getVersion() {
		return version;
	}
}
