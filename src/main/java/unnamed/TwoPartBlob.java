/*
 * Holds a header byte array and a body byte array and writes them to a stream, header first. It
 * passes null to the MarkerSegment constructor.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class TwoPartBlob extends MarkerSegment {
	public final byte[] header;
	public final byte[] body;

	public TwoPartBlob(final byte[] address, final byte[] body) {
		super(null);
		this.header = address;
		this.body = body;
	}

	@Override
	public void writeTo(final OutputStream stream) throws IOException {
		stream.write(header);
		stream.write(body);
	}
}
