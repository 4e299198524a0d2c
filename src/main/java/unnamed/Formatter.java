package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Hexadecimal forms of numbers and byte arrays, for the text of records.
 */
public final class Formatter {

	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();
	private static final String EOL = System.lineSeparator();

	private Formatter() {
	}

	/** "0x" and the low {@code digits} hex digits of {@code value}. */
	private static char[] hex(long value, int digits) {
		// Two extra characters hold the "0x" prefix.
		char[] c = new char[digits + 2];
		c[0] = '0';
		c[1] = 'x';
		// Fills from the last digit backwards. Digits beyond the width are dropped: hex(0x1234, 2)
		// gives "0x34".
		for (int i = digits + 1; i >= 2; i--) {
			c[i] = DIGITS[(int) (value & 0x0F)];
			value >>>= 4;
		}
		return c;
	}

	private static String plainHex(long value, int digits) {
		// Skips the "0x" prefix.
		return new String(hex(value, digits), 2, digits);
	}

	/**
	 * The byte is sign-extended, but only the low two digits show: (byte) -1 gives "0xFF".
	 */
	public static String format(byte v) { return new String(hex(v, 2)); }

	public static String format(short v) { return new String(hex(v, 4)); }

	public static String format(int v) { return new String(hex(v, 8)); }

	public static String format(long v) { return new String(hex(v, 16)); }

	public static String format(byte[] data) { return formatBytes(data); }

	public static String formatByte(int v) { return new String(hex(v, 2)); }

	public static String byteToHex(int v) { return formatByte(v); }

	public static String formatCode(int v) { return formatByte(v); }

	/**
	 * Values wider than 16 bits lose their high digits: 0x12345 gives "0x2345".
	 */
	public static String formatShort(int v) { return new String(hex(v, 4)); }

	public static String shortToHex(int v) { return formatShort(v); }

	public static String formatUnsigned(int v) { return formatShort(v); }

	public static String formatIndex(int v) { return formatShort(v); }

	public static String formatFlags(int v) { return formatShort(v); }

	public static String formatMode(int v) { return formatShort(v); }

	public static String toHex(short v) { return formatShort(v); }

	public static String formatInt(int v) { return new String(hex(v, 8)); }

	public static String formatUnsignedInt(int v) { return formatInt(v); }

	public static String formatHex(int v) { return formatInt(v); }

	public static String toHex(int v) { return formatInt(v); }

	/** The decimal value, right-aligned in eight places. */
	public static String formatDecimal(int v) {
		// Longer numbers widen the field instead of being cut.
		return String.format("%8d", v);
	}

	/** The hex characters of a long, as "0x" and sixteen digits. */
	public static char[] toBytes(long v) { return hex(v, 16); }

	/** The bytes as a bracketed list of hex pairs. */
	public static String formatBytes(byte[] data) {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < data.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			// Each byte shows as two digits, with negatives taken unsigned: -1 gives "FF".
			sb.append(plainHex(data[i], 2));
		}
		return sb.append(']').toString();
	}

	public static String bytesToHex(byte[] data) { return formatBytes(data); }

	/** The bytes as hex pairs, {@code perLine} on each line. */
	public static String dump(byte[] data, int perLine) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < data.length; i++) {
			// Breaks the line before every perLine-th byte. perLine must be positive once there
			// are two bytes, since zero throws ArithmeticException. Every pair, the last one
			// included, is followed by a space.
			if (i > 0 && i % perLine == 0) {
				sb.append(EOL);
			}
			sb.append(plainHex(data[i], 2)).append(' ');
		}
		return sb.toString();
	}

	/**
	 * Dump from {@code index}: lines of sixteen bytes, each with its offset (counted from
	 * {@code offset}), the hex pairs and the printable characters.
	 */
	public static String dump(byte[] data, long offset, int index) {
		StringBuilder sb = new StringBuilder();
		// Lines start at index, and the printed offset adds it: offset 0x100 with index 16 prints
		// 00000110 first.
		for (int line = index; line < data.length; line += 16) {
			// Eight digits, so offsets past 32 bits lose their high digits.
			sb.append(plainHex(offset + line, 8));
			int end = Math.min(line + 16, data.length);
			for (int i = line; i < end; i++) {
				sb.append(' ').append(plainHex(data[i], 2));
			}
			// Pads a short last line with three spaces per missing byte, so the character column
			// lines up.
			for (int i = end; i < line + 16; i++) {
				sb.append("   ");
			}
			sb.append(' ');
			for (int i = line; i < end; i++) {
				char c = (char) (data[i] & 0xFF);
				// Only 0x20 to 0x7E print as themselves; all other bytes show as '.'.
				sb.append(c >= ' ' && c < 0x7F ? c : '.');
			}
			sb.append(EOL);
		}
		return sb.toString();
	}

	public static void hexDump(byte[] data, long offset, OutputStream out, int index) throws IOException {
		// ISO-8859-1 turns each char into one byte, and the dump holds only ASCII.
		out.write(dump(data, offset, index).getBytes(StandardCharsets.ISO_8859_1));
		out.flush();
	}
}
