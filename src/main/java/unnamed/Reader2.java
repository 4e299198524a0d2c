/*
 * Reads a stream of records, each a two-byte little-endian type id, a two-byte length and that
 * many data bytes, one record at a time, into a buffer that the read methods consume from pos. The
 * type id of the following record is read ahead, so hasNextRecord can answer from it. Each read
 * checks the buffer through need and throws CodecException3 when the current record has too few
 * bytes left; the many alias names all delegate to a few methods.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads records from a stream: each has a little-endian type id and data length,
 * followed by its data, which the read methods take apart.
 */
public final class Reader2 implements ByteInput {

	private final InputStream in;
	private int typeId;
	private int nextTypeId;
	private byte[] data = new byte[0];
	private int pos;

	public Reader2(InputStream in) {
		this.in = in;
		nextTypeId = readStreamShort(true);
	}

	private int readStreamShort(boolean atEnd) {
		try {
			int a = in.read();
			// End of stream is allowed only before a short's first byte, and only when atEnd,
			// where it gives -1; a stream that stops between the two bytes throws. A full short is
			// at most 65535, so -1 can only mean the end.
			if (a < 0 && atEnd) {
				return -1;
			}
			int b = in.read();
			if (a < 0 || b < 0) {
				throw new CodecException3("");
			}
			return a | (b << 8);
		} catch (IOException e) {
			throw new CodecException3(e);
		}
	}

	public boolean hasNextRecord() {
		return nextTypeId != -1;
	}

	/** Reads the header and data of the next record. */
	public void nextRecord() {
		if (!hasNextRecord()) {
			throw new CodecException3("");
		}
		typeId = nextTypeId;
		int length = readStreamShort(false);
		data = new byte[length];
		try {
			int n = 0;
			// read may return fewer bytes than asked, so this loops until the record's data is
			// complete, and an early end of stream throws.
			while (n < length) {
				int r = in.read(data, n, length - n);
				if (r < 0) {
					throw new CodecException3("");
				}
				n += r;
			}
		} catch (IOException e) {
			throw new CodecException3(e);
		}
		pos = 0;
		// The next record's type id is read ahead here, after the data, so the following record's
		// header is already consumed when this call returns.
		nextTypeId = readStreamShort(true);
	}

	/** Type id of the record that {@link #nextRecord()} reads next. */
	public int getNextTypeId() {
		return nextTypeId;
	}

	public void readHeader() {
		nextRecord();
	}

	public short getTypeId() {
		return (short) typeId;
	}

	public int remaining() {
		return data.length - pos;
	}

	public int available() {
		return remaining();
	}

	/** Whether data of the current record is still to be read. */
	public boolean hasBufferedData() {
		return remaining() > 0;
	}

	public int readTag() {
		return remaining();
	}

	private void need(int n) {
		if (n > remaining()) {
			throw new CodecException3("");
		}
	}

	public byte readByte() {
		need(1);
		return data[pos++];
	}

	public int readUByte() {
		return readByte() & 0xFF;
	}

	public int readUnsignedByte() {
		return readUByte();
	}

	public short readShort() {
		need(2);
		int v = (data[pos] & 0xFF) | ((data[pos + 1] & 0xFF) << 8);
		pos += 2;
		return (short) v;
	}

	public int readUShort() {
		return readShort() & 0xFFFF;
	}

	public int readUnsignedShort() {
		return readUShort();
	}

	public int readIndex() {
		return readUShort();
	}

	public int readFlags() {
		return readUShort();
	}

	public int readLength() {
		return readUShort();
	}

	public int readMode() {
		return readUShort();
	}

	public int readInt() {
		// The low half comes first: bytes 01 00 02 00 give 1 | 2 << 16 = 131073.
		return readUShort() | (readUShort() << 16);
	}

	public int readValue() {
		return readInt();
	}

	public long readUInt() {
		return readInt() & 0xFFFFFFFFL;
	}

	public long readLong() {
		// readUInt masks the low half so its sign bit does not spread into the high 32 bits when
		// ORed with the shifted high half.
		return readUInt() | ((long) readInt() << 32);
	}

	public double readDouble() {
		return Double.longBitsToDouble(readLong());
	}

	public void readFully(byte[] buffer) {
		readFully(buffer, 0, buffer.length);
	}

	public void readFully(byte[] buffer, int offset, int length) {
		need(length);
		System.arraycopy(data, pos, buffer, offset, length);
		pos += length;
	}

	/** The rest of the current record's data. */
	public byte[] readRemainder() {
		byte[] result = new byte[remaining()];
		readFully(result);
		return result;
	}

	public byte[] readBytes() {
		return readRemainder();
	}

	/** Reads {@code count} characters of one byte each. */
	public String readCompressedString(int count) {
		need(count);
		String s = new String(data, pos, count, StandardCharsets.ISO_8859_1);
		pos += count;
		return s;
	}

	/** Reads {@code count} little-endian characters of two bytes each. */
	public String readUnicodeString(int count) {
		need(count * 2);
		String s = new String(data, pos, count * 2, StandardCharsets.UTF_16LE);
		pos += count * 2;
		return s;
	}

	public String readNarrow(int count) {
		return readCompressedString(count);
	}

	public String readAscii(int count) {
		return readCompressedString(count);
	}

	public String readString(int count) {
		return readCompressedString(count);
	}

	public String readPlainString(int count) {
		return readCompressedString(count);
	}

	public String readWide(int count) {
		return readUnicodeString(count);
	}

	public String readUnicode(int count) {
		return readUnicodeString(count);
	}

	public String readEncodedString(int count) {
		return readUnicodeString(count);
	}
}
