package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

/**
 * Scales an image to a target size as the mode says. Run by {@link ImageExecutor}.
 */
public final class ModeApplyTask extends ModeResizeTask {

	public ModeApplyTask(final BufferedImage src, final ScaleMode mode, final int size, final BufferedImageOp[] ops) {
		// size is both the target width and the target height; the scale method is always
		// automatic.
		super(src, mode, ScaleMethod.AUTOMATIC, size, size, ops);
	}
}
