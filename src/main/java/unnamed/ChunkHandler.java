/*
 * Reads a box at a given offset and hands its contents to the container logic when its type
 * matches one specific label.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class ChunkHandler extends ContainerBoxHandler {
	private static final long SERIAL_VERSION = 6347805620960118907L;

	@Override
	public void readBox(@Nonnull ImageStream input, long offset) throws IOException {
		input.seek(offset);
		byte[] chunkTypeBytes = new byte[8];
		input.readFully(chunkTypeBytes);
		String chunkType = new String(chunkTypeBytes);
		if (chunkType.equals(BoxLabel.decodeString(""))) {
			input.skipBytes(4);
			super.readChildren(input, input.getStreamPosition());
		}

	}
}
