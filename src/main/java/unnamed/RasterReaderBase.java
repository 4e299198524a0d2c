package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

/**
 * Reads the pixels of an image from a stream into a raster.
 */
public abstract class RasterReaderBase {

	/// Reads the image of the given index into the raster, telling the listener of its progress.
	public abstract void readRaster(ImageInputStream iis, WritableRaster raster, ProgressListener listener, int index)
			throws IOException;
}
