/*
 * Writable block that emits two byte arrays back to back, head first. The arrays are kept by
 * reference, so later changes to their contents show up in the output.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class PairedBlocks extends WritableBlock {
	public PairedBlocks(byte[] head, byte[] tail) {
		this.head = head;
		this.tail   = tail;
	}

	public void writeTo(OutputStream out) throws IOException {
		out.write(this.head);
		out.write(this.tail);
	}

	public final byte[] head, tail;
}
