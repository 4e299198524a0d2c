package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;

/**
 * Writes a record's bytes as a hex dump, for {@link HexDumpWriter}.
 */
public final class LineFormatter {

	public static final String LINE_SEPARATOR = System.lineSeparator();

	private LineFormatter() {
	}

	/**
	 * Writes the first {@code length} bytes of the data: the hex pairs alone when
	 * brief, else lines of sixteen bytes with their offsets, counted from
	 * {@code offset}, and their characters.
	 */
	public static void writeDump(Writer out, byte[] data, int length, int offset, boolean brief) throws IOException {
		// Capped at data.length so a larger length does not pad the dump with zero bytes; a
		// negative length throws.
		byte[] bytes = Arrays.copyOf(data, Math.min(length, data.length));
		// Only the full dump takes the offset; brief output gets its own line separator.
		out.write(brief ? Formatter.dump(bytes, 16) + LINE_SEPARATOR : Formatter.dump(bytes, offset, 0));
	}
}
