/*
 * Reads a whole file into memory and finds a block bounded by a start marker and an end marker. It
 * can either return that block or return a copy of the file in which the block, markers included,
 * is replaced with new bytes. Both operations share readFile and a linear marker search.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class MarkedFileBytes {
	public static final byte[] START_MARKER = new byte[]{};
	public static final byte[] END_MARKER = new byte[]{};

	/**
	 * Returns the bytes from the start of the start marker up to, but not including, the end
	 * marker, or null when the start marker is missing or the range is empty.
	 */
	public static byte[] extractBetweenMarkers(File f) throws IOException {
		byte[] data = null;
		data = readFile(f);
		int startIndex = indexOf(data, START_MARKER, 0);
		if (startIndex < 0)
			return null;
		// The end marker is searched from the start marker's position; when it is not found the
		// result is -1, the size is negative and null is returned.
		int endIndex = indexOf(data, END_MARKER, startIndex);
		int size = endIndex - startIndex;
		if (size > 0) {
			data = Arrays.copyOfRange(data, startIndex, endIndex);
			return data;
		} else {
			return null;
		}
	}

	public static void main(String[] args) {
	}

	/**
	 * Read errors are printed and give null, unlike extractBetweenMarkers, which throws them.
	 */
	public static byte[] replaceBetweenMarkers(File f, byte[] bytes) {
		byte[] data = null;
		try {
			data = readFile(f);

			int startIndex = indexOf(data, START_MARKER, 0);
			if (startIndex < 0)
				return null;
			int endIndex = indexOf(data, END_MARKER, startIndex);
			// Moves the end past the end marker so that both markers are dropped along with the
			// old contents.
			endIndex += END_MARKER.length;
			int size = endIndex - startIndex;
			// For example, with 20 bytes, the start at 5 and the end marker at 12 with length 2,
			// the end becomes 14, 9 bytes are removed and the result holds 11 plus the new byte
			// count.
			byte[] buffer = new byte[data.length - size + bytes.length];
			System.arraycopy(data, 0, buffer, 0, startIndex);
			System.arraycopy(bytes, 0, buffer, startIndex, bytes.length);
			System.arraycopy(data, endIndex, buffer, startIndex + bytes.length, data.length - endIndex);
			return buffer;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns the first index at or after start where every marker byte matches, or -1 when there
	 * is none; a candidate is checked in full only when its first byte matches.
	 */
	private static Integer indexOf(byte[] data, byte[] marker, int start) {
		boolean found = false;
		int index;
		for (index = start; index < data.length - marker.length; index++) {
			if (data[index] == marker[0]) {
				found = true;
				for (int i = 0; i < marker.length; i++) {
					if (data[index + i] != marker[i]) {
						found = false;
					}
				}
			}
			if (found) {
				break;
			}
		}
		if (!found)
			return -1;
		return index;
	}

	/**
	 * Sizes the buffer from the file length and loops because a single read may return fewer bytes
	 * than asked for.
	 */
	public static byte[] readFile(File f) throws IOException {
		InputStream in = new FileInputStream(f);
		long fileSize = f.length();
		byte[] buffer = new byte[(int) fileSize];
		int offset = 0;
		int bytesRead = 0;
		while (offset < buffer.length && (bytesRead = in.read(buffer, offset, buffer.length - offset)) >= 0) {
			offset += bytesRead;
		}
		// Reaching end of stream before the buffer is full means the file was shorter than its
		// reported length.
		if (offset < buffer.length) {
			throw new IOException("Could not completely read file " + f.getName());
		}
		in.close();
		return buffer;
	}
}
