/*
 * Callable that holds a source image, scale mode, method, target width and height and filter ops,
 * and on call hands them all to ImageFilters.resize, returning its image.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * Scales an image into a box as the mode says. Run by {@link ImageExecutor}.
 */
public class ModeResizeTask implements Callable<BufferedImage> {

	private final BufferedImage src;
	private final ScaleMode mode;
	private final ScaleMethod method;
	private final int width;
	private final int height;
	private final BufferedImageOp[] ops;

	public ModeResizeTask(final BufferedImage src, final ScaleMode mode, final ScaleMethod method, final int width, final int height, final BufferedImageOp[] ops) {
		this.src = src;
		this.mode = mode;
		this.method = method;
		this.width = width;
		this.height = height;
		this.ops = ops;
	}

	@Override
	public BufferedImage call() throws Exception {
		// The resize runs on whichever thread invokes call, and any exception it throws propagates
		// out of call.
		return ImageFilters.resize(src, mode, method, width, height, ops);
	}
}
