// Stand-in for JAI (javax.media.jai, not served): the two statistics operations the program calls.
package javax.media.jai;

import java.awt.RenderingHints;
import java.awt.image.renderable.ParameterBlock;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;

public final class JAI {

	private JAI() {
	}

	/**
	 * Runs a statistics operation over the block's source image: "histogram" (parameters ROI, x period,
	 * y period, bins, low values, high values) or "mean" (ROI, x period, y period). The operation is told
	 * by the block's parameters, as its name may be blank here.
	 */
	public static RenderedOp create(String name, ParameterBlock block, RenderingHints hints) {
		// Works out the statistic at once and ignores the hints. In JAI the work waits until a
		// property or pixel is asked for.
		RenderedImage image = block.getRenderedSource(0);
		ROI roi = (ROI) block.getObjectParameter(0);
		int xPeriod = block.getNumParameters() > 1 ? block.getIntParameter(1) : 1;
		int yPeriod = block.getNumParameters() > 2 ? block.getIntParameter(2) : 1;
		Raster raster = image.getData();
		int bands = raster.getNumBands();
		boolean histogram = block.getNumParameters() > 3;
		int[] numBins = histogram ? (int[]) block.getObjectParameter(3) : null;
		double low = histogram ? ((double[]) block.getObjectParameter(4))[0] : 0;
		double high = histogram ? ((double[]) block.getObjectParameter(5))[0] : 256;
		int[][] bins = new int[bands][];
		for (int b = 0; b < bands; b++)
			bins[b] = new int[numBins == null || numBins.length == 0 ? 256 : numBins[Math.min(b, numBins.length - 1)]];
		double[] sums = new double[bands];
		long count = 0;
		for (int y = raster.getMinY(); y < raster.getMinY() + raster.getHeight(); y += yPeriod) {
			for (int x = raster.getMinX(); x < raster.getMinX() + raster.getWidth(); x += xPeriod) {
				if (roi != null && !roi.contains(x, y))
					continue;
				count++;
				for (int b = 0; b < bands; b++) {
					double v = raster.getSampleDouble(x, y, b);
					sums[b] += v;
					int bin = (int) ((v - low) * bins[b].length / (high - low));
					if (bin >= 0 && bin < bins[b].length)
						bins[b][bin]++;
				}
			}
		}
		if (histogram)
			return new RenderedOp(new Histogram(bins, low, high));
		for (int b = 0; b < bands; b++)
			sums[b] /= count;
		return new RenderedOp(sums);
	}
}
