package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

/** Reads an image scaled to fit a box, and turns images by their EXIF orientation. */
public class ImageLoader {

	private Dimension size;

	/** The size of the last image read, before scaling. */
	public Dimension getSize() {
		return size;
	}

	public BufferedImage load(File file, int width, int height, boolean highQuality) throws IOException {
		return readScaled(file, width, height, highQuality);
	}

	/** The image of the file scaled to fit width x height (keeping its aspect); null where no reader knows it. */
	public BufferedImage readScaled(File file, int width, int height, boolean highQuality) throws IOException {
		BufferedImage image = ImageIO.read(file);
		if (image == null)
			return null;
		// size is the full size, taken before scaling. It keeps the previous value when no reader
		// knows the file.
		size = new Dimension(image.getWidth(), image.getHeight());
		// Fits the image inside the box. 4000x3000 into 800x800 gives min(0.2, 0.267) = 0.2, so
		// 800x600.
		double scale = Math.min((double) width / image.getWidth(), (double) height / image.getHeight());
		// An image that already fits is returned as read, never enlarged; a box of zero or less
		// also gives it unscaled.
		if (scale >= 1 || scale <= 0)
			return image;
		// Each side is at least 1 pixel, so a very thin image still gives a valid image.
		int w = Math.max(1, (int) Math.round(image.getWidth() * scale)), h = Math.max(1, (int) Math.round(image.getHeight() * scale));
		// The scaled copy is always opaque RGB, so any alpha is dropped.
		BufferedImage scaled = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = scaled.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, highQuality ? RenderingHints.VALUE_INTERPOLATION_BICUBIC
				: RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(image, 0, 0, w, h, null);
		g.dispose();
		return scaled;
	}

	/** The image as EXIF orientation 1..8 says it is to be shown. */
	public static BufferedImage applyOrientation(BufferedImage image, int orientation) {
		// A null image and values outside 2..8 are returned unchanged.
		if (image == null || orientation <= 1 || orientation > 8)
			return image;
		int w = image.getWidth(), h = image.getHeight();
		// Orientations 5 to 8 turn by a quarter, so the output has width and height swapped.
		boolean swap = orientation > 4;
		AffineTransform t = new AffineTransform();
		switch (orientation) {
		case 2: t.scale(-1, 1); t.translate(-w, 0); break;
		case 3: t.translate(w, h); t.rotate(Math.PI); break;
		case 4: t.scale(1, -1); t.translate(0, -h); break;
		case 5: t.rotate(-Math.PI / 2); t.scale(-1, 1); break;
		case 6: t.translate(h, 0); t.rotate(Math.PI / 2); break;
		case 7: t.scale(-1, 1); t.translate(-h, 0); t.translate(0, w); t.rotate(3 * Math.PI / 2); break;
		case 8: t.translate(0, w); t.rotate(3 * Math.PI / 2); break;
		}
		BufferedImage turned = new BufferedImage(swap ? h : w, swap ? w : h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = turned.createGraphics();
		g.drawImage(image, t, null);
		g.dispose();
		return turned;
	}

	/** The image of the file at its own size. */
	public BufferedImage loadImage(File file) throws IOException {
		BufferedImage image = ImageIO.read(file);
		if (image != null)
			size = new Dimension(image.getWidth(), image.getHeight());
		return image;
	}
}
