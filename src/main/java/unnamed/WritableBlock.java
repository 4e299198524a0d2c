package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A block of data that writes itself to a stream.
 */
public abstract class WritableBlock implements StreamWritable {
	/**
	 * Writes the whole block to out; a stream's IOException goes to the caller.
	 */
	public abstract void writeTo(OutputStream out) throws IOException;
}
