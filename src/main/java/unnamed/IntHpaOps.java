package unnamed;

import jj2000.j2k.wavelet.analysis.CBlkWTDataSrc;

/** A source of the code blocks of the wavelet-transformed image (the quantizer's and the ROI scaler's input). */
public interface IntHpaOps extends CBlkWTDataSrc {
	/** The next code block of the component as ints, or null when there is none. */
	CodingParameter nextIntBlock(int component, CodingParameter block);

	/** The next code block of the component as floats, or null when there is none. */
	CodingParameter nextFloatBlock(int component, CodingParameter block);

	/** The number of fraction bits of the component's coefficients. */
	int getFractionBits(int component);

	/** The subband tree of a tile component. */
	WaveletNode getTreeRoot(int tile, int component);
}
