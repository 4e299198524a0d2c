/*
 * Decodes tiny Bayer rasters through a shared setup helper. Each sample goes to the band that its
 * position selects in the colour map, and the other bands stay 0. The test covers 16-bit samples
 * in RasterDecoder and 12-bit packed samples in RawImageReader.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class RasterDecoderTest {

	/// Decodes the data as a Bayer raster of the given size and sample bits (colour map red, green, green, blue).
	private static WritableRaster decode(RasterDecoder decoder, int width, int height, int bits, byte[] data, ProgressListener listener)
			throws IOException {
		decoder.setTileWidth(width);
		decoder.setTileHeight(height);
		decoder.setBitDepth(bits);
		decoder.setRowCount(height);
		decoder.setBlockSize(0);
		// A single offset of 0 makes decoding start at the first byte of the data.
		decoder.setOffsets(new int[] { 0 });
		decoder.setPixelIndexMap(new byte[] { 0, 1, 1, 2 });
		return decoder.decode(new ImageInputStreamBase(new MemoryCacheImageInputStream(new ByteArrayInputStream(data))), listener);
	}

	private static ProgressListener listener(final java.util.function.Consumer<Float> progress) {
		return new ProgressListener() {
			public void processImageProgress(float p) {
				progress.accept(p);
			}

			public java.awt.image.BufferedImage getImage(int index) {
				throw new UnsupportedOperationException();
			}
		};
	}

	@Test
	void decodesABayerRasterIntoTheBandsOfItsColourMap() throws Exception {
		final float[] progress = new float[1];
		// Each byte pair is one 16-bit sample, so the samples are 0x101, 0x202, 0x303 and 0x404.
		final WritableRaster raster = decode(new RasterDecoder(), 2, 2, 16, new byte[] { 1, 1, 2, 2, 3, 3, 4, 4 }, listener(p -> progress[0] = p));
		// Positions map to red, green, green and blue, so only one band of each pixel is set.
		assertArrayEquals(new int[] { 0x101, 0, 0 }, raster.getPixel(0, 0, (int[]) null));
		assertArrayEquals(new int[] { 0, 0x202, 0 }, raster.getPixel(1, 0, (int[]) null));
		assertArrayEquals(new int[] { 0, 0x303, 0 }, raster.getPixel(0, 1, (int[]) null));
		assertArrayEquals(new int[] { 0, 0, 0x404 }, raster.getPixel(1, 1, (int[]) null));
		// The last progress reported is 50.
		assertEquals(50f, progress[0]);
	}

	@Test
	void unpacksTwelveBitSamplesOfARawRow() throws Exception {
		// Three bytes hold two 12-bit samples. The first is 0x23 with the low nibble 1 of 0x71
		// above it, giving 0x123. The second is the high nibble 7 below 0x56, giving 0x567.
		final WritableRaster raster = decode(new RawImageReader(), 2, 1, 12, new byte[] { 0x23, 0x71, 0x56 }, listener(p -> { }));
		assertArrayEquals(new int[] { 0x123, 0, 0 }, raster.getPixel(0, 0, (int[]) null));
		assertArrayEquals(new int[] { 0, 0x567, 0 }, raster.getPixel(1, 0, (int[]) null));
	}
}
