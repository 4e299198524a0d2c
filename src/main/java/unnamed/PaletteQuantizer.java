package unnamed;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Makes the palette of an image that has few enough colours. */
public class PaletteQuantizer {
	/** The image's colours (alpha dropped), or null when it has more than max. */
	public ColorPalette createPalette(BufferedImage image, int max) {
		Set<Integer> rgbs = new HashSet<Integer>();
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				// Alpha is dropped, so colours that differ only in alpha share one entry.
				rgbs.add(0xFFFFFF & image.getRGB(x, y));
				// Stops at the first colour over max, without scanning the rest.
				if (rgbs.size() > max) {
					return null;
				}
			}
		}
		int[] colors = new int[rgbs.size()];
		int i = 0;
		for (int rgb : rgbs) {
			colors[i++] = rgb;
		}
		// Sorted, so the palette order does not follow the set's hash order.
		Arrays.sort(colors);
		return new ColorPalette(colors);
	}

	/**
	 * Returns its argument unchanged.
	 */
	public static String decode(String s) {
		return s;
	}
}
