/*
 * Holds raster samples in a byte array, taken from a given array or read from a stream, and prints
 * them as indexed lines.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

public abstract class ByteArrayDump extends RasterBase {
	public ByteArrayDump(int dataType, byte rawData[]) throws DataException, IOException {
		super(dataType, rawData.length);
		data = rawData;
	}

	/** Prints at most 50 entries, starting at firstIndex. */
	public void dumpFrom(PrintWriter out, int firstIndex) {
		// With firstIndex 40 on 60 bytes, this prints indices 40 to 59, twenty lines, each
		// labelled with a tab and its index.
		for (int i = 0; i < 50 && i + firstIndex < data.length; i++)
			printValue(out, new StringBuffer().append("\t").append(
					i + firstIndex).toString(), data[i
					+ firstIndex]);

	}

	public void dump(PrintWriter out) {
		dumpFrom(out, 0);
	}

	public ByteArrayDump(int dataType, int size, InputStream in) throws DataException, IOException {
		super(dataType, size);
		data = readBytes(DumpText.decode(""), size, in, NameTable.decode(""));
	}

	public final byte data[];
}
