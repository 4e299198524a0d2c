package unnamed;

import java.awt.image.WritableRaster;

import javax.annotation.Nonnull;

/**
 * A colour matrix: three rows of three coefficients that turn the camera's red, green and blue into the output's,
 * each given as an integer times a scale. A table of fewer than nine values converts nothing.
 */
public final class Descriptor3 {

	private final double[] matrix;

	public Descriptor3(@Nonnull int[] values, double scale) {
		matrix = new double[values.length];
		for (int i = 0; i < values.length; i++) {
			matrix[i] = values[i] * scale;
		}
	}

	public void apply(@Nonnull WritableRaster raster) {
		if (matrix.length < 9 || raster.getNumBands() < 3) {
			return;
		}
		// The largest sample value comes from band 0's bit size (8 bits give 255) and caps all
		// three bands.
		int top = (1 << raster.getSampleModel().getSampleSize(0)) - 1;
		double[] in = new double[raster.getNumBands()];
		for (int y = 0; y < raster.getHeight(); y++) {
			for (int x = 0; x < raster.getWidth(); x++) {
				// All three inputs are read before any output is written, so each row uses the
				// original colours.
				raster.getPixel(x, y, in);
				for (int row = 0; row < 3; row++) {
					double v = matrix[row * 3] * in[0] + matrix[row * 3 + 1] * in[1] + matrix[row * 3 + 2] * in[2];
					// Rounded and clamped to 0..top, so results out of range saturate.
					raster.setSample(x, y, row, (int) Math.round(Math.max(0, Math.min(top, v))));
				}
			}
		}
	}
}
