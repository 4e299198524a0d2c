/*
 * Holds one source image and an array of image operations until an executor invokes call(), which
 * returns whatever ImageFilters.apply produces from the two.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * Applies operations to an image. Run by {@link ImageExecutor}.
 */
public final class ApplyTask implements Callable<BufferedImage> {

	private final BufferedImage src;
	private final BufferedImageOp[] ops;

	public ApplyTask(final BufferedImage src, final BufferedImageOp[] ops) {
		this.src = src;
		this.ops = ops;
	}

	@Override
	public BufferedImage call() throws Exception {
		return ImageFilters.apply(src, ops);
	}
}
