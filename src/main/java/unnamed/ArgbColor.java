/*
 * Wraps a packed 32-bit ARGB int and splits it into four 0–255 channel fields; equality and hash
 * depend only on the packed value.
 */
package unnamed;

public class ArgbColor {
	public final int blueComponent;
	public final int value;
	public int flags = 0;
	public final int greenComponent;
	public final int redComponent;
	public final int alphaComponent;

	public boolean equals(final Object other) {
		final ArgbColor that = (ArgbColor) other;
		return that.value == value;
	}

	public ArgbColor(final int aRGB) {
		this.value = aRGB;
		// Each channel is shifted down and masked to 8 bits, so 0x80FF0000 gives alpha 128 and red
		// 255.
		this.alphaComponent = (aRGB >> 24) & 0xff;
		this.redComponent = (aRGB >> 16) & 0xff;
		this.greenComponent = (aRGB >> 8) & 0xff;
		this.blueComponent = (aRGB >> 0) & 0xff;
	}

	public int hashCode() {
		return value;
	}
}
