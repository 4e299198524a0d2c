package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

/**
 * A crop operation: keeps the part of the image inside its insets, of its size. By default the size is the
 * whole image and the insets are empty.
 */
public abstract class BorderLayoutBase extends Extractor {

	@Nonnull
	public Dimension getPreferredSize(@Nonnull Context context) {
		return new Dimension(context.getImage().getWidth(), context.getImage().getHeight());
	}

	@Nonnull
	public Insets getInsets(@Nonnull Context context) {
		return new Insets(0, 0, 0, 0);
	}

	@Override
	public void runStep(@Nonnull Context context) throws Exception {
		Insets insets = getInsets(context);
		Dimension size = getPreferredSize(context);
		BufferedImage image = context.getImage();
		// getSubimage shares its pixels with the image and throws RasterFormatException when the
		// rectangle leaves it.
		context.setImage(image.getSubimage(insets.left, insets.top, size.width, size.height));
	}

	/// The context's level is the rotation (degrees) that the rotation step set: the quarter turns, 0 to 3,
	/// that turn the sensor's frame into the image's.
	protected static int levelScale(int level) {
		// The second modulo keeps negative levels in 0 to 3: -90 gives (-1 % 4 + 4) % 4 = 3.
		return ((level / 90) % 4 + 4) % 4;
	}

	protected static int getScaleFactor(int level) {
		return levelScale(level);
	}

	/// The insets turned clockwise by the quarter turns: the left edge goes to the top.
	@Nonnull
	protected static Insets scaleInsets(@Nonnull Insets insets, int turns) {
		Insets r = (Insets) insets.clone();
		for (int i = 0; i < turns; i++)
			r = new Insets(r.left, r.bottom, r.right, r.top);
		return r;
	}

	/// The size turned by the quarter turns.
	@Nonnull
	protected static Dimension scaleSize(@Nonnull Dimension size, int turns) {
		// Odd turns swap width and height; a new Dimension is returned either way.
		return turns % 2 == 0 ? new Dimension(size) : new Dimension(size.height, size.width);
	}

	/// A rectangle of a frame of the given size, turned clockwise with the frame by the quarter turns.
	@Nonnull
	protected static Rectangle fitRectangle(@Nonnull Rectangle rect, @Nonnull Dimension size, int turns) {
		Rectangle r = new Rectangle(rect);
		int height = size.height, width = size.width;
		for (int i = 0; i < turns; i++) {
			// In a 4 wide, 3 high frame, x 1, y 0, width 2, height 1 becomes x 2, y 1, width 1,
			// height 2.
			r = new Rectangle(height - r.y - r.height, r.x, r.height, r.width);
			// The frame's sides swap after each turn, so the next turn uses the turned height.
			int w = width;
			width = height;
			height = w;
		}
		return r;
	}
}
