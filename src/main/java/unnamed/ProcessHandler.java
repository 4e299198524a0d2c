package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Connects the streams of a started process and pumps them until it ends.
 */
public interface ProcessHandler {

	/**
	 * processInput is the stream written into the process. Output and error are streams read from
	 * it.
	 */
	void redirectInput(OutputStream processInput);

	void redirectOutput(InputStream processOutput);

	void redirectError(InputStream processError);

	void start();

	/** Waits for the pumps to finish and flushes what they wrote. */
	void flush() throws IOException;
}
