package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

/**
 * Scales and pads images, then applies the given operations to the result.
 */
public final class ImageFilters {

	private ImageFilters() {
	}

	/// Scales the image so that its longer side is the target size, keeping its proportions.
	public static BufferedImage apply(BufferedImage src, int targetSize, BufferedImageOp... ops) {
		return applyFilters(src, ScaleMethod.AUTOMATIC, targetSize, ops);
	}

	/// Surrounds the image with a border of the given width and colour.
	public static BufferedImage apply(BufferedImage src, int padding, Color color, BufferedImageOp... ops) {
		if (padding < 1)
			throw new IllegalArgumentException(String.valueOf(padding));
		final BufferedImage result = new BufferedImage(src.getWidth() + 2 * padding, src.getHeight() + 2 * padding,
				color.getAlpha() < 255 || src.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		final Graphics2D g = result.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, result.getWidth(), result.getHeight());
		g.drawImage(src, padding, padding, null);
		g.dispose();
		return applyOps(result, ops);
	}

	/// Scales the image with the given method so that its longer side is the target size.
	public static BufferedImage applyFilters(BufferedImage src, ScaleMethod method, int targetSize, BufferedImageOp... ops) {
		if (targetSize < 1)
			throw new IllegalArgumentException(String.valueOf(targetSize));
		final int w = src.getWidth(), h = src.getHeight();
		final int width = w >= h ? targetSize : Math.max(1, Math.round((float) targetSize * w / h));
		final int height = w >= h ? Math.max(1, Math.round((float) targetSize * h / w)) : targetSize;
		final BufferedImage result = new BufferedImage(width, height,
				src.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		final Graphics2D g = result.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, method.interpolation);
		g.drawImage(src, 0, 0, width, height, null);
		g.dispose();
		return applyOps(result, ops);
	}

	private static BufferedImage applyOps(BufferedImage image, BufferedImageOp... ops) {
		if (ops != null)
			for (BufferedImageOp op : ops)
				image = op.filter(image, null);
		return image;
	}
}
