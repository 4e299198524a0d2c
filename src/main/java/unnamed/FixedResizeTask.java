package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

/**
 * Scales an image to a target size as the mode and method say. Run by {@link ImageExecutor}.
 */
public final class FixedResizeTask extends ModeResizeTask {

	public FixedResizeTask(final BufferedImage src, final ScaleMode mode, final ScaleMethod method, final int size, final BufferedImageOp[] ops) {
		// The one size serves as both the width and the height of the target box.
		super(src, mode, method, size, size, ops);
	}
}
