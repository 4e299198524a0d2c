package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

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
		context = listener;
		decode(new ImageInputStreamBase(iis), raster, listener);
	}

	/// Decodes the stream's samples into the raster.
	public void decode(ImageStream iis, WritableRaster raster, ProgressListener listener) throws IOException {
		decodeRaster(iis, raster, listener);
	}

	/// Reads the samples uncoded, 16 bits each, row by row, the bands of a pixel in turn.
	protected void decodeRaster(ImageStream iis, WritableRaster raster, ProgressListener listener) throws IOException {
		for (int y = 0; y < raster.getHeight(); y++) {
			for (int x = 0; x < raster.getWidth(); x++) {
				for (int band = 0; band < raster.getNumBands(); band++) {
					raster.setSample(x, y, band, iis.readUnsignedShort());
				}
			}
			listener.processImageProgress((100.0f * y) / raster.getHeight());
		}
	}
}
