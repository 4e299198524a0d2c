package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * The handler of a camera model, that {@link ModelTypeResolver#forModel(String)} picks by the model's name: it
 * decompresses the model's raster data into the three bands of a raster.
 */
public class ModelHandler {

	/// The band (red 0, green 1, blue 2) of each sample of a 2x2 colour block, row by row.
	protected int[] offsets = {0, 1, 1, 2};

	/// Sets the stream up for the coded samples: from the next whole byte, bits read from there.
	public void readHeader(@Nonnull ImageStream iis, @Nonnull WritableRaster raster, int bitDepth) throws IOException {
		iis.configureBits(bitDepth, 0);
	}

	/// Decompresses the samples into the raster. A model with no coding of its own stores them
	/// uncoded, 16 bits each, row by row.
	public void decompress(@Nonnull ImageStream iis, @Nonnull WritableRaster raster, @Nonnull ProgressListener listener)
			throws IOException {
		readHeader(iis, raster, 16);
		for (int y = 0; y < raster.getHeight(); y++) {
			for (int x = 0; x < raster.getWidth(); x++) {
				raster.setSample(x, y, offsets[(y % 2) * 2 + x % 2], iis.readUnsignedShort());
			}
			listener.processImageProgress((100.0f * y) / raster.getHeight());
		}
	}
}
