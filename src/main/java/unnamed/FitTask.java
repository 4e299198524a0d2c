package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * Scales an image into a box, keeping its proportions, with the automatic method. Run by {@link ImageExecutor}.
 */
public final class FitTask implements Callable<BufferedImage> {

	private final BufferedImage src;
	private final int width;
	private final int height;
	private final BufferedImageOp[] ops;

	public FitTask(final BufferedImage src, final int width, final int height, final BufferedImageOp[] ops) {
		this.src = src;
		this.width = width;
		this.height = height;
		this.ops = ops;
	}

	@Override
	public BufferedImage call() throws Exception {
		return ImageFilters.resize(src, ScaleMode.standard, ScaleMethod.AUTOMATIC, width, height, ops);
	}
}
