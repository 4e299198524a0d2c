package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Reads and writes the strings of records: narrow (one byte a character, ISO-8859-1)
 * or wide (two bytes a character, UTF-16LE).
 */
public final class StringCodec2 {

	private StringCodec2() {
	}

	public static String decode(Object s) {
		// A plain cast: a non-String argument throws ClassCastException and null comes back as
		// null.
		return (String) s;
	}

	/** True if a character of {@code s} does not fit in one byte. */
	public static boolean hasMultibyte(String s) {
		// Null counts as fitting in one byte a character.
		if (s == null) {
			return false;
		}
		for (int i = 0; i < s.length(); i++) {
			// Above 0xFF the character has no ISO-8859-1 byte, so the wide form is needed.
			if (s.charAt(i) > 0xFF) {
				return true;
			}
		}
		return false;
	}

	public static boolean needsUnicode(String s) { return hasMultibyte(s); }

	public static boolean needsWideChars(String s) { return hasMultibyte(s); }

	public static boolean isUnicodeRequired(String s) { return hasMultibyte(s); }

	public static boolean requiresUnicode(String s) { return hasMultibyte(s); }

	public static String readNarrow(ByteInput in, int count) {
		byte[] b = new byte[count];
		in.readFully(b);
		return new String(b, StandardCharsets.ISO_8859_1);
	}

	public static String readCompressed(ByteInput in, int count) { return readNarrow(in, count); }

	public static String readWide(ByteInput in, int count) {
		// count is in characters, two bytes each: 5 characters read 10 bytes.
		byte[] b = new byte[count * 2];
		in.readFully(b);
		return new String(b, StandardCharsets.UTF_16LE);
	}

	public static String readUnicode(ByteInput in, int count) { return readWide(in, count); }

	public static void writeNarrow(String s, Writer2 out) {
		out.write(s.getBytes(StandardCharsets.ISO_8859_1));
	}

	public static void writeCompressed(String s, Writer2 out) { writeNarrow(s, out); }

	public static void writeAscii(String s, Writer2 out) { writeNarrow(s, out); }

	public static void writeWide(String s, Writer2 out) {
		out.write(s.getBytes(StandardCharsets.UTF_16LE));
	}

	public static void writeUnicode(String s, Writer2 out) { writeWide(s, out); }

	/** Reads a string stored as its length (short), a flags byte (bit 0: wide) and its characters. */
	public static String read(ByteInput in) {
		// The length counts characters, not bytes; bit 0 of the flags picks the width.
		int count = in.readUnsignedShort();
		byte flags = in.readByte();
		return (flags & 0x01) == 0 ? readNarrow(in, count) : readWide(in, count);
	}

	/** Writes a string as {@link #read(ByteInput)} reads it. */
	public static void write(Writer2 out, String s) {
		boolean wide = hasMultibyte(s);
		// The character count comes first, as read expects it, then the flags byte.
		out.writeShort(s.length());
		out.writeByte(wide ? 0x01 : 0x00);
		if (wide) {
			writeWide(s, out);
		} else {
			writeNarrow(s, out);
		}
	}

	public static void writeString(Writer2 out, String s) { write(out, s); }

	/** Bytes that {@link #write(Writer2, String)} takes for {@code s}. */
	public static int lengthOf(String s) {
		// Two bytes of count and one of flags, then the characters: "abc" takes 6 bytes, a
		// 3-character wide string 9.
		return 3 + s.length() * (hasMultibyte(s) ? 2 : 1);
	}

	public static int sizeOf(String s) { return lengthOf(s); }

	/* the phonetic text's names ({@link NameTable2}) */

	public static String readString(ByteInput in, int count) { return readWide(in, count); }

	/**
	 * Each char goes through writeValue as it stands, with no length or flags before it.
	 */
	public static void writeString(String s, DataOutput out) {
		for (int i = 0; i < s.length(); i++) {
			out.writeValue(s.charAt(i));
		}
	}
}
