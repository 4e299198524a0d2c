/*
 * Static helpers that write values to an OutputStream as fixed-size byte groups built by
 * ByteCodec; each helper returns the number of bytes written. writeEntries writes in two passes:
 * first the id and flags of every entry, then each entry's size followed by its data through
 * ChunkWriter.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class StreamEncoder {

	public static void writeEntries(OutputStream out, ChunkEntry[] entries, int alignment) throws IOException, ChunkException {
		// A null array writes nothing.
		if (entries == null) {
			return;
		}

		// Write ids/flags
		for (int i = 0; i < entries.length; i++) {
			ChunkEntry entry = entries[i];
			writeUnsignedInt(out, entry.getId());
			writeUnsignedInt(out, entry.getFlags());
		}

		// Write entry data
		for (int i = 0; i < entries.length; i++) {
			ChunkEntry entry = entries[i];
			long entrySize = entry.getSize();
			// Each entry's size goes just before its data, so the length of each data block is in
			// the stream.
			writeUnsignedInt(out, entrySize);
			ChunkWriter.write(out, (int) entrySize, entry.getData(), alignment);
		}
	}

	public static int writeUnsignedInt(OutputStream out, long signedIntValue) throws IOException {
		// Accepts values whose upper 32 bits are all zero or all one, i.e. -4294967296 to
		// 4294967295, and writes only the low 32 bits. For example, 4294967295 is written as the
		// int -1, while 4294967296 throws ProcessingException.
		if ((signedIntValue & 0xFFFFFFFF00000000L) == 0 || (signedIntValue & 0xFFFFFFFF00000000L) == 0xFFFFFFFF00000000L) {
			return writeInt(out, (int) signedIntValue);
		}
		throw new ProcessingException(ValueConverter.decode((Object) "") + signedIntValue + StreamText.decode(""));
	}

	public static int writeInt(OutputStream out, int intValue) throws IOException {
		byte[] data = new byte[4];
		ByteCodec.writeInt(data, 0, intValue);
		out.write(data,0,4);
		return data.length;
	}

	public static void writeUShort(OutputStream out, int ushortValue) throws IOException {
		// Any set bit above bit 15 is rejected, so only 0 to 65535 passes and negative values
		// throw. For example, 65535 is written as the short -1, while 70000 throws.
		if ((ushortValue & 0xFFFF0000) != 0) {
			throw new ProcessingException(ValueConverter.decode((Object) "") + ushortValue + StreamText.decode(""));
		}
		writeShort(out, (short) ushortValue);
	}

	public static int writeShort(OutputStream out, short shortValue) throws IOException {
		byte[] data = new byte[2];
		ByteCodec.writeShort(data, 0, shortValue);
		out.write(data,0,2);
		return data.length;
	}

	public static int writeDouble(OutputStream out, double doubleValue) throws IOException {
		byte[] data = new byte[8];
		ByteCodec.writeDouble(data, 0, doubleValue);
		out.write(data,0,8);
		return data.length;
	}

	public static int writeGuid(OutputStream out, GuidBytes guid) throws IOException {
		byte[] writeBuffer = new byte[16];
		// The GUID bytes come from writeSwapped into a 16-byte buffer.
		guid.writeSwapped(writeBuffer, 0);
		out.write(writeBuffer,0,writeBuffer.length);
		return writeBuffer.length;
	}

	public static int writeLong(OutputStream out, long longValue) throws IOException {
		byte[] data = new byte[8];
		ByteCodec.writeLong(data, 0, longValue);
		out.write(data,0,8);
		return data.length;
	}
}
