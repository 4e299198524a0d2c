package unnamed;

/**
 * A class id (GUID) of a compound document entry: 16 bytes, whose first three fields (4, 2 and 2 bytes) are
 * stored little-endian in the file.
 */
public class GuidBytes {
	private final byte[] bytes = new byte[16];

	/** Reads the id stored at the offset. */
	public GuidBytes(byte[] src, int offset) {
		copySwapped(src, offset, bytes, 0);
	}

	/** Stores the id at the offset, its first three fields little-endian. */
	public void writeSwapped(byte[] dst, int offset) {
		copySwapped(bytes, 0, dst, offset);
	}

	private static void copySwapped(byte[] from, int f, byte[] to, int t) {
		for (int i = 0; i < 4; i++) {
			to[t + i] = from[f + 3 - i];
		}
		for (int i = 4; i < 8; i += 2) {
			to[t + i] = from[f + i + 1];
			to[t + i + 1] = from[f + i];
		}
		System.arraycopy(from, f + 8, to, t + 8, 8);
	}
}
