package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * Writes a property's value by its variant type, little-endian; strings are padded to whole four bytes.
 */
public final class ChunkWriter {
	/** The code page of UTF-16 text. */
	public static final int UNICODE = 1200;
	/**
	 * The milliseconds between the file-time epoch and the Java epoch.
	 */
	private static final long FILETIME_EPOCH_DIFF = 11644473600000L;

	private ChunkWriter() {
	}

	/** Writes the value of the given variant type, in the given code page; gives the count of bytes written. */
	public static int write(OutputStream out, long type, Object value, int codepage) throws IOException {
		byte[] data;
		switch ((int) type) {
		case 0: // empty
			return 0;
		case 2: // 2-byte integer
			data = new byte[2];
			ByteCodec.writeShort(data, 0, ((Number) value).shortValue());
			break;
		case 3: // 4-byte integer
		case 19: // unsigned
			data = new byte[4];
			ByteCodec.writeInt(data, 0, ((Number) value).intValue());
			break;
		case 5: // double
			data = new byte[8];
			ByteCodec.writeDouble(data, 0, ((Number) value).doubleValue());
			break;
		case 11: // boolean, all bits set for true
			data = new byte[2];
			// True is written as -1, that is 0xFFFF; any value other than Boolean.TRUE writes 0.
			ByteCodec.writeShort(data, 0, Boolean.TRUE.equals(value) ? -1 : 0);
			break;
		case 20: // 8-byte integer
			data = new byte[8];
			ByteCodec.writeLong(data, 0, ((Number) value).longValue());
			break;
		case 30: // string in the code page
			// Code page 1200 means UTF-16LE, zero or below means ISO-8859-1, and any other value
			// names the Java "Cp" charset.
			return writeString(out, (String) value, codepage == UNICODE ? StandardCharsets.UTF_16LE
					: codepage <= 0 ? StandardCharsets.ISO_8859_1 : Charset.forName("Cp" + codepage), 1);
		case 31: // UTF-16 string
			return writeString(out, (String) value, StandardCharsets.UTF_16LE, 2);
		case 64: // file time, 100 ns steps since 1601
			data = new byte[8];
			// Multiplying by 10000 turns milliseconds into 100 ns steps.
			ByteCodec.writeLong(data, 0, (((Date) value).getTime() + FILETIME_EPOCH_DIFF) * 10000);
			break;
		default:
			// A type not listed above needs raw bytes, which are written as they are.
			if (!(value instanceof byte[])) {
				throw new ProcessingException(String.valueOf(type));
			}
			data = (byte[]) value;
		}
		out.write(data);
		return data.length;
	}

	// the count of characters with the closing zero, the text, the zero, then padding to whole four bytes
	private static int writeString(OutputStream out, String text, Charset charset, int charSize) throws IOException {
		byte[] bytes = text.getBytes(charset);
		int length = bytes.length + charSize;
		// Example: "abc" in ISO-8859-1 gives 3 bytes, length 4 and 8 bytes in all, with a count of
		// 4; "ab" in UTF-16 gives 4 bytes, length 6 and 12 bytes in all, with a count of 3.
		byte[] data = new byte[4 + (length + 3) / 4 * 4];
		ByteCodec.writeInt(data, 0, length / charSize);
		System.arraycopy(bytes, 0, data, 4, bytes.length);
		out.write(data);
		return data.length;
	}
}
