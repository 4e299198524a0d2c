/*
 * Parses a fixed header from an ImageStream into fields exposed by getters: a 48-byte title, 16
 * raw header bytes, a 4-byte name, 16 palette bytes and then sixteen ints. When the parsed
 * dataSize is positive it also builds an ImageGeometry from metadata read at the stream start,
 * then restores the stream position so reading can continue after the header. Before read runs,
 * the getters return zero or null, except headerBytes and palette, which are zero-filled arrays.
 * Those arrays are returned as the fields themselves.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;

public class ImageLayout {

	private byte[] headerBytes = new byte[16];
	private int stride;
	private int version;
	private int dataSize;
	private int numberOfSegments;
	private int count;
	private int compression;
	private int height;
	private int rowCount;
	private int width;
	private int columns;
	private int reserved;
	private int length;
	private int planes;
	private int bitsPerPixel;
	private int marker;
	private int flags;
	private String title;
	private String name;
	private byte[] palette;
	private ImageGeometry geometry;

	public ImageLayout() {
		this.palette = new byte[16];
	}

	/**
	 * Reads 48+16+4+16+64 = 148 bytes in this exact order. The strings are built with the platform
	 * charset.
	 */
	public void read(ImageStream stream, int dataSize, ByteOrder byteOrder) throws IOException {
		byte[] titleBuf = new byte[48];
		stream.readFully(titleBuf);
		this.title = new String(titleBuf);

		stream.readFully(headerBytes);

		byte[] nameBuffer = new byte[4];
		stream.readFully(nameBuffer);
		this.name = new String(nameBuffer);

		stream.readFully(palette);
		this.stride = stream.readInt();
		this.version = stream.readInt();
		this.dataSize = stream.readInt();
		this.numberOfSegments = stream.readInt();
		this.count = stream.readInt();
		this.compression = stream.readInt();

		this.height = stream.readInt();
		this.rowCount = stream.readInt();
		this.width = stream.readInt();
		this.columns = stream.readInt();
		this.reserved = stream.readInt();
		this.length = stream.readInt();
		this.planes = stream.readInt();
		this.bitsPerPixel = stream.readInt();
		this.marker = stream.readInt();
		this.flags = stream.readInt();

		if (this.dataSize > 0) {
			this.geometry = new ImageGeometry();
			// readMetadata starts at offset 0, so without saving and restoring the position, later
			// reads would continue from wherever the metadata ended.
			long offsetBackup = stream.getPosition();

			stream.seek(0L);

			// Uses the dataSize and numberOfSegments just parsed from the stream, not the method's
			// dataSize argument.
			geometry.readMetadata(stream, this.dataSize, this.numberOfSegments);
			stream.seek(offsetBackup);
		}
	}

	public String getName() {
		return name;
	}

	public byte[] getPalette() {
		return palette;
	}

	public int getStride() {
		return stride;
	}

	public int getVersion() {
		return version;
	}

	public int getDataSize() {
		return dataSize;
	}

	public int getNumberOfSegments() {
		return numberOfSegments;
	}

	public int getCount() {
		return count;
	}

	public int getCompression() {
		return compression;
	}

	public int getHeight() {
		return height;
	}

	public int getRowCount() {
		return rowCount;
	}

	public int getWidth() {
		return width;
	}

	public int getColumns() {
		return columns;
	}

	public int getReserved() {
		return reserved;
	}

	public int getLength() {
		return length;
	}

	public int getPlanes() {
		return planes;
	}

	public int getBitsPerPixel() {
		return bitsPerPixel;
	}

	public int getMarker() {
		return marker;
	}

	public int getFlags() {
		return flags;
	}

	public String getTitle() {
		return title;
	}

	public byte[] getHeaderBytes() {
		return headerBytes;
	}

	public ImageGeometry getIndex() {
		return geometry;
	}

	public int getDataOffset() {
		// Adds 12 to stride; for example, a stride of 100 gives 112.
		return stride + 12;
	}
}
