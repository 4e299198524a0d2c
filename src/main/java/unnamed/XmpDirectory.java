package unnamed;

import java.io.IOException;

/**
 * The code table of a delta coded raster ({@link PixelDeltaDecoder}): reads a value from the bit stream,
 * by its code or as plain bits.
 */
public interface XmpDirectory {

	/// Reads a value: with coded, the value whose code comes next (of at most the given bits), else the given bits.
	int read(int bits, boolean coded, ImageStream stream, boolean peek) throws IOException;
}
