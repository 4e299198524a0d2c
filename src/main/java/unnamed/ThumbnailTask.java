package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

/**
 * Scales an image down into a box as the mode says. Run by {@link ImageExecutor}.
 */
public final class ThumbnailTask extends ModeResizeTask {

	public ThumbnailTask(final BufferedImage src, final ScaleMode mode, final int width, final int height, final BufferedImageOp[] ops) {
		// The scale method is always AUTOMATIC; callers choose only the mode and the box.
		super(src, mode, ScaleMethod.AUTOMATIC, width, height, ops);
	}
}
