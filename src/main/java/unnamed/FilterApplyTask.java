/*
 * Keeps its inputs until call, which filters the source image and passes that result, with the
 * operations, to ImageFilters.apply as one background job.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * Applies a filter, then operations, to an image. Run by {@link ImageExecutor}.
 */
public final class FilterApplyTask implements Callable<BufferedImage> {

	private final BufferedImage src;
	private final FilterType filter;
	private final BufferedImageOp[] ops;

	public FilterApplyTask(final BufferedImage src, final FilterType filter, final BufferedImageOp[] ops) {
		this.src = src;
		this.filter = filter;
		this.ops = ops;
	}

	@Override
	public BufferedImage call() throws Exception {
		// The filter must run first, because the operations act on its output and not on the
		// original image.
		return ImageFilters.apply(filter.filter(src), ops);
	}
}
