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
		// Padding must be at least one pixel; anything less throws, with the value as the message.
		if (padding < 1)
			throw new IllegalArgumentException(String.valueOf(padding));
		// Padding 10 on a 100x50 image gives 120x70; alpha is kept when the colour or the source
		// is translucent.
		final BufferedImage result = new BufferedImage(src.getWidth() + 2 * padding, src.getHeight() + 2 * padding,
				color.getAlpha() < 255 || src.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		final Graphics2D g = result.createGraphics();
		g.setColor(color);
		// The whole image is filled first, so the border takes the colour and the source covers
		// the middle.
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
		// The longer side gets targetSize, and the other is scaled and rounded but never below 1:
		// 400x300 to 200 gives 200x150, and 1000x1 to 100 gives 100x1.
		final int width = w >= h ? targetSize : Math.max(1, Math.round((float) targetSize * w / h));
		// A square image gets targetSize on both sides.
		final int height = w >= h ? Math.max(1, Math.round((float) targetSize * h / w)) : targetSize;
		final BufferedImage result = new BufferedImage(width, height,
				src.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		final Graphics2D g = result.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, method.interpolation);
		g.drawImage(src, 0, 0, width, height, null);
		g.dispose();
		return applyOps(result, ops);
	}

	/// Scales the image with the given method into a box: in the standard mode a landscape image takes the
	/// box's width, a portrait one its height, keeping the proportions.
	public static BufferedImage resize(BufferedImage src, ScaleMode mode, ScaleMethod method, int width, int height,
			BufferedImageOp... ops) {
		// A landscape or square image is fitted to the width alone, and a portrait one to the
		// height alone.
		return applyFilters(src, method, src.getWidth() >= src.getHeight() ? width : height, ops);
	}

	/// The given rectangle of the image, as an image of its own.
	public static BufferedImage crop(BufferedImage src, int x, int y, int width, int height, BufferedImageOp... ops) {
		// The raster is compatible with the source, so the crop keeps its pixel layout and colour
		// model.
		final BufferedImage result = new BufferedImage(src.getColorModel(), src.getRaster().createCompatibleWritableRaster(width, height),
				src.isAlphaPremultiplied(), null);
		// getData copies the rectangle; translating it to 0,0 lines it up with the new raster.
		result.setData(src.getData(new java.awt.Rectangle(x, y, width, height)).createTranslatedChild(0, 0));
		return applyOps(result, ops);
	}

	/// The image passed through the operations.
	public static BufferedImage apply(BufferedImage src, BufferedImageOp... ops) {
		return applyOps(src, ops);
	}

	private static BufferedImage applyOps(BufferedImage image, BufferedImageOp... ops) {
		// A null array applies nothing; each op writes to a new image, which feeds the next op.
		if (ops != null)
			for (BufferedImageOp op : ops)
				image = op.filter(image, null);
		return image;
	}
}
