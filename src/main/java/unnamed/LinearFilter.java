package unnamed;

import jj2000.j2k.wavelet.analysis.AnWTFilter;

/**
 * An analysis filter of the wavelet transform as the subband tree ({@link WaveletNode}) uses it: hands the work on
 * to one of jj2000's {@link AnWTFilter}s, whose synthesis waveforms give the subbands' norms.
 */
public class LinearFilter implements BandFilter {
    /**
     * Every method hands its call on to this filter unchanged; nothing is cached here.
     */
    private final AnWTFilter filter;

    public LinearFilter(AnWTFilter filter) {
        this.filter = filter;
    }

    /** The input waveform convolved with the low-pass synthesis filter. */
    public float[] lowPassWaveform(float[] in, float[] out) {
        return filter.getLPSynWaveForm(in, out);
    }

    /** The input waveform convolved with the high-pass synthesis filter. */
    public float[] highPassWaveform(float[] in, float[] out) {
        return filter.getHPSynWaveForm(in, out);
    }

    /**
     * This and the next three give the analysis filters' support on the negative and positive
     * side, as jj2000 reports it.
     */
    public int getAnLowNegSupport() {
        return filter.getAnLowNegSupport();
    }

    public int getAnLowPosSupport() {
        return filter.getAnLowPosSupport();
    }

    public int getAnHighNegSupport() {
        return filter.getAnHighNegSupport();
    }

    public int getAnHighPosSupport() {
        return filter.getAnHighPosSupport();
    }

    /**
     * This and the next three give the same for the synthesis filters.
     */
    public int getSynLowNegSupport() {
        return filter.getSynLowNegSupport();
    }

    public int getSynLowPosSupport() {
        return filter.getSynLowPosSupport();
    }

    public int getSynHighNegSupport() {
        return filter.getSynHighNegSupport();
    }

    public int getSynHighPosSupport() {
        return filter.getSynHighPosSupport();
    }

    public int getImplType() {
        return filter.getImplType();
    }

    public int getDataType() {
        return filter.getDataType();
    }

    public boolean isReversible() {
        return filter.isReversible();
    }

    /**
     * jj2000's answer whether filtering this piece with these overlaps equals the full transform.
     */
    public boolean isSameAsFullWT(int tailOvrlp, int headOvrlp, int inLen) {
        return filter.isSameAsFullWT(tailOvrlp, headOvrlp, inLen);
    }
}
