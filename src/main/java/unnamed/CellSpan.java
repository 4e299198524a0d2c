package unnamed;

import jj2000.j2k.wavelet.WaveletFilter;

/**
 * A wavelet filter as the region-of-interest masks read it: how far its low-pass and high-pass synthesis filters
 * reach on either side of a sample.
 */
public interface CellSpan extends WaveletFilter {

    /**
     * X maps to the negative side and Y to the positive side; origin uses the low-pass filter and
     * size the high-pass filter.
     */
    default int getOriginX() {
        return getSynLowNegSupport();
    }

    default int getSizeX() {
        return getSynHighNegSupport();
    }

    default int getOriginY() {
        return getSynLowPosSupport();
    }

    default int getSizeY() {
        return getSynHighPosSupport();
    }

    /**
     * These four return the synthesis supports under their own names.
     */
    default int getLowNegSupport() {
        return getSynLowNegSupport();
    }

    default int getLowPosSupport() {
        return getSynLowPosSupport();
    }

    default int getHighNegSupport() {
        return getSynHighNegSupport();
    }

    default int getHighPosSupport() {
        return getSynHighPosSupport();
    }
}
