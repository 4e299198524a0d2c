package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Something that writes its bytes to a stream.
 */
public interface StreamWritable {
	/**
	 * StorageBlock implements this by writing its data alone.
	 */
	void writeTo(OutputStream out) throws IOException;
}
