package unnamed;

import jj2000.j2k.image.ImgData;

/**
 * A stage of the JPEG 2000 encoder that hands on the code blocks of the quantized image: the quantizer, and the stages
 * after it, which ask it the largest magnitude of each component.
 */
public abstract class ImageArea extends AbstractTileLayout implements CodeBlockSource {

	protected ImageArea(ImgData source) {
		super(source);
	}

	/** The number of magnitude bits of the component's coefficients in the current tile. */
	public abstract int getMaxShift(int component);
}
