/*
 * Writes a 16 by 16 grey image, builds its wavelet transform through WaveletFilterBase.create,
 * then takes code blocks from getNextCodeBlock(0, null) until it gives null, counting the blocks
 * and summing their samples.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Path;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import jj2000.j2k.wavelet.analysis.CBlkWTData;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WaveletFilterBaseTest {

	@Test
	void transformsAnImageIntoTheCodeBlocksOfItsSubbands(@TempDir Path dir) throws Exception {
		ImageSource source = TileLayoutTest.pgm(dir, 16, 16);
		J2KImageWriteParamJava param = new J2KImageWriteParamJava(new BufferedImage(16, 16, BufferedImage.TYPE_BYTE_GRAY));
		WaveletFilterBase transform = WaveletFilterBase.create(source, param);
		int levels = transform.getDecompLevels(0, 0);
		assertTrue(levels > 0);
		int blocks = 0, samples = 0;
		// The loop ends only on null, so a transform that never runs out of blocks would hang the
		// test.
		for (CBlkWTData block = transform.getNextCodeBlock(0, null); block != null; block = transform.getNextCodeBlock(0, null)) {
			blocks++;
			samples += block.w * block.h;
		}
		// the code blocks of the subbands of all levels hold together all the image's samples
		assertTrue(blocks > 3 * (levels - 1));
		// 256 is 16 times 16, the image's sample count.
		assertEquals(256, samples);
	}
}
