package unnamed;

import jj2000.j2k.wavelet.WaveletFilter;

/** A wavelet filter of a subband's split ({@link BandNode}): jj2000's {@link WaveletFilter}. */
public interface BandFilter extends WaveletFilter {
}
