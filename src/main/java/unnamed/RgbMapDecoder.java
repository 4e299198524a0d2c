/*
 * Reads one PPM pixel at a time, either as three decimal tokens or as three samples from the
 * binary stream, and packs it into an opaque ARGB int.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Reads the pixels of a PPM image: red, green and blue samples, up to the maximum value. */
public class RgbMapDecoder extends PnmHeader {
	private final int maxValue;

	public RgbMapDecoder(int width, int height, boolean raw, int maxValue) {
		super(width, height, raw);
		this.maxValue = maxValue;
	}

	public String getFormatName() {
		return "PPM";
	}

	public String getDescription() {
		return "PPM";
	}

	public Token getDataType() {
		return Token.CODE_B;
	}

	public int getMinimumBits() {
		return 24;
	}

	public int getBands() {
		return 3;
	}

	public int getComponentCount() {
		return 1;
	}

	public void reset() {
	}

	/**
	 * Each sample is scaled against maxValue by GrayMapDecoder.grey. The masks keep the red byte
	 * of the first result, the green byte of the second and the blue byte of the third, and alpha
	 * is forced to 0xFF.
	 */
	private int rgb(int r, int g, int b) {
		return GrayMapDecoder.grey(r, maxValue) & 0xFF0000 | GrayMapDecoder.grey(g, maxValue) & 0xFF00
				| GrayMapDecoder.grey(b, maxValue) & 0xFF | 0xFF000000;
	}

	public int readPixel(HeaderTokenizer tokenizer) throws IOException {
		// Java evaluates the arguments left to right, so the first token read becomes red.
		return rgb(Integer.parseInt(tokenizer.nextToken()), Integer.parseInt(tokenizer.nextToken()),
				Integer.parseInt(tokenizer.nextToken()));
	}

	public int readPixel(InputStream stream) throws IOException {
		return rgb(GrayMapDecoder.read(stream, maxValue), GrayMapDecoder.read(stream, maxValue), GrayMapDecoder.read(stream, maxValue));
	}
}
