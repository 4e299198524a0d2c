package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

/** A data source that reads text: closing it closes its reader. */
public class ReaderSource extends AbstractCodecStream {

	private final BufferedReader reader;

	public ReaderSource(final DataContext context, final BufferedReader reader) {
		super(context, null);
		// From here on the reader belongs to this source: close() closes it.
		this.reader = reader;
	}

	public void close() throws IOException {
		reader.close();
	}

	/** A reader has nothing to flush. */
	public void flush() {
	}
}
