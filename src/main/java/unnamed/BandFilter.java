package unnamed;

/** A wavelet filter of a subband's split ({@link BandNode}): jj2000's {@link jj2000.j2k.wavelet.WaveletFilter}. */
public interface BandFilter extends CellSpan {
}
