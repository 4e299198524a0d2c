package unnamed;

import jj2000.j2k.codestream.reader.HeaderDecoder;
import jj2000.j2k.image.ImgDataAdapter;

/**
 * The base of an image source read from a JPEG 2000 codestream: its main header and the coding parameters; the
 * image's and tiles' sizes come from the decoded image (jj2000's {@link ImgDataAdapter}), which the source sets.
 */
public abstract class CodestreamSource extends ImgDataAdapter {
	protected final HeaderDecoder header;
	protected final CodingParams params;

	protected CodestreamSource(HeaderDecoder header, CodingParams params) {
		// jj2000's adapter gets no source image here; the subclass sets the image and tile sizes
		// from the decoded image.
		super(null);
		this.header = header;
		this.params = params;
	}
}
