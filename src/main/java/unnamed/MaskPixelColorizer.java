/*
 * Renders a one-channel mask as opaque gray pixels: a zero sample becomes white (255) and every
 * nonzero sample becomes black (0).
 */
package unnamed;

public class MaskPixelColorizer extends ImageRenderer {
	@Override
	public int getChannels() {
		return 1;
	}

	@Override
	public int shade(final int pixels[][][], final int x, final int y, final SizeReport report) {
		int i = 0xff & pixels[0][y][x];
		if (i == 0) {
			i = 255;
		} else {
			i = 0;
		}
		return (255 & 0xff) << 24 | (i & 0xff) << 16 | (i & 0xff) << 8 | (i & 0xff) << 0;
	}
}
