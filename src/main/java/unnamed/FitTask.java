package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

/**
 * Scales an image into a box, keeping its proportions, with the automatic method. Run by {@link ImageExecutor}.
 */
public final class FitTask extends ModeResizeTask {

	public FitTask(final BufferedImage src, final int width, final int height, final BufferedImageOp[] ops) {
		// Fits into width by height, with the standard mode and the automatic method.
		super(src, ScaleMode.standard, ScaleMethod.AUTOMATIC, width, height, ops);
	}
}
