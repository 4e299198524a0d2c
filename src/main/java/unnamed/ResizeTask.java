package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

/**
 * Scales an image into a box, keeping its proportions. Run by {@link ImageExecutor}.
 */
public final class ResizeTask extends ModeResizeTask {

	public ResizeTask(final BufferedImage src, final ScaleMethod method, final int width, final int height, final BufferedImageOp[] ops) {
		// The scale mode is always standard; width and height bound the box.
		super(src, ScaleMode.standard, method, width, height, ops);
	}
}
