package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Walks the segments of a JPEG file in order and hands each to a {@link BlockDecoder},
 * then the image data after the start-of-scan marker.
 */
public class ImageReader extends ByteArrayUtil {
	private static final int SOS = 0xFFDA;
	private static final int EOI = 0xFFD9;

	public void read(ImageInputSource source, BlockDecoder decoder) throws DataException, IOException {
		InputStream in = source.openStream();
		try {
			// A JPEG file must start with the SOI marker FF D8.
			byte[] soi = readBytes("", 2, in, "");
			if ((soi[0] & 0xFF) != 0xFF || (soi[1] & 0xFF) != 0xD8) {
				throw new DataException("");
			}
			while (true) {
				byte[] markerBytes = readBytes("", 2, in, "");
				int marker = (markerBytes[0] & 0xFF) << 8 | markerBytes[1] & 0xFF;
				// At SOS or EOI the walk ends. The rest of the stream goes to the decoder whole,
				// and only when it is ready.
				if (marker == EOI || marker == SOS) {
					if (decoder.isReady()) {
						decoder.prepare(marker, markerBytes, FileUtil.readAllBytes(in));
					}
					return;
				}
				byte[] lengthBytes = readBytes("", 2, in, "");
				int length = (lengthBytes[0] & 0xFF) << 8 | lengthBytes[1] & 0xFF;
				// The length counts its own two bytes, so a length of 16 gives 14 bytes of data.
				byte[] data = readBytes("", length - 2, in, "");
				// The decoder returns false to stop the walk early.
				if (!decoder.decodeBlock(marker, markerBytes, length, lengthBytes, data)) {
					return;
				}
			}
		} finally {
			in.close();
		}
	}
}
