package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * Scales an image to a target size as the mode says. Run by {@link ImageExecutor}.
 */
public final class ModeApplyTask implements Callable<BufferedImage> {

	private final BufferedImage src;
	private final ScaleMode mode;
	private final int size;
	private final BufferedImageOp[] ops;

	public ModeApplyTask(final BufferedImage src, final ScaleMode mode, final int size, final BufferedImageOp[] ops) {
		this.src = src;
		this.mode = mode;
		this.size = size;
		this.ops = ops;
	}

	@Override
	public BufferedImage call() throws Exception {
		return ImageFilters.resize(src, mode, ScaleMethod.AUTOMATIC, size, size, ops);
	}
}
