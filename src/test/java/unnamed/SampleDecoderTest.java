/*
 * Feeds SampleDecoder hand-built quantized code blocks through a proxy source and checks the
 * samples it restores: reversible ones as ints, irreversible ones as floats scaled by the step. It
 * also checks that reversible data aimed at a float block is refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Proxy;

import jj2000.j2k.image.DataBlk;
import jj2000.j2k.image.DataBlkFloat;
import jj2000.j2k.image.DataBlkInt;

import org.junit.jupiter.api.Test;

class SampleDecoderTest {

	/** Sign and magnitude of a coefficient of the given magnitude bits, as the quantizer stores it. */
	private static int stored(int value, int magnitudeBits) {
		// The magnitude sits just below the sign bit, so stored(5, 8) is 5 << 23, and a negative
		// value also sets bit 31.
		int v = Math.abs(value) << (31 - magnitudeBits);
		return value < 0 ? 0x80000000 | v : v;
	}

	/** A source of quantized code blocks that hands out the given block (ints) or its samples (the internal block). */
	private static ColorSpaceInfo source(CachedBlock block) {
		return (ColorSpaceInfo) Proxy.newProxyInstance(SampleDecoderTest.class.getClassLoader(),
				new Class<?>[] {ColorSpaceInfo.class}, (p, m, a) -> {
					// Methods are answered by name, and getBlock fills the DataBlkInt passed as
					// its fifth argument with a copy of the pixels.
					switch (m.getName()) {
					case "getComponentCount": return 1;
					case "getBlock": ((DataBlkInt) a[4]).setData(block.getPixels().clone()); return a[4];
					case "getInternalBlock": return block;
					case "getComponentInfo": return new BlockPosition();
					default: return 0;
					}
				});
	}

	private static CodingParams params(String type, float step) {
		// Sets the mode, a guard count of 1 and a single-entry step matrix as the defaults.
		CodingParams params = new CodingParams(1, 1);
		params.modeSpec.setDefault(type);
		params.guardSpec.setDefault(1);
		MatrixData steps = new MatrixData();
		steps.floatData = new float[][] {{step}};
		params.stepSpec.setDefault(steps);
		return params;
	}

	@Test
	void restoresReversibleCoefficientsFromSignAndMagnitude() {
		CachedBlock block = new CachedBlock();
		block.setData(new int[] {stored(5, 8), stored(-3, 8), 0});
		BlockPosition band = new BlockPosition();
		band.magnitudeBits = 8;
		DataBlkInt out = new DataBlkInt();
		new SampleDecoder(source(block), new int[] {8}, params("reversible", 1f)).decode(0, 0, 0, band, out);
		assertArrayEquals(new int[] {5, -3, 0}, out.getDataInt());
	}

	@Test
	void scalesIrreversibleCoefficientsByTheStepAndSkipsTheBlocksScanPadding() {
		CachedBlock block = new CachedBlock();
		block.ulx = 4;
		block.w = 2;
		block.h = 2;
		// Offset 1 and scan width 3 put the rows at indexes 1..2 and 4..5, and the 9s at indexes 0
		// and 3 are padding that must not reach the output.
		block.offset = 1;
		block.scanw = 3;
		block.setData(new int[] {9, stored(1, 10), stored(2, 10), 9, stored(3, 10), stored(-4, 10)});
		BlockPosition band = new BlockPosition();
		band.magnitudeBits = 10;
		// a step of 1/256 times 2^8 bits: the coefficients come back as they were
		DataBlk out = new SampleDecoder(source(block), new int[] {8}, params("expounded", 1f / 256)).decode(0, 0, 0, band, new DataBlkFloat());
		assertArrayEquals(new float[] {1, 2, 3, -4}, (float[]) out.getData());
		// The output keeps the block's ulx, width and height.
		assertArrayEquals(new int[] {4, 2, 2}, new int[] {out.ulx, out.w, out.h});
	}

	@Test
	void refusesReversibleDataIntoAFloatBlock() {
		// Reversible mode with a float block is refused.
		assertThrows(IllegalArgumentException.class, () -> new SampleDecoder(source(new CachedBlock()), new int[] {8},
				params("reversible", 1f)).decode(0, 0, 0, new BlockPosition(), new DataBlkFloat()));
	}
}
