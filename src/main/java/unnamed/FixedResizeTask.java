package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * Scales an image to a target size as the mode and method say. Run by {@link ImageExecutor}.
 */
public final class FixedResizeTask implements Callable<BufferedImage> {

	private final BufferedImage src;
	private final ScaleMode mode;
	private final ScaleMethod method;
	private final int size;
	private final BufferedImageOp[] ops;

	public FixedResizeTask(final BufferedImage src, final ScaleMode mode, final ScaleMethod method, final int size, final BufferedImageOp[] ops) {
		this.src = src;
		this.mode = mode;
		this.method = method;
		this.size = size;
		this.ops = ops;
	}

	@Override
	public BufferedImage call() throws Exception {
		return ImageFilters.resize(src, mode, method, size, size, ops);
	}
}
