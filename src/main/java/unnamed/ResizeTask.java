package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * Scales an image into a box, keeping its proportions. Run by {@link ImageExecutor}.
 */
public final class ResizeTask implements Callable<BufferedImage> {

	private final BufferedImage src;
	private final ScaleMethod method;
	private final int width;
	private final int height;
	private final BufferedImageOp[] ops;

	public ResizeTask(final BufferedImage src, final ScaleMethod method, final int width, final int height, final BufferedImageOp[] ops) {
		this.src = src;
		this.method = method;
		this.width = width;
		this.height = height;
		this.ops = ops;
	}

	@Override
	public BufferedImage call() throws Exception {
		return ImageFilters.resize(src, ScaleMode.standard, method, width, height, ops);
	}
}
