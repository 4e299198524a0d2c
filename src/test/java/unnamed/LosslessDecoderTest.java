package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.Raster;
import java.awt.image.WritableRaster;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class LosslessDecoderTest {

	private static WritableRaster decode(int... coded) throws Exception {
		// Seven zero bytes come before the coded bytes, which the decoder reads after them.
		byte[] data = new byte[7 + coded.length];
		for (int i = 0; i < coded.length; i++) {
			data[7 + i] = (byte) coded[i];
		}
		// Type 1 is 16-bit unsigned. The raster is two pixels in one row, three interleaved bands
		// each, so one decoded pixel fills six samples.
		WritableRaster raster = Raster.createInterleavedRaster(1, 2, 1, 6, 3, new int[] {0, 1, 2}, null);
		ImageStream iis = new ImageInputStreamBase(new MemoryCacheImageInputStream(new java.io.ByteArrayInputStream(data)));
		new LosslessDecoder().decompress(iis, raster, new ProgressListener() {
			public void processImageProgress(float done) { }
			public java.awt.image.BufferedImage getImage(int i) { return null; }
		});
		return raster;
	}

	/** Each sample is the prediction plus its code, put in the band of its colour; a sample past 12 bits is refused. */
	@Test
	void decodesTheSamplesIntoTheirColourBands() throws Exception {
		WritableRaster raster = decode(0x70, 0x70); // sign 0, count 3, length 0, four zero bits: a 3
		assertEquals(3, raster.getSample(0, 0, 0));
		// The second sample goes to band 1 of the second pixel, not band 0, so the band follows
		// the sample's position.
		assertEquals(3, raster.getSample(1, 0, 1));
		assertThrows(java.io.IOException.class, () -> decode(0xF0, 0x70)); // a negative sign makes it -1
	}
}
