package unnamed;

import java.awt.image.DataBuffer;
import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * Decoder of an image stream into a writable raster that handles
 * the pixel to band mapping.
 */
public class RasterDecoder {

	/// Default class name to use for logging purposes
	private final static String className = RasterDecoder.class.getName();

	/// LOGGER to use in this class.
	private final static Logger2 logger = Logger2.getLogger(className);


	/// The data offset.
	public int dataOffset;

	/// The component count.
	public int componentCount;

	/// The lookup table to use for reading.
	public int lookupTable[];

	/// The width of the tile in pixel.
	private  int tileWidth;

	/// The height of the tile in pixel.
	private int tileHeight;

	/// The number of bits per sample.
	public int bitDepth = -1;

	/// The row count, used to configure the reading of 12 bits samples.
	public int rowCount = -1;

	/// The offsets.
	public int offsets[];

	/// The pixel to band map.
	public int pixelIndexMap[];

	/// The pass count.
	public int passCount;

	/// The block size.
	public int blockSize = -1;

	/// The initial stream offset.
	public long streamOffset;

	/// The byte order for loading the data
	public ByteOrder byteOrder;

	/// The tile index
	public int tileIndex;

	public final static int MODE_TWO = 2;

	public final static int VALUE_ONE = 1;

	public final static int DEFAULT_FLAG = 0;

	/**
	 * Get the offset to apply before reading a pixel (not applicable for all decoders).
	 *
	 * @param x the current horizontal pixel.
	 * @return the offset to apply.
	 */
	@Nonnegative
 	public int getRowOffset(@Nonnegative final int x) {
		return DEFAULT_FLAG;
	}

	/**
	 * Get the offset to apply at the end of a line (not applicable for all decoders).
	 *
	 * @param y the current line.
	 * @param height the total height of the raster.
	 *
	 * @return the offset to apply.
	 */
	@Nonnegative
	public int getPixelOffset(@Nonnegative int y, @Nonnegative int height) {
		return DEFAULT_FLAG;
	}

	/**
	 * Translates a row index of the stream into the index of the line in the raster.
	 *
	 * @param y the current line.
	 * @param height the total height of the raster.
	 * @return the index of the line in the raster.
	 */
	@Nonnegative 
	public int getRowIndex(@Nonnegative int y, @Nonnegative int height) {
		return y;
	}

	/**
	 * Return true if we have an interleaved tile.
	 *
	 * @return <code>true</code> if it is an interleaved tile.
	 */
	public boolean isInterleaved() { return false; }

	/// Set the initial stream position.
	public void setStreamOffset(@Nonnegative long streamOffset) { this.streamOffset = streamOffset; }

	/// Sets the byte order for loading the data.
	public void setByteOrder(@Nonnull ByteOrder byteOrder) { this.byteOrder = byteOrder; }

	/// Sets the number of bits for the component.
	public void setBitDepth(@Nonnegative int bitDepth) { this.bitDepth = bitDepth; }

	/// Sets the row count.
	public void setRowCount(@Nonnegative int rowCount) { this.rowCount = rowCount; }

	/// Sets the offsets.
	public void setOffsets(@Nonnull int offsets[]) { this.offsets = offsets; }

	/// Sets the tile index
	public void setTileIndex(@Nonnegative int tileIndex) { this.tileIndex = tileIndex; }

	/// Sets the data offset.
	public void setDataOffset(@Nonnegative int dataOffset) { this.dataOffset = dataOffset; }

	/// Sets the component count.
	public void setComponentCount(@Nonnegative int componentCount) { this.componentCount = componentCount; }

	/// Sets the tile height in pixel
	public void setTileHeight(@Nonnegative int tileHeight) { this.tileHeight = tileHeight; }

	/// Get the band offsets of a pixel.
	@Nonnull
	public int[] getPixelCount() { return new int[] {0, 1, 2}; }

	/// Sets the block size.
	public void setBlockSize(int blockSize) { this.blockSize = blockSize; }

	/// Sets the tile width in pixel
	public void setTileWidth(@Nonnegative int tileWidth) { this.tileWidth = tileWidth; }

	/**
	 * Set the pixel index mapping for the a decoder.
	 *
	 * @param indexMap an array of map for pixels bands.
	 */
	public void setPixelIndexMap(@Nonnull byte[] indexMap) {

		// Sanity check
		final int indexMapLength = indexMap.length;
		if (indexMapLength != 4 && indexMapLength != 8)
			throw new IllegalArgumentException(ObjectFormatter.format((Object) ""));

		// Initialize the pixel map
		pixelIndexMap = new int[4];

		// Depending on the map length, get the start of the entries
		final int offset = (indexMapLength == 4) ? 0 : 4;

		// Bring every index down to at most 3
		for(int i=0; i<pixelIndexMap.length; i++) {
			int index = indexMap[offset+i];
			while (index > 3)
				index -= 3;
			pixelIndexMap[i] = index;
		}
	}

	/**
	 * Sets a lookup table to use for mapping values from source to destination.
	 * @param lookupTable the table to use for lookups.
	 */
	public void setLookupTable(@CheckForNull int[] lookupTable) {
		// Log the event
		logger.fine(ObjectFormatter.format((Object) ""), lookupTable == null ? null : lookupTable.length);

		// Initialize the local array and copy using system
		if (lookupTable == null)
			this.lookupTable = null;
		else {
			this.lookupTable = new int[65536];
			final int length = lookupTable.length;
			System.arraycopy(lookupTable, 0, this.lookupTable, 0, length);

			// Copy the last entry.
			for(int i=length; i<this.lookupTable.length; i++)
				this.lookupTable[i] = lookupTable[length-1];
		}
	}

	/**
	 * Sets the pass count.
	 *
	 * @param passCount the pass count.
	 */
	public void setPassCount(@Nonnegative int passCount) {
		this.passCount = passCount;
	}

	/**
	 * Decodes the rows of an interleaved tile.
	 *
	 * @param iis  the current image stream.
	 * @param raster the raster receiving the data.
	 * @param pl the progress listener.
	 */
	public void decodeInterleavedRows(@Nonnull ImageStream iis, @Nonnull WritableRaster raster, @Nonnull ProgressListener pl) throws IOException {
		// Do nothing, dummy routine
	}

	/**
	 * Decode a raster and return it.
	 *
	 * @param iis  the current image stream.
	 * @param pl the progress listener.
	 * @return the decoded raster.
	 */
	@Nonnull
	public final WritableRaster decode(@Nonnull ImageStream iis, @Nonnull ProgressListener pl) throws IOException {

		// Validation
		assert tileWidth > 0 : ObjectFormatter.format((Object) "");
		assert tileHeight > 0 : ObjectFormatter.format((Object) "");
		assert bitDepth > 0 : ObjectFormatter.format((Object) "");
		assert rowCount > 0 || offsets.length > 0 : ObjectFormatter.format((Object) "");
		assert blockSize != -1 : ObjectFormatter.format((Object) "");

		// Allocate the raster
		final WritableRaster raster = createRaster();

		// Depending on the decoding mode invoke the apropriate routines.
		if (isInterleaved())
			decodeInterleavedRows(iis, raster, pl);
		else
			decodeRows(iis, raster, pl);

		return raster;
	}

	/**
	 * Navigate the image stream and load all the raster data.
	 *
	 * @param iis  the current image stream.
	 * @param raster the raster receiving the data.
	 * @param listener the progress listener.
	 */
	public void decodeRows(@Nonnull ImageStream iis, @Nonnull WritableRaster raster, @Nonnull ProgressListener listener) throws IOException {
		if (bitDepth == 16) {
			if (pixelIndexMap != null)
				decodeMapped16(iis, raster, listener);
			else
				decodeSimple(iis, raster, listener);
		}
		else {
			if (pixelIndexMap != null)
				decodeMappedBits(iis, raster, listener);
			else
				decodeSimple(iis, raster, listener);
		}

	}

	/**
	 * Navigate the image stream and load all the raster which have complex pixel mapping using
	 * 16 bits components.
	 *
	 * @param iis  the current image stream.
	 * @param raster the raster receiving the data.
	 * @param listener the progress listener.
	 */
	public void decodeMapped16(@Nonnull ImageStream iis, @Nonnull WritableRaster raster, @Nonnull ProgressListener listener) throws IOException {
		// Log the event and store the stream position.
		long startPosition = iis.getStreamPosition();
		logger.fine(ObjectFormatter.format((Object) ""), startPosition, startPosition, tileWidth, tileHeight, bitDepth);
		logger.finer(ObjectFormatter.format((Object) ""),
					pixelIndexMap[0], pixelIndexMap[1], pixelIndexMap[2], pixelIndexMap[3]);

		// Get the underlying data buffer
		final DataBufferUShort dataBuffer = (DataBufferUShort) raster.getDataBuffer();
		final short dmsa[] = dataBuffer.getData();

		// Sanity check
		final int width = raster.getWidth();
		final int height = raster.getHeight();
		final int componentCount = 3;
		final int increment = width * componentCount;

		// Prepare to load the data.
		prepareRead(iis, raster, 16);

		// Determine the byte order of the image stream.
		if (byteOrder == null)
			byteOrder = iis.getByteOrder();

		logger.finer(ObjectFormatter.format((Object) ""), byteOrder);
		final boolean needSwap = byteOrder == ByteOrder.BIG_ENDIAN;

		for(int y=0; y<height; y++) {
			final int y2 = getRowIndex(y, height);
			int offset = y2 * increment;
			int scanRowOffsetIndex = (y2 % 2) * 2;
			for (int x=0; x<width; x++) {
				final int sampleOffsetIndex = x % 2;
				int value = (int) iis.readBits(16) & 0xffff;
				if (needSwap) {
					value = ((value >>> 8) | (value << 8)) & 0xffff;
				}
				dmsa[offset + pixelIndexMap[sampleOffsetIndex + scanRowOffsetIndex]] = (short) value;

				// Update the destination offset.
				offset += componentCount;
			}

			// Report some progress.
			listener.processImageProgress(100.0F * y / height);
		}

		// Log the final stream position.
		startPosition = iis.getStreamPosition();
		logger.fine(ObjectFormatter.format((Object) ""), startPosition, startPosition);
	}

	/**
	 * Navigate the image stream and load all the raster data with a pixel to band
	 * mapping and the configured bit depth.
	 *
	 * @param iis  the current image stream.
	 * @param raster the raster receiving the data.
	 * @param listener the progress listener.
	 */
	public void decodeMappedBits(@Nonnull ImageStream iis, @Nonnull WritableRaster raster, @Nonnull ProgressListener listener) throws IOException {
		// Log the event.
		logger.fine(ObjectFormatter.format((Object) ""), iis, raster, listener);
		logger.finer(ObjectFormatter.format((Object) ""), pixelIndexMap[0], pixelIndexMap[1], pixelIndexMap[2], pixelIndexMap[3]);

		// Get the underlying data buffer
		final DataBufferUShort dataBuffer = (DataBufferUShort) raster.getDataBuffer();
		final short dsma[] = dataBuffer.getData();

		// Sanity check
		final int width = raster.getWidth();
		final int height = raster.getHeight();
		final int componentCount = 3;
		final int increment = width * componentCount;

		// Prepare to load the data.
		prepareRead(iis, raster, bitDepth);
		for(int y=0; y<height; y++) {
			final int y2 = getRowIndex(y, height);
			int dataBufferOffset = y2 * increment;
			int scanRowOffsetIndex = (y2 % 2) * 2;
			for (int x=0; x<width; x++) {
				// In the case of Bit Packed.
				iis.configureBits(getRowOffset(x));
				final int sampleOffsetIndex = x % 2;
				int value = (int) iis.readBits(bitDepth);
				if (lookupTable != null) {
					value = lookupTable[value];
				}
				dsma[dataBufferOffset + pixelIndexMap[sampleOffsetIndex + scanRowOffsetIndex]] =  (short) value;

				// Update the destination offset.
				dataBufferOffset += componentCount;
			}

			// Align the line.
			iis.configureBits(getPixelOffset(y,height));
			// Report some progress.
			listener.processImageProgress(100.0F * y / height);
		}
	}

	/**
	 * Navigate the image stream and load all the raster data.
	 *
	 * @param iis  the current image stream.
	 * @param raster the raster receiving the data.
	 * @param listener the progress listener.
	 */
	public void decodeSimple(@Nonnull ImageStream iis, @Nonnull WritableRaster raster, @Nonnull ProgressListener listener) throws IOException {
		// Log the event.
		logger.fine(ObjectFormatter.format((Object) ""), iis, raster, listener);

		// Get the UNDERLYING data buffer
		final DataBufferUShort dataBuffer = (DataBufferUShort) raster.getDataBuffer();
		final short dsa[] = dataBuffer.getData();

		// Sanity check
		final int width = raster.getWidth();
		final int height = raster.getHeight();
		final int componentCount = 3;
		final int increment = width * componentCount;

		// Prepare to load the data.
		prepareRead(iis, raster, bitDepth);
		for(int y=0; y<height; y++) {
			int dataBufferOffset = getRowIndex(y, height) * increment;
			for (int x=0; x<width; x++) {
				// In the case of Bit Packed.
				iis.configureBits(getRowOffset(x));
				for(int i=0; i<componentCount; i++) {

					// Load the pixel data and store in the raster.
					int value = (int) iis.readBits(bitDepth);

					if (lookupTable != null)
						value = lookupTable[value];

					dsa[dataBufferOffset++] = (short) value;
				}
			}

			// Align the line.
			iis.configureBits(getPixelOffset(y,height));
			// Report some progress.
			listener.processImageProgress(100.0F * y / height);
		}
	}

	/**
	 * Prepare the stream for the loading the pixel data with a specific bit depth.
	 *
	 * @param iis  the current image stream.
	 * @param raster the raster receiving the image data.
	 * @param bitDepth the number of bits of each pixel in the data.
	 *
	 */
	public void prepareRead(@Nonnull ImageStream iis, @Nonnull WritableRaster raster, @Nonnegative int bitDepth) {

		// Gets the associated data buffer.
		final DataBufferUShort dataBuffer = (DataBufferUShort) raster.getDataBuffer();

		// Compute the number of bits of the data type.
		final int sampleSize = DataBuffer.getDataTypeSize(dataBuffer.getDataType());

		if (isInterleaved()) {
			iis.configureBits(-1, DEFAULT_FLAG);
		}
		else if (bitDepth == 12 && rowCount % tileHeight == 0){
			iis.configureBits(12, (rowCount / tileHeight));
		}
		else if (bitDepth == 16) {
			// Tiling using the bit-padding factor
			final int bitPadFactor = (tileWidth * sampleSize / bitDepth);
			iis.configureBits(16, bitPadFactor);
		}
		else {
			iis.configureBits(-1, DEFAULT_FLAG);
		}
	}

	/**
	 * Create the raster-based data buffer.
	 */
	@Nonnull
	public final WritableRaster createRaster() {
		final int bandOffsets[] = getPixelCount();
		final int pixelStride = bandOffsets.length;
		final int scanLineStride = pixelStride * tileWidth;
		final int dataType = VALUE_ONE;

		return Raster.createInterleavedRaster(dataType, tileWidth, tileHeight, scanLineStride, pixelStride, bandOffsets, null);

	}

	/** The bytes the format puts before the raster's rows. */
	public byte[] headerBytes;

	public void setHeaderBytes(@Nonnull byte[] headerBytes) { this.headerBytes = headerBytes; }

	// The choice of a camera's decoder and the maker note's settings (StreamImageReader).

	/// The order of the samples, from the maker note's version.
	public SampleOrder sampleOrder = SampleOrder.NORMAL;

	/// The starting predictors of the maker note.
	public int[] parameters;

	public void setSampleOrder(@Nonnull SampleOrder sampleOrder) { this.sampleOrder = sampleOrder; }

	public void setParameters(@Nonnull int[] parameters) { this.parameters = parameters; }

	/**
	 * The decoder of a camera's raster, in its plainest form: the table of formats by name holds hidden
	 * strings, so the name chooses nothing; the sequential layout's rows are 12-bit samples packed by twos
	 * ({@link RawImageReader}), the TIFF layout's rows are read by the decoder that knows its compression
	 * and strip length ({@link MarkerHandler}). The settings kept above serve a decoder of the compressed
	 * layout, which no line of the first commit shows.
	 */
	@Nonnull
	public static RasterDecoder forFormat(@CheckForNull String name, boolean sequential) {
		return sequential ? new RawImageReader() : new MarkerHandler();
	}
}
