package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jj2000.j2k.image.DataBlkInt;
import jj2000.j2k.roi.encoder.ROI;
import jj2000.j2k.roi.encoder.RectROIMaskGenerator;
import jj2000.j2k.wavelet.Subband;
import jj2000.j2k.wavelet.WaveletFilter;
import jj2000.j2k.wavelet.analysis.AnWTFilterIntLift5x3;
import jj2000.j2k.wavelet.analysis.SubbandAn;

import org.junit.jupiter.api.Test;

class MaskRasterizerTest {

	@Test
	void marksARectangularRegionInEachSubbandAsJj2000Does() {
		BandFilter[] filters = { new LinearFilter(new AnWTFilterIntLift5x3()), new LinearFilter(new AnWTFilterIntLift5x3()) };
		WaveletNode tree = new WaveletNode(32, 32, 0, 0, 2, filters, filters);
		MaskRasterizer masks = new MaskRasterizer(new ChannelSpec[] { new ChannelSpec(0, 10, 6, 8, 5) }, 1);

		WaveletFilter[] plain = { new AnWTFilterIntLift5x3(), new AnWTFilterIntLift5x3() };
		SubbandAn reference = new SubbandAn(32, 32, 0, 0, 2, plain, plain);
		RectROIMaskGenerator jj2000 = new RectROIMaskGenerator(new ROI[] { new ROI(0, 10, 6, 8, 5) }, 1);

		Subband[] bands = { reference.getLL().getLL(), reference.getHL(), reference.getHH() };
		TileRequest[] ours = { tree.getChild00().getChild00(), tree.getChild10(), tree.getChild11() };
		int marked = 0;
		for (int i = 0; i < bands.length; i++) {
			DataBlkInt expected = new DataBlkInt(bands[i].ulx, bands[i].uly, bands[i].w, bands[i].h);
			expected.setData(new int[bands[i].w * bands[i].h]);
			jj2000.getROIMask(expected, reference, 5, 0);
			CachedBlock block = new CachedBlock();
			block.ulx = ours[i].ulx;
			block.uly = ours[i].uly;
			block.w = ours[i].w;
			block.h = ours[i].h;
			block.setData(new int[block.w * block.h]);
			masks.accept(block, tree, 5, 0);
			assertArrayEquals(expected.getDataInt(), block.getPixels(), "subband " + i);
			for (int p : block.getPixels()) {
				marked += p;
			}
		}
		assertTrue(marked > 0);
	}
}
