package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import jj2000.j2k.image.DataBlkInt;
import jj2000.j2k.roi.encoder.ArbROIMaskGenerator;
import jj2000.j2k.roi.encoder.ROI;
import jj2000.j2k.wavelet.Subband;
import jj2000.j2k.wavelet.WaveletFilter;
import jj2000.j2k.wavelet.analysis.AnWTFilterIntLift5x3;
import jj2000.j2k.wavelet.analysis.SubbandAn;

import org.junit.jupiter.api.Test;

class MaskedImageFilterTest {

	@Test
	void filtersARegionDownTheSubbandTreeAsJj2000Does() {
		BandFilter[] filters = { new LinearFilter(new AnWTFilterIntLift5x3()), new LinearFilter(new AnWTFilterIntLift5x3()) };
		WaveletNode tree = new WaveletNode(32, 24, 0, 0, 2, filters, filters);
		MaskedImageFilter masks = new MaskedImageFilter(new ChannelSpec[] { new ChannelSpec(0, 9, 5, 11, 7) }, 1, null);

		WaveletFilter[] plain = { new AnWTFilterIntLift5x3(), new AnWTFilterIntLift5x3() };
		SubbandAn reference = new SubbandAn(32, 24, 0, 0, 2, plain, plain);
		ArbROIMaskGenerator jj2000 = new ArbROIMaskGenerator(new ROI[] { new ROI(0, 9, 5, 11, 7) }, 1, null);

		Subband[] bands = { reference.getLL().getLL(), reference.getLL().getHH(), reference.getLH() };
		TileRequest[] ours = { tree.getLowLow().getLowLow(), tree.getLowLow().getHighHigh(), tree.getLowHigh() };
		for (int i = 0; i < bands.length; i++) {
			DataBlkInt expected = new DataBlkInt(bands[i].ulx, bands[i].uly, bands[i].w, bands[i].h);
			expected.setData(new int[bands[i].w * bands[i].h]);
			jj2000.getROIMask(expected, reference, 6, 0);
			CachedBlock block = new CachedBlock();
			block.ulx = ours[i].ulx;
			block.uly = ours[i].uly;
			block.w = ours[i].w;
			block.h = ours[i].h;
			block.setData(new int[block.w * block.h]);
			masks.accept(block, tree, 6, 0);
			assertArrayEquals(expected.getDataInt(), block.getPixels(), "subband " + i);
		}
	}
}
