package unnamed;

import jj2000.j2k.wavelet.analysis.ForwWT;

/** The forward wavelet transform of the JPEG 2000 encoder, as its filters and decomposition are asked of it. */
public interface FilterDefinition extends ForwWT {
}
