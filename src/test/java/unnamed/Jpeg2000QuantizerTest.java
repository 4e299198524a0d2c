/*
 * Compares this quantizer with jj2000's StdQuantizer, one code block at a time, once lossless and
 * once lossy. Each side reads its own copy of the same 16×16 PGM, written by another test's helper
 * into its own directory. Both go through the same wavelet factory and write parameters, so
 * neither consumes the other's source.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.IIOImage;

import com.github.jaiimageio.jpeg2000.J2KImageWriteParam;
import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import jj2000.j2k.quantization.quantizer.StdQuantizer;
import jj2000.j2k.wavelet.analysis.CBlkWTData;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Jpeg2000QuantizerTest {

	/** Quantizes every code block of a 16x16 image and compares it with jj2000's own quantizer on the same image. */
	private static void quantizesAsJj2000(Path dir, boolean lossless) throws Exception {
		BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_BYTE_GRAY);
		J2KImageWriteParam options = new J2KImageWriteParam();
		options.setLossless(lossless);
		J2KImageWriteParamJava param = new J2KImageWriteParamJava(new IIOImage(image, null, null), options);
		Jpeg2000Quantizer quantizer = new Jpeg2000Quantizer((IntHpaOps) WaveletFilterBase.create(
				TileLayoutTest.pgm(Files.createDirectory(dir.resolve("a")), 16, 16), param), param);
		StdQuantizer reference = new StdQuantizer(WaveletFilterBase.create(
				TileLayoutTest.pgm(Files.createDirectory(dir.resolve("b")), 16, 16), param), param);
		// The largest shift for component 0 must equal the reference's maximum number of magnitude
		// bits.
		assertEquals(reference.getMaxMagBits(0), quantizer.getMaxShift(0));
		CBlkWTData expected;
		CodingParameter block;
		// Pulls blocks from both sides in step. component is compared with magbits and startX with
		// the width, and the gain exponent and data must match too.
		do {
			expected = reference.getNextCodeBlock(0, null);
			block = quantizer.getShiftedBlock(0, null);
			// Both must run out of blocks together: a null from the reference ends the loop only
			// if the quantizer also returns null.
			if (expected == null) {
				assertNull(block);
				return;
			}
			assertEquals(expected.magbits, block.component);
			assertEquals(expected.w, block.startX);
			assertEquals(expected.sb.anGainExp, block.coder.anGainExp);
			assertArrayEquals((int[]) expected.getData(), (int[]) block.getValue());
		} while (true);
	}

	@Test
	void quantizesReversiblyAsJj2000(@TempDir Path dir) throws Exception {
		quantizesAsJj2000(dir, true);
	}

	@Test
	void quantizesWithExpoundedStepsAsJj2000(@TempDir Path dir) throws Exception {
		quantizesAsJj2000(dir, false);
	}
}
