/*
 * Checks a codestream reader end to end. A small grey image is encoded losslessly by the jpeg2000
 * image writer as a bare codestream, then read back through BaseSource.create and compared sample
 * by sample. A second test feeds bytes that hold no codestream and expects a runtime exception.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import com.github.jaiimageio.jpeg2000.J2KImageWriteParam;

import jj2000.j2k.image.DataBlkInt;

import org.junit.jupiter.api.Test;

class BaseSourceTest {

	@Test
	void decodesTheSamplesOfALosslessCodestream() throws Exception {
		BufferedImage image = new BufferedImage(8, 4, BufferedImage.TYPE_BYTE_GRAY);
		// Fills the 8x4 raster row by row: index i goes to column i%8 and row i/8 with value i*7,
		// so the largest sample is 31*7 = 217, which still fits an unsigned byte.
		for (int i = 0; i < 32; i++)
			image.getRaster().setSample(i % 8, i / 8, 0, i * 7);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg2000").next();
		J2KImageWriteParam param = (J2KImageWriteParam) writer.getDefaultWriteParam();
		// Only the codestream is written, with no file-format wrapper around it, and that bare
		// stream is what BaseSource.create reads below.
		param.setWriteCodeStreamOnly(true);
		try (ImageOutputStream out = ImageIO.createImageOutputStream(bytes)) {
			writer.setOutput(out);
			writer.write(null, new IIOImage(image, null, null), param);
		}

		BaseSource source = BaseSource.create(new SourceInput(new ByteArrayInputStream(bytes.toByteArray())), null);
		assertEquals(8, source.getImgWidth());
		assertEquals(1, source.getNumComps());
		// Tile 0,0 must be selected before component data is read from the source.
		source.setTile(0, 0);
		DataBlkInt block = new DataBlkInt(0, 0, 8, 4);
		// The block asks for offset 0,0 and size 8x4, which is the whole image of component 0.
		block = (DataBlkInt) source.getInternCompData(block, 0);
		int[] expected = new int[32];
		for (int i = 0; i < 32; i++)
			expected[i] = i * 7 - 128; // samples are level-shifted to signed values
		assertArrayEquals(expected, block.getDataInt());
	}

	@Test
	void refusesAStreamThatIsNoCodestream() {
		assertThrows(RuntimeException.class, () -> BaseSource.create(new SourceInput(new ByteArrayInputStream(new byte[64])), null));
	}
}
