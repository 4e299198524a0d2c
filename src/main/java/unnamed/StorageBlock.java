package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A block of an archive's storage, as big as its size info says; it writes its data to a stream.
 */
public abstract class StorageBlock implements StreamWritable {
	/**
	 * The size info this block's length follows; subclasses read it when writing.
	 */
	protected final SizeInfo sizes;

	protected StorageBlock(SizeInfo sizes) {
		this.sizes = sizes;
	}

	protected void writeBytes(OutputStream out, byte[] data) throws IOException {
		out.write(data);
	}

	public abstract void writeData(OutputStream out) throws IOException;

	/**
	 * The StreamWritable entry point writes only the data, with nothing added before or after.
	 */
	public void writeTo(OutputStream out) throws IOException {
		writeData(out);
	}
}
