package unnamed;

import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

import javax.imageio.stream.ImageInputStream;

/**
 * Reads the pixels of an image from a stream into a raster.
 */
public abstract class RasterReaderBase {

	/// The listener of the read in progress, set when a read starts.
	protected ProgressListener context;

	/// Reads the image of the given index into the raster, telling the listener of its progress.
	public void readRaster(ImageInputStream iis, WritableRaster raster, ProgressListener listener, int index)
			throws IOException {
		// Set before decoding, so code that reads the field during the decode sees this read's
		// listener.
		context = listener;
		// Wraps the image stream so the decoders read through ImageStream methods.
		decode(new ImageInputStreamBase(iis), raster, listener);
	}

	/// Decodes the stream's samples into the raster.
	public void decode(ImageStream iis, WritableRaster raster, ProgressListener listener) throws IOException {
		decodeRaster(iis, raster, listener);
	}

	/// Reads the samples uncoded, of the set bits each (16 by default), row by row, the bands of a pixel in turn.
	protected void decodeRaster(ImageStream iis, WritableRaster raster, ProgressListener listener) throws IOException {
		for (int y = 0; y < raster.getHeight(); y++) {
			for (int x = 0; x < raster.getWidth(); x++) {
				for (int band = 0; band < raster.getNumBands(); band++) {
					raster.setSample(x, y, band, readSample(iis));
				}
			}
			// Reported after each row, from 0 up to below 100: a height of 4 gives 0, 25, 50, 75.
			listener.processImageProgress((100.0f * y) / raster.getHeight());
		}
	}

	/* The raster's layout, set before a {@link #read}. */

	protected int width;

	protected int height;

	/**
	 * 16 reads two whole bytes per sample; any other count reads packed bits.
	 */
	protected int bits = 16;

	@CheckForNull
	protected ByteOrder byteOrder;

	protected int scanlineStride;

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setBits(int bits) {
		this.bits = bits;
	}

	public void setByteOrder(@CheckForNull ByteOrder byteOrder) {
		this.byteOrder = byteOrder;
	}

	/// Kept as given; the rows are read one after the other.
	public void setScanlineStride(int scanlineStride) {
		this.scanlineStride = scanlineStride;
	}

	/// Reads a raster of the set size from the stream's place: one band, the sensor's samples as they lie.
	@Nonnull
	public WritableRaster read(@Nonnull ImageStream iis, @Nonnull ProgressListener listener) throws IOException {
		// One band of unsigned shorts, sized by the width and height set beforehand.
		final WritableRaster raster = Raster.createBandedRaster(DataBuffer.TYPE_USHORT, width, height, 1, null);
		// Null leaves the stream's own byte order in place.
		if (byteOrder != null) {
			iis.setByteOrder(byteOrder);
		}
		context = listener;
		decode(iis, raster, listener);
		return raster;
	}

	/// A sample of the set bits: two bytes in the stream's byte order, else packed bits, the first bits first.
	protected int readSample(@Nonnull ImageStream iis) throws IOException {
		// Bit reads are used only when the width is not 16, such as 12 bits per sample.
		return bits == 16 ? iis.readUnsignedShort() : (int) iis.readBits(bits);
	}
}
