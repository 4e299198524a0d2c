package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

/**
 * A crop operation: keeps the part of the image inside its insets, of its size. By default the size is the
 * whole image and the insets are empty. The context's level is the rotation that {@link ImageFilterBase} set,
 * in degrees: sizes, insets and rectangles met in the sensor's frame are turned into the rotated image's frame.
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
		context.setImage(image.getSubimage(insets.left, insets.top, size.width, size.height));
	}

	/** The rotation in degrees, from 0 to 270. */
	protected static int levelScale(int level) {
		return ((level % 360) + 360) % 360;
	}

	protected static int getScaleFactor(int level) {
		return levelScale(level);
	}

	/** Insets of the sensor's frame turned clockwise by the rotation. */
	@Nonnull
	protected static Insets scaleInsets(@Nonnull Insets i, int rotation) {
		switch (levelScale(rotation)) {
		case 90:
			return new Insets(i.left, i.bottom, i.right, i.top);
		case 180:
			return new Insets(i.bottom, i.right, i.top, i.left);
		case 270:
			return new Insets(i.right, i.top, i.left, i.bottom);
		default:
			return (Insets) i.clone();
		}
	}

	@Nonnull
	protected static Dimension scaleSize(@Nonnull Dimension size, int rotation) {
		int r = levelScale(rotation);
		return r == 90 || r == 270 ? new Dimension(size.height, size.width) : new Dimension(size);
	}

	/** A rectangle inside a frame of the given size, turned clockwise by the rotation with the frame. */
	@Nonnull
	protected static Rectangle fitRectangle(@Nonnull Rectangle r, @Nonnull Dimension frame, int rotation) {
		switch (levelScale(rotation)) {
		case 90:
			return new Rectangle(frame.height - r.y - r.height, r.x, r.height, r.width);
		case 180:
			return new Rectangle(frame.width - r.x - r.width, frame.height - r.y - r.height, r.width, r.height);
		case 270:
			return new Rectangle(r.y, frame.width - r.x - r.width, r.height, r.width);
		default:
			return new Rectangle(r);
		}
	}
}
