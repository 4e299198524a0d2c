/*
 * Packages one crop as a Callable so an executor can run it; the constructor only stores its
 * arguments, and call passes them unchanged to ImageFilters.crop, which returns the image.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * Cuts a rectangle out of an image. Run by {@link ImageExecutor}.
 */
public final class CropTask implements Callable<BufferedImage> {

	private final BufferedImage src;
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final BufferedImageOp[] ops;

	public CropTask(final BufferedImage src, final int x, final int y, final int width, final int height, final BufferedImageOp[] ops) {
		this.src = src;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.ops = ops;
	}

	@Override
	public BufferedImage call() throws Exception {
		// Any exception thrown by crop propagates out of call to its caller.
		return ImageFilters.crop(src, x, y, width, height, ops);
	}
}
