/*
 * Writes a 10 by 6 PGM whose samples count from 0 to 59, reads it through jj2000's ImgReaderPGM
 * behind an ImageSource proxy, and cuts it with TileLayout into 4 by 4 tiles from the origin. The
 * checks are the tile count, the size of the corner tile and one sample read from that tile.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Path;

import jj2000.j2k.image.DataBlkInt;
import jj2000.j2k.image.input.ImgReaderPGM;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TileLayoutTest {

	/** A grey PGM image whose samples count up from 0, read by jj2000's reader, as an image source. */
	static ImageSource pgm(Path dir, int width, int height) throws Exception {
		File pgm = dir.resolve("image.pgm").toFile();
		try (FileOutputStream out = new FileOutputStream(pgm)) {
			// A binary PGM header with a maximum value of 255, followed by one byte per pixel;
			// write(int) keeps only the low eight bits, so the counting holds for up to 256
			// pixels.
			out.write(("P5 " + width + " " + height + " 255\n").getBytes("US-ASCII"));
			for (int i = 0; i < width * height; i++) {
				out.write(i);
			}
		}
		ImgReaderPGM reader = new ImgReaderPGM(pgm);
		// Every ImageSource call on the proxy is passed unchanged to the reader's method of the
		// same signature.
		return (ImageSource) Proxy.newProxyInstance(TileLayoutTest.class.getClassLoader(),
				new Class[] { ImageSource.class }, (p, m, a) -> m.invoke(reader, a));
	}

	@Test
	void cutsTheImageIntoTilesAndReadsEachTilesSamples(@TempDir Path dir) throws Exception {
		ImageSource source = pgm(dir, 10, 6);
		TileLayout tiles = new TileLayout(source, 0, 0, 0, 0, 4, 4);
		// Ten columns in 4-wide tiles need 3 tiles and six rows in 4-high tiles need 2, giving
		// six; tile (2, 1) covers x 8 to 9 and y 4 to 5, so it is 2 by 2.
		assertEquals(6, tiles.getNumTiles());
		tiles.setTile(2, 1);
		assertEquals(2, tiles.getTileWidth());
		assertEquals(2, tiles.getTileHeight());
		// The block starts at the tile's upper-left corner; offset + scanw + 1 selects its second
		// row and second column, which is image sample 5·10 + 9 = 59.
		DataBlkInt block = new DataBlkInt(tiles.getCompULX(0), tiles.getCompULY(0), 2, 2);
		tiles.getInternCompData(block, 0);
		// sample (9, 5) of the image, less the PGM reader's level shift of 128
		int[] data = block.getDataInt();
		assertEquals(59 - 128, data[block.offset + block.scanw + 1]);
	}
}
