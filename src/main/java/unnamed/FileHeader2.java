package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.Nonnull;

/**
 * The header of a Minolta raw file: after its four-byte magic number, the length of its blocks (PRD, WBG, RIF and
 * the TTW block that holds the TIFF structure), which {@link ChunkReader} reads; the raw data follows the blocks.
 */
public class FileHeader2 extends XorStringDecoder {

	private final ChunkReader chunk = new ChunkReader();

	/// Reads the blocks after the magic number; their length counts from the end of the length itself.
	@Override
	public void readFrom(@Nonnull ImageStream iis) throws IOException {
		// Set before any read, since the header's fields are big-endian.
		iis.setByteOrder(ByteOrder.BIG_ENDIAN);
		// Skips the four-byte magic number.
		iis.seek(4);
		// 8 is just past the magic number and the four-byte length, where the blocks start.
		chunk.parse(iis, 8, ByteOrder.BIG_ENDIAN);
	}

	/// Where the TIFF structure of the TTW block starts: its offsets count from there.
	@Override
	public int getOffset() {
		// TIFF offsets in the TTW block are added to this position, not to the start of the file.
		return chunk.getMarkerPosition();
	}

	@Nonnull
	public ChunkReader getChunk() {
		return chunk;
	}
}
