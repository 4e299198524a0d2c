package unnamed;

import java.io.IOException;

/**
 * A source of values read a given number of bits at a time.
 */
public interface BitSource {

	/**
	 * Returns the value of the next nbits bits; getBytesRead counts bytes consumed.
	 */
	int readBits(int nbits) throws IOException;

	long getBytesRead();
}
