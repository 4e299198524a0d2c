package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Reads the pixels of a PGM image: one grey sample a pixel, up to the maximum value. */
public class GrayMapDecoder extends PnmHeader {
	private final int maxValue;

	public GrayMapDecoder(int width, int height, boolean raw, int maxValue) {
		super(width, height, raw);
		this.maxValue = maxValue;
	}

	public String getFormatName() {
		return "PGM";
	}

	public String getDescription() {
		return "PGM";
	}

	public Token getDataType() {
		return Token.CODE_A;
	}

	public int getMinimumBits() {
		return 8;
	}

	public int getBands() {
		return 1;
	}

	public int getComponentCount() {
		return 1;
	}

	public void reset() {
	}

	/** Scales a sample to 0..255 and makes an opaque grey of it. */
	static int grey(int sample, int maxValue) {
		// Samples are scaled to 8 bits: with maxValue 1023, sample 512 gives 127. A maxValue of
		// 255 skips the multiply.
		int v = maxValue == 255 ? sample : sample * 255 / maxValue;
		// Alpha is 0xFF, and red, green and blue are equal.
		return 0xFF000000 | v << 16 | v << 8 | v;
	}

	static int read(InputStream stream) throws IOException {
		int b = stream.read();
		// End of stream throws rather than letting -1 through as a sample.
		if (b < 0) {
			throw new IOException("");
		}
		return b;
	}

	/** One sample: two bytes, high first, where the maximum value exceeds 255. */
	static int read(InputStream stream, int maxValue) throws IOException {
		int sample = read(stream);
		if (maxValue > 255) {
			// The high byte comes first, so bytes 0x01 and 0x02 give 258.
			sample = sample << 8 | read(stream);
		}
		return sample;
	}

	public int readPixel(HeaderTokenizer tokenizer) throws IOException {
		// In the plain format each sample is a text token.
		return grey(Integer.parseInt(tokenizer.nextToken()), maxValue);
	}

	public int readPixel(InputStream stream) throws IOException {
		return grey(read(stream, maxValue), maxValue);
	}
}
