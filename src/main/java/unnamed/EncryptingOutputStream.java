package unnamed;

import java.io.OutputStream;

/**
 * An output stream that filters writes through a {@link StreamCipher}.
 */
public class EncryptingOutputStream extends LogMessages3
{
	public EncryptingOutputStream(OutputStream out, boolean close)
		{ super(out, new StreamCipher(false), close); }

	public EncryptingOutputStream(OutputStream out)
		{ this(out, true); }
	
	public EncryptingOutputStream(
			OutputStream out, boolean close,
			int blockLenExp, byte[] iv)
		{ super(out, new StreamCipher(blockLenExp, iv), close); }
}
