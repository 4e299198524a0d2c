/*
 * Checks the region-of-interest mask code against jj2000's mask generators. A two-level 5x3
 * wavelet tree is built both ways, each generator fills a block for the same three subbands, and
 * the blocks must match sample for sample with at least one sample marked.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jj2000.j2k.image.DataBlkInt;
import jj2000.j2k.roi.encoder.ArbROIMaskGenerator;
import jj2000.j2k.roi.encoder.ROI;
import jj2000.j2k.roi.encoder.ROIMaskGenerator;
import jj2000.j2k.roi.encoder.RectROIMaskGenerator;
import jj2000.j2k.wavelet.Subband;
import jj2000.j2k.wavelet.WaveletFilter;
import jj2000.j2k.wavelet.analysis.AnWTFilterIntLift5x3;
import jj2000.j2k.wavelet.analysis.SubbandAn;

import org.junit.jupiter.api.Test;

/** The region-of-interest masks of the subbands, against jj2000's own mask generators. */
class MaskRasterizerTest {
	/**
	 * Both filters wrap the same jj2000 5x3 integer lifting filter that PLAIN uses, so the two
	 * trees split the image alike.
	 */
	private static final BandFilter[] FILTERS = { new LinearFilter(new AnWTFilterIntLift5x3()), new LinearFilter(new AnWTFilterIntLift5x3()) };
	private static final WaveletFilter[] PLAIN = { new AnWTFilterIntLift5x3(), new AnWTFilterIntLift5x3() };

	/** Compares the masks of the LL subband of level 2, the HH subband of level 2 and the LH subband of level 1. */
	private static int assertSameMasks(BlockSet ours, ROIMaskGenerator theirs, int width, int height) {
		// Both trees are width by height at origin 0,0 with two levels, so matching subbands share
		// position and size.
		WaveletNode tree = new WaveletNode(width, height, 0, 0, 2, FILTERS, FILTERS);
		SubbandAn reference = new SubbandAn(width, height, 0, 0, 2, PLAIN, PLAIN);
		Subband[] bands = { reference.getLL().getLL(), reference.getLL().getHH(), reference.getLH() };
		TileRequest[] nodes = { tree.getLowLow().getLowLow(), tree.getLowLow().getHighHigh(), tree.getLowHigh() };
		int marked = 0;
		for (int i = 0; i < bands.length; i++) {
			// The expected block takes its geometry from the reference subband and ours from the
			// matching node, so a mismatch in size also fails the array comparison.
			DataBlkInt expected = new DataBlkInt(bands[i].ulx, bands[i].uly, bands[i].w, bands[i].h);
			expected.setData(new int[bands[i].w * bands[i].h]);
			// The arguments 5 and 0 go to both generators alike, so each side receives the same
			// request.
			theirs.getROIMask(expected, reference, 5, 0);
			CachedBlock block = new CachedBlock();
			block.ulx = nodes[i].ulx;
			block.uly = nodes[i].uly;
			block.w = nodes[i].w;
			block.h = nodes[i].h;
			block.setData(new int[block.w * block.h]);
			ours.accept(block, tree, 5, 0);
			assertArrayEquals(expected.getDataInt(), block.getPixels(), "subband " + i);
			// The mask samples are summed over all three subbands; a positive total shows the
			// region reached at least one of them, so two empty masks cannot pass.
			for (int p : block.getPixels()) {
				marked += p;
			}
		}
		return marked;
	}

	@Test
	void marksARectangularRegionInEachSubbandAsJj2000Does() {
		MaskRasterizer masks = new MaskRasterizer(new ChannelSpec[] { new ChannelSpec(0, 10, 6, 8, 5) }, 1);
		// The same region and the same 1 go to both sides, on a 32x32 image.
		assertTrue(assertSameMasks(masks, new RectROIMaskGenerator(new ROI[] { new ROI(0, 10, 6, 8, 5) }, 1), 32, 32) > 0);
	}

	@Test
	void filtersARegionOfAnyShapeDownTheSubbandTreeAsJj2000Does() {
		MaskedImageFilter masks = new MaskedImageFilter(new ChannelSpec[] { new ChannelSpec(0, 9, 5, 11, 7) }, 1, null);
		// The arbitrary-shape filter gets the same treatment on a 32x24 image, with null passed to
		// both sides as the last argument.
		assertTrue(assertSameMasks(masks, new ArbROIMaskGenerator(new ROI[] { new ROI(0, 9, 5, 11, 7) }, 1, null), 32, 24) > 0);
	}
}
