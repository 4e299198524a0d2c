package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an input stream to an output stream until the input ends; may then close the output.
 */
public class StreamCopyTask implements Runnable {
	private final InputStream input;
	private final OutputStream output;
	private final boolean closeOutput;

	public StreamCopyTask(InputStream input, OutputStream output, boolean closeOutput) {
		this.input = input;
		this.output = output;
		this.closeOutput = closeOutput;
	}

	public void run() {
		byte[] buffer = new byte[1024];
		try {
			int n;
			// The copy ends when a read gives no bytes, end of stream included.
			while ((n = input.read(buffer)) > 0) {
				output.write(buffer, 0, n);
				// Each chunk is flushed so the receiver sees it as soon as it arrives.
				output.flush();
			}
		} catch (IOException e) {
			// the process ended or its stream was closed
		} finally {
			// The output is closed even after a failed read or write; the input is never closed
			// here.
			if (closeOutput) {
				try {
					output.close();
				} catch (IOException e) {
					// nothing left to do
				}
			}
		}
	}
}
