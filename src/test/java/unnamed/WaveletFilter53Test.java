/*
 * Checks that one stage of the reversible 5/3 filter interleaves a low band and a high band back
 * into the signal.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class WaveletFilter53Test {

	@Test
	void lowAndHighBandsRebuildTheSignal() {
		// the reversible 5/3 analysis of 10, 20, 30, 40
		int[] low = { 10, 33 };
		int[] high = { 0, 10 };
		int[] out = new int[4];
		new WaveletFilter53().forwardStage(low, 0, 2, 1, high, 0, 2, 1, out, 0, 1);
		assertArrayEquals(new int[] { 10, 20, 30, 40 }, out);
	}
}
