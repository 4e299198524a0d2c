/*
 * Scales an image to a target size, keeping its aspect ratio, then runs optional filters such as a
 * light sharpening.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;

/**
 * Scales images.
 */
public class ImageScaler {

	/** A light sharpening after scaling down. */
	public static final ConvolveOp sharpen = new ConvolveOp(new Kernel(3, 3,
			new float[] {0f, -0.1f, 0f, -0.1f, 1.4f, -0.1f, 0f, -0.1f, 0f}), ConvolveOp.EDGE_NO_OP, null);

	/** src scaled to width x height as mode says, drawn with hints, then passed through ops. */
	public static BufferedImage scale(BufferedImage src, RenderHints hints, ScaleMode mode, int width, int height,
			BufferedImageOp... ops) {
		// Only the target of the longer side is kept; the other side follows the aspect ratio.
		// Example: a 300x400 source with height 200 gives ratio 1.333 and width round(150) = 150.
		float ratio = (float) src.getHeight() / src.getWidth();
		if (src.getWidth() >= src.getHeight())
			height = Math.max(1, Math.round(width * ratio));
		else
			width = Math.max(1, Math.round(height / ratio));
		// Sources that are not opaque get an ARGB target so that their alpha survives.
		int type = src.getTransparency() == BufferedImage.OPAQUE ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB;
		BufferedImage out = new BufferedImage(width, height, type);
		Graphics2D g = out.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, hints.hint);
		g.drawImage(src, 0, 0, width, height, null);
		g.dispose();
		for (BufferedImageOp op : ops) {
			// Each op writes into a new compatible image, and that image feeds the next op in the
			// order given.
			BufferedImage next = op.createCompatibleDestImage(out, null);
			out = op.filter(out, next);
		}
		return out;
	}
}
