package unnamed;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * Surrounds an image with a border of a colour given as ARGB: an {@link ImageFilterTask} with that colour.
 * Run by {@link ImageExecutor}.
 */
public final class PadTask implements Callable<BufferedImage> {

	private final ImageFilterTask task;

	public PadTask(final BufferedImage src, final int size, final int color, final BufferedImageOp[] ops) {
		// true keeps the colour's alpha byte, so 0x80FF0000 gives a half-transparent red border,
		// not an opaque one.
		task = new ImageFilterTask(src, size, new Color(color, true), ops);
	}

	@Override
	public BufferedImage call() throws Exception {
		return task.call();
	}
}
