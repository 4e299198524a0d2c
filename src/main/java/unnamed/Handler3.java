package unnamed;

import java.awt.image.WritableRaster;

import javax.annotation.Nonnull;

/**
 * A levels operation: stretches the samples of the image so that the black level of each channel
 * ({@link #getDimensions}, none by default) becomes 0 and the white level ({@link #getMaxValue}), the largest
 * value the sensor gives, becomes the largest value of the image's sample type.
 */
public abstract class Handler3 extends Extractor {

	public abstract double getMaxValue(@Nonnull Context context);

	@Nonnull
	public int[] getDimensions(@Nonnull Context context) {
		return new int[3];
	}

	@Override
	public void runStep(@Nonnull Context context) throws Exception {
		WritableRaster raster = context.getImage().getRaster();
		double white = getMaxValue(context);
		int[] black = getDimensions(context);
		// The largest sample for band 0's bit depth, used for all bands: 8 bits give 255.
		int top = (1 << raster.getSampleModel().getSampleSize(0)) - 1;
		for (int band = 0; band < raster.getNumBands(); band++) {
			// Bands beyond the end of the black array reuse its last entry.
			int b = black[Math.min(band, black.length - 1)];
			// Maps black to 0 and white to top: black 100, white 1123 and top 255 give a scale of
			// 255 / 1023.
			double scale = top / (white - b);
			for (int y = 0; y < raster.getHeight(); y++) {
				for (int x = 0; x < raster.getWidth(); x++) {
					double v = (raster.getSample(x, y, band) - b) * scale;
					// Results are rounded and clamped to 0..top.
					raster.setSample(x, y, band, (int) Math.round(Math.max(0, Math.min(top, v))));
				}
			}
		}
	}
}
