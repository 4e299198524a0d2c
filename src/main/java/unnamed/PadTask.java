package unnamed;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * Surrounds an image with a border of a colour given as ARGB. Run by {@link ImageExecutor}.
 */
public final class PadTask implements Callable<BufferedImage> {

	private final BufferedImage src;
	private final int size;
	private final int color;
	private final BufferedImageOp[] ops;

	public PadTask(final BufferedImage src, final int size, final int color, final BufferedImageOp[] ops) {
		this.src = src;
		this.size = size;
		this.color = color;
		this.ops = ops;
	}

	@Override
	public BufferedImage call() throws Exception {
		return ImageFilters.apply(src, size, new Color(color, true), ops);
	}
}
