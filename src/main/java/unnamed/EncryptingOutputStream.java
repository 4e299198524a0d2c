/*
 * Passes written bytes through a Base32 codec from Apache Commons Codec by way of its
 * BaseNCodecOutputStream, and the single-argument constructor passes true for the boolean.
 */
package unnamed;

import org.apache.commons.codec.binary.Base32;
import org.apache.commons.codec.binary.BaseNCodecOutputStream;

import java.io.OutputStream;

/**
 * An output stream that filters writes through a {@link Base32}.
 */
public class EncryptingOutputStream extends BaseNCodecOutputStream
{
	public EncryptingOutputStream(OutputStream out, boolean close)
		{ super(out, new Base32(false), close); }

	public EncryptingOutputStream(OutputStream out)
		{ this(out, true); }
	
	/**
	 * The boolean becomes the stream's encode flag, with false meaning decode, and the int and
	 * array go to Base32's line length and line separator.
	 */
	public EncryptingOutputStream(
			OutputStream out, boolean close,
			int blockLenExp, byte[] iv)
		{ super(out, new Base32(blockLenExp, iv), close); }
}
