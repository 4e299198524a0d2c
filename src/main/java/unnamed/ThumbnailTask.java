package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * Scales an image down into a box as the mode says. Run by {@link ImageExecutor}.
 */
public final class ThumbnailTask implements Callable<BufferedImage> {

	private final BufferedImage src;
	private final ScaleMode mode;
	private final int width;
	private final int height;
	private final BufferedImageOp[] ops;

	public ThumbnailTask(final BufferedImage src, final ScaleMode mode, final int width, final int height, final BufferedImageOp[] ops) {
		this.src = src;
		this.mode = mode;
		this.width = width;
		this.height = height;
		this.ops = ops;
	}

	@Override
	public BufferedImage call() throws Exception {
		return ImageFilters.resize(src, mode, ScaleMethod.AUTOMATIC, width, height, ops);
	}
}
