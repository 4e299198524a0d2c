/*
 * Reads big-endian 16-bit samples into a raster with three bands, one pixel wide and two high, and
 * records the progress it reports.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class RasterDecoder2Test {

	/** The raster is read as 16-bit samples, row by row, the bands of a pixel in turn. */
	@Test
	void readsTheSamplesRowByRow() throws Exception {
		// Taken as big-endian shorts, these are 1, 2, 3, 0x0fff = 4095, 5 and 6.
		byte[] data = {0, 1, 0, 2, 0, 3, 0x0f, (byte) 0xff, 0, 5, 0, 6};
		// The unsigned-short raster is 1 wide and 2 high, with three bands, so the second pixel's
		// first band receives 4095.
		WritableRaster raster = Raster.createInterleavedRaster(1, 1, 2, 3, 3, new int[] {0, 1, 2}, null);
		float[] done = {-1};
		new RasterDecoder2().readRaster(new MemoryCacheImageInputStream(new ByteArrayInputStream(data)), raster,
				new ProgressListener() {
					public void processImageProgress(float percentageDone) { done[0] = percentageDone; }
					public java.awt.image.BufferedImage getImage(int imageIndex) { return null; }
				}, 0);
		assertEquals(3, raster.getSample(0, 0, 2));
		assertEquals(4095, raster.getSample(0, 1, 0));
		assertEquals(50f, done[0]);
	}
}
