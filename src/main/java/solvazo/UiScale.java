/*
 * Keeps one shared scale factor, reached through the lazily created getInstance singleton, and
 * derives font sizes and scaled images from it. Each named font size is a fixed multiple of
 * getBaseFontSize, which reads a static label's default font. The int and float helpers return
 * their input unchanged, so the values they give ignore setScale.
 */
package solvazo;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.Border;

import unnamed.ImageScaler;
import unnamed.Indent;
import unnamed.RenderHints;
import unnamed.ScaleMode;

/**
 * Scaling information.
 */
public class UiScale {
	private float scale = 1.0F;
	private static final JLabel sizingLabel = new JLabel(Indent.wrap((Object) ""));
	private static UiScale instance = null;

	public float getBaseFontSize() {
		try {
			if (!SolvaZoMain.isWindows()) {
				// Outside Windows the size is reduced by a further 0.9: a 12-point label font at
				// scale 1.5 gives 16.2 there and 18 on Windows.
				return sizingLabel.getFont().getSize() * this.scale * 0.9F;
			} else {
				return sizingLabel.getFont().getSize() * this.scale;
			}
		} catch (Throwable t) {
			t.printStackTrace();
			return sizingLabel.getFont().getSize() * this.scale;
		}
	}

	/**
	 * Loads image from URL, applies scaling as needed
	 */
	public BufferedImage loadImage(URL url, int imgWidth, float factor) {
		BufferedImage out;

		try {
			// This turns off ImageIO's disk cache for the whole JVM, not just for this read.
			ImageIO.setUseCache(false);
			out = ImageIO.read(url);
			float scaleFactor = 1.0F;
			if (imgWidth > -1) {
				// The ratio of the actual width to the expected one; it stays 1 when imgWidth is
				// -1, so then no resize happens.
				scaleFactor = (float) out.getWidth() / imgWidth;
			}

			if (scaleFactor != 1.0F) {
				// Width times (1 + (scale - 1) * factor), divided by scaleFactor: a 64-pixel image
				// with imgWidth 32, scale 1.5 and factor 1 becomes 64 * 1.5 / 2 = 48 wide. An
				// image already at imgWidth is not resized.
				out = ImageScaler.scale(out, RenderHints.interpolation, ScaleMode.standard, (int) ((float) out.getWidth() * (1.0F + (this.scale - 1.0F) * factor) / scaleFactor), (int) ((float) out.getHeight() * (1.0F + (this.scale - 1.0F) * factor) / scaleFactor), new BufferedImageOp[]{ImageScaler.sharpen});
			}

			return out;
		} catch (Throwable ex) {
			Log.logError("Could not load image resource: " + url, ex);
			return null;
		}
	}

	/**
	 * Sets the scaling factor.
	 *
	 * @param scale Scaling ratio.
	 */
	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getHalfSize() {
		return this.getBaseFontSize() * 0.50F;
	}

	public float getThreeQuarterSize() {
		return this.getBaseFontSize() * 0.75F;
	}

	public BufferedImage loadImage(URL url, int imgWidth) {
		return this.loadImage(url, imgWidth, 1.0F);
	}

	public float getNinetyPercentSize() {
		return this.getBaseFontSize() * 0.9F;
	}

	public float getScale() {
		return this.scale;
	}

	public float getFontSize() {
		return this.getBaseFontSize();
	}

	public float getLargeSize() {
		return this.getBaseFontSize() * 1.2F;
	}

	/** Returns the given value unchanged. */
	public float scaleFloat(float arg) {
		return arg;
	}

	public BufferedImage loadImage(URL url) {
		return this.loadImage(url, -1);
	}

	/** Returns the given value unchanged. */
	public int scaleIntFloat(int arg, float factor) {
		return arg;
	}

	public Border createBorder(int size) {
		return BorderFactory.createEmptyBorder(size, size, size, size);
	}

	public float getExtraLargeSize() {
		return this.getBaseFontSize() * 1.6F;
	}

	public float getDefaultSize() {
		// Outside Windows this compounds with the base size's own 0.9, giving 0.81 times the label
		// font times scale.
		return this.getNinetyPercentSize();
	}

	public float getEightyPercentSize() {
		return this.getBaseFontSize() * 0.8F;
	}

	/** Returns the first value unchanged. */
	public float scaleFloatPair(float arg, float factor) {
		return arg;
	}

	public static UiScale getInstance() {
		if (instance == null) {
			instance = new UiScale();
		}

		return instance;
	}

	public float getLargeFontSize() {
		return this.getBaseFontSize() * 1.4F;
	}

	/** Returns the given value unchanged. */
	public int scaleInt(int arg) {
		return arg;
	}

	public int scale(int arg) {
		return this.scaleInt(arg);
	}

	public int scaleBy(int arg, float factor) {
		return this.scaleIntFloat(arg, factor);
	}

	public float getSmallFontSize() {
		return this.getEightyPercentSize();
	}

	public float getTinyFontSize() {
		return this.getThreeQuarterSize();
	}
}
