package unnamed;

import java.io.InputStream;

import jj2000.j2k.util.ISRandomAccessIO;

/** The input a JPEG 2000 codestream is read from: a stream, read into memory as jj2000 reads it. */
public class SourceInput extends ISRandomAccessIO {

	public SourceInput(InputStream in) {
		// From here on the stream is read by jj2000's reader, which buffers it for seeking.
		super(in);
	}
}
