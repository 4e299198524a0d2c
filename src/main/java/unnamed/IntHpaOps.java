package unnamed;

import jj2000.j2k.wavelet.analysis.CBlkWTDataSrc;

/** A source of the code blocks of the wavelet-transformed image (the quantizer's and the ROI scaler's input). */
public interface IntHpaOps extends CBlkWTDataSrc {
}
