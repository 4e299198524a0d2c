/*
 * Holds an image, scale options, a tile count and filter operations, so that
 * ImageFilters.applyFilters can run later through the Callable interface.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class ImageFilterTask2 implements Callable<BufferedImage>
{
	public final int tileCount;
	public final BufferedImageOp[] filterOps;
	public final ScaleMethod options;
	public final BufferedImage sourceImage;

	@Override
	public BufferedImage call() throws Exception
	{
		// All fields are final and set once, so every call applies the same filters to the same
		// source.
		return ImageFilters.applyFilters(sourceImage, options, tileCount, filterOps);
	}

	public ImageFilterTask2(BufferedImage image, ScaleMethod filterOptions, int tiles, BufferedImageOp[] ops)
	{
		sourceImage = image;
		options = filterOptions;
		tileCount = tiles;
		filterOps = ops;
	}
}
