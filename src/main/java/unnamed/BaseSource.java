package unnamed;

import jj2000.j2k.codestream.reader.HeaderDecoder;

/**
 * The {@code BaseSource} class provides base functionality for data sources.
 */
public abstract class BaseSource extends CodestreamSource implements ImageSource {
	public static BaseSource create(final SourceInput sg,
									final CodingParams cp) {
		return new SimpleSource(sg, cp);
	}

	/**
	 * Constructs {@code BaseSource}.
	 *
	 * @param input a {@code Counter} 
	 * @param cp bound {@code CodingParams} instance
	 */
	public BaseSource(final HeaderDecoder input, final CodingParams cp) {
		super(input, cp);
	}
}
