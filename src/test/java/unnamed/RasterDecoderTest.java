package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class RasterDecoderTest {

	@Test
	void decodesABayerRasterIntoTheBandsOfItsColourMap() throws Exception {
		final byte[] data = { 0x01, 0x01, 0x02, 0x02, 0x03, 0x03, 0x04, 0x04 };
		final ImageStream iis = new ImageInputStreamBase(new MemoryCacheImageInputStream(new ByteArrayInputStream(data)));
		final RasterDecoder decoder = new RasterDecoder();
		decoder.setTileWidth(2);
		decoder.setTileHeight(2);
		decoder.setBitDepth(16);
		decoder.setRowCount(2);
		decoder.setBlockSize(0);
		decoder.setOffsets(new int[] { 0 });
		decoder.setPixelIndexMap(new byte[] { 0, 1, 1, 2 });
		final float[] progress = new float[1];
		final WritableRaster raster = decoder.decode(iis, p -> progress[0] = p);
		assertArrayEquals(new int[] { 0x101, 0, 0 }, raster.getPixel(0, 0, (int[]) null));
		assertArrayEquals(new int[] { 0, 0x202, 0 }, raster.getPixel(1, 0, (int[]) null));
		assertArrayEquals(new int[] { 0, 0x303, 0 }, raster.getPixel(0, 1, (int[]) null));
		assertArrayEquals(new int[] { 0, 0, 0x404 }, raster.getPixel(1, 1, (int[]) null));
		assertEquals(50f, progress[0]);
	}

	@Test
	void unpacksTwelveBitSamplesOfARawRow() throws Exception {
		final byte[] data = { 0x23, 0x71, 0x56 };
		final ImageStream iis = new ImageInputStreamBase(new MemoryCacheImageInputStream(new ByteArrayInputStream(data)));
		final RasterDecoder decoder = new RawImageReader();
		decoder.setTileWidth(2);
		decoder.setTileHeight(1);
		decoder.setBitDepth(12);
		decoder.setRowCount(1);
		decoder.setBlockSize(0);
		decoder.setOffsets(new int[] { 0 });
		decoder.setPixelIndexMap(new byte[] { 0, 1, 1, 2 });
		final WritableRaster raster = decoder.decode(iis, p -> { });
		assertArrayEquals(new int[] { 0x123, 0, 0 }, raster.getPixel(0, 0, (int[]) null));
		assertArrayEquals(new int[] { 0, 0x567, 0 }, raster.getPixel(1, 0, (int[]) null));
	}
}
