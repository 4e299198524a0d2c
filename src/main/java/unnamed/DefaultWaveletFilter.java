package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import jj2000.j2k.wavelet.analysis.AnWTFilter;
import jj2000.j2k.wavelet.analysis.CBlkWTData;
import jj2000.j2k.wavelet.analysis.ForwWTFull;
import jj2000.j2k.wavelet.analysis.SubbandAn;

/**
 * The full-frame forward wavelet transform of the JPEG 2000 encoder: hands the work on to jj2000's
 * {@link ForwWTFull}.
 */
public class DefaultWaveletFilter extends WaveletFilterBase {
	private final ForwWTFull transform;

	public DefaultWaveletFilter(ImageSource source, J2KImageWriteParamJava param, int pox, int poy) {
		super(source);
		transform = new ForwWTFull(source, param, pox, poy);
	}

	public int getImplementationType(int c) {
		return transform.getImplementationType(c);
	}

	public int getDecompLevels(int t, int c) {
		return transform.getDecompLevels(t, c);
	}

	public int getDecomp(int t, int c) {
		return transform.getDecomp(t, c);
	}

	public AnWTFilter[] getHorAnWaveletFilters(int t, int c) {
		return transform.getHorAnWaveletFilters(t, c);
	}

	public AnWTFilter[] getVertAnWaveletFilters(int t, int c) {
		return transform.getVertAnWaveletFilters(t, c);
	}

	public boolean isReversible(int t, int c) {
		return transform.isReversible(t, c);
	}

	public int getCbULX() {
		return transform.getCbULX();
	}

	public int getCbULY() {
		return transform.getCbULY();
	}

	public int getFixedPoint(int c) {
		return transform.getFixedPoint(c);
	}

	public CBlkWTData getNextInternCodeBlock(int c, CBlkWTData cblk) {
		return transform.getNextInternCodeBlock(c, cblk);
	}

	public CBlkWTData getNextCodeBlock(int c, CBlkWTData cblk) {
		return transform.getNextCodeBlock(c, cblk);
	}

	public int getDataType(int t, int c) {
		return transform.getDataType(t, c);
	}

	public void setTile(int x, int y) {
		transform.setTile(x, y);
	}

	public void nextTile() {
		transform.nextTile();
	}

	public SubbandAn getAnSubbandTree(int t, int c) {
		return transform.getAnSubbandTree(t, c);
	}
}
