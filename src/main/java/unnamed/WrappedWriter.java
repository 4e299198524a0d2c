/*
 * Forwards to a Target, wrapping each written Tunable in a MatrixState with the offset and length
 * fixed at construction; flush and isReady pass straight through.
 */
package unnamed;

public class WrappedWriter implements Writable {
	private final Target output;
	private final int offset;
	private final int length;

	@Override
	public void flush() {
		output.flush();
	}

	@Override
	public boolean isReady() {
		return output.isReady();
	}

	public Target getOutput() {
		return output;
	}

	@Override
	public void write(Tunable data, boolean flush)
		throws WriteException {
		output.write(new MatrixState(data, offset, length), flush);
	}

	public WrappedWriter(Target output, int offset, int length) {
		this.output = output;
		this.offset = offset;
		this.length = length;
	}
}
