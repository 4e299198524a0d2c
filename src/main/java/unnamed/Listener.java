package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A stream of a compound document: its name and bytes, described in the directory by a {@link ListenerRecord}.
 */
public class Listener {
	private final String name;
	private final byte[] data;

	public Listener(String name, InputStream data) throws IOException {
		this.name = name;
		this.data = data.readAllBytes();
	}

	/** The directory entry of this stream. */
	public ListenerRecord createRecord() {
		ListenerRecord record = new ListenerRecord(name, data.length);
		record.setListener(this);
		return record;
	}
}
