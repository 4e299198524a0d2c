/*
 * For each region it receives, it formats a one-line header from the bit depth, codec, width and
 * height. The header is kept in a list when collectLines is set and, if a writer was given, is
 * written followed by a dump of the region bytes. takeLines hands back the headers gathered so far
 * and empties the list.
 */
package unnamed;

import com.twelvemonkeys.image.BufferedImageFactory;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public final class HexDumpWriter implements RegionSink {

	private final List<String> lines;
	private final boolean hexAscii;
	private final Writer writer;
	private final boolean collectLines;

	/**
	 * writeRegion passes bitDepth as y, width as x, height as absX and codec as y2; y appears in
	 * hex and in decimal, and absX both through formatDecimal and as plain text.
	 */
	private static String formatHeader(int y, int x, int absX, int y2) {
		StringBuffer buf = new StringBuffer(64);
		buf.append(SequenceExporter.decodeString(""))
				.append(Formatter.formatHex(y))
				.append(BufferedImageFactory.H(""))
				.append(y)
				.append(SequenceExporter.decodeString(""));
		buf.append(BufferedImageFactory.H(""))
				.append(y2);
		buf.append(SequenceExporter.decodeString(""))
				.append(Formatter.formatDecimal(x))
				.append(BufferedImageFactory
						.H(""))
				.append(Formatter.formatDecimal(absX))
				.append(SequenceExporter.decodeString(""))
				.append(absX)
				.append(BufferedImageFactory
						.H(""));
		return buf.toString();
	}

	public void writeRegion(int bitDepth, int codec, int width, int height,
			byte[] data) {
		String info = formatHeader(bitDepth, width, height, codec);
		if (collectLines) {
			lines.add(info);
		}
		Writer out = writer;
		if (out != null) {
			try {
				out.write(info);
				out.write(LineFormatter.LINE_SEPARATOR);
				LineFormatter.writeDump(out, data, height + 4, bitDepth,
						hexAscii);
				// Flushing makes each region's output reach the writer before writeRegion returns.
				out.flush();
			} catch (IOException e) {
				// IOException is wrapped because writeRegion declares no checked exceptions.
				throw new RuntimeException(e);
			}
		}
	}

	public HexDumpWriter(Writer writer, boolean brief, boolean collectLines) {
		this.writer = writer;
		hexAscii = brief;
		this.collectLines = collectLines;
		this.lines = new ArrayList<String>();
	}

	/**
	 * Returns the headers in arrival order and clears the list, so a second call with no new
	 * regions gives an empty array.
	 */
	public String[] takeLines() {
		String[] result = new String[lines.size()];
		lines.toArray(result);
		lines.clear();
		return result;
	}

}
