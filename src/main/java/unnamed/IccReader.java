package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads the header and the tag table of an ICC colour profile (big-endian, a 128-byte header, then the
 * tag count and twelve bytes per tag).
 */
public class IccReader {

	public BinaryRecord3 readRecord(byte[] data) {
		// ByteBuffer reads big-endian by default, as ICC profiles are written.
		ByteBuffer in = ByteBuffer.wrap(data);
		int profileSize = in.getInt();
		int cmmType = in.getInt();
		int version = in.getInt();
		int deviceClass = in.getInt();
		int colorSpace = in.getInt();
		int connectionSpace = in.getInt();
		// Skips the creation date and time at bytes 24 to 35.
		in.position(36);
		int fileSignature = in.getInt();
		int platform = in.getInt();
		int flags = in.getInt();
		int manufacturer = in.getInt();
		int model = in.getInt();
		// Skips the device attributes at bytes 56 to 63.
		in.position(64);
		int intent = in.getInt();
		// Skips the illuminant at bytes 68 to 79.
		in.position(80);
		int creator = in.getInt();
		// The 16-byte profile ID follows the creator, at byte 84.
		byte[] id = new byte[16];
		in.get(id);
		in.position(128);
		// The tag count is read at byte 128; a negative count, or a count reaching past the data,
		// throws.
		IccTagEntry[] tags = new IccTagEntry[in.getInt()];
		for (int i = 0; i < tags.length; i++) {
			// Arguments are evaluated left to right, so the order is signature, offset, length.
			tags[i] = new IccTagEntry(in.getInt(), in.getInt(), in.getInt());
		}
		return new BinaryRecord3(data, profileSize, cmmType, version, deviceClass, colorSpace, connectionSpace,
				fileSignature, platform, flags, manufacturer, model, intent, creator, id, tags);
	}
}
