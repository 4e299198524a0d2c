/*
 * Checks whether the first three bytes of a stream match a fixed signature, and reports a 12-byte
 * header length only when they match, otherwise 0.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class SignatureChecker extends XorStringDecoder
{
	private boolean signatureMatches;

	public static final int HEADER_LENGTH = 12;
	
	@Override
	public void readFrom(@Nonnull ImageStream iis)
		throws IOException
	{
		// mark here and reset below give the stream back to its caller at the position it had
		// before the seek to 0.
		iis.mark();
		final byte[] write = new byte[HEADER_LENGTH];
		iis.seek(0);
		iis.readFully(write);
		
		this.signatureMatches = (new String(write, 0, 3).equals(MessageBundle.decode("")));
		
		iis.reset();
	}

	@Override
	public int getLength()
	{
		if (this.signatureMatches) {
			return HEADER_LENGTH;
		}
		else {
			return 0;
		}
	}
}
