/*
 * Builds a two-level WaveletNode tree over a 16 by 12 tile with 5/3 lifting filters and checks its
 * shapes and weights against the library's SubbandAn tree built with the same filters.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jj2000.j2k.wavelet.WaveletFilter;
import jj2000.j2k.wavelet.analysis.AnWTFilterIntLift5x3;
import jj2000.j2k.wavelet.analysis.SubbandAn;

import org.junit.jupiter.api.Test;

class WaveletNodeTest {

	@Test
	void splitsATileIntoSubbandsAndWeighsEachByItsSynthesisNorm() {
		BandFilter[] filters = { new LinearFilter(new AnWTFilterIntLift5x3()), new LinearFilter(new AnWTFilterIntLift5x3()) };
		WaveletNode tree = new WaveletNode(16, 12, 0, 0, 2, filters, filters);
		WaveletFilter[] plain = { new AnWTFilterIntLift5x3(), new AnWTFilterIntLift5x3() };
		SubbandAn reference = new SubbandAn(16, 12, 0, 0, 2, plain, plain);

		// Two halvings make the LL of the LL 16/4 by 12/4, so 4 by 3, and its value must equal the
		// reference l2Norm.
		WaveletNode ll = (WaveletNode) tree.getFirstChild().getFirstChild();
		SubbandAn referenceLl = (SubbandAn) reference.getLL().getLL();
		assertEquals(4, ll.w);
		assertEquals(3, ll.h);
		assertEquals(referenceLl.l2Norm, ll.value, 1e-6);
		// The root's fourth child is the first level's HH band, which starts halfway across, at x
		// 8 of 16.
		WaveletNode hh = (WaveletNode) tree.getFourthChild();
		assertEquals(((SubbandAn) reference.getHH()).l2Norm, hh.value, 1e-6);
		assertEquals(8, hh.ulx);
	}
}
