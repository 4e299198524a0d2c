/*
 * Rotates the source image by the stored angle, then runs the rotated image through the given
 * filter ops, so an executor calling call() gets the filtered, turned image.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * Turns an image by a multiple of 90 degrees. Run by {@link ImageExecutor}.
 */
public final class RotateTask implements Callable<BufferedImage> {

	private final BufferedImage src;
	private final int angle;
	private final BufferedImageOp[] ops;

	public RotateTask(final BufferedImage src, final int angle, final BufferedImageOp[] ops) {
		this.src = src;
		this.angle = angle;
		this.ops = ops;
	}

	@Override
	public BufferedImage call() throws Exception {
		// Rotation runs first, so every op works on the turned image rather than on the source.
		return ImageFilters.apply(ImageFilterBase.rotate(src, angle), ops);
	}
}
