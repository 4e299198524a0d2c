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

	@Test
	void cutsTheImageIntoTilesAndReadsEachTilesSamples(@TempDir Path dir) throws Exception {
		File pgm = dir.resolve("ten.pgm").toFile();
		try (FileOutputStream out = new FileOutputStream(pgm)) {
			out.write("P5 10 6 255\n".getBytes("US-ASCII"));
			for (int i = 0; i < 60; i++) {
				out.write(i);
			}
		}
		ImgReaderPGM reader = new ImgReaderPGM(pgm);
		ImageSource source = (ImageSource) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { ImageSource.class }, (p, m, a) -> m.invoke(reader, a));
		TileLayout tiles = new TileLayout(source, 0, 0, 0, 0, 4, 4);
		assertEquals(6, tiles.getNumTiles());
		tiles.setTile(2, 1);
		assertEquals(2, tiles.getTileWidth());
		assertEquals(2, tiles.getTileHeight());
		DataBlkInt block = new DataBlkInt(tiles.getCompULX(0), tiles.getCompULY(0), 2, 2);
		tiles.getInternCompData(block, 0);
		// sample (9, 5) of the image, less the PGM reader's level shift of 128
		int[] data = block.getDataInt();
		assertEquals(59 - 128, data[block.offset + block.scanw + 1]);
		reader.close();
	}
}
