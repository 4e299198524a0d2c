package unnamed;

import java.util.List;

/** Collects the pieces of a JPEG file: all of them in one list, the segments also in the other. */
public class SplitBlockDecoder implements BlockDecoder {
	private final SegmentList owner;
	private final List pieces;
	private final List segments;

	public SplitBlockDecoder(SegmentList owner, List pieces, List segments) {
		this.owner = owner;
		this.pieces = pieces;
		this.segments = segments;
	}

	public boolean isReady() {
		return true;
	}

	public void prepare(int marker, byte[] markerBytes, byte[] imageData) {
		pieces.add(new TwoPartBlob(markerBytes, imageData));
	}

	public boolean decodeBlock(int marker, byte[] markerBytes, int length, byte[] lengthBytes, byte[] data) {
		ThreeBlockPayload segment = new ThreeBlockPayload(marker, markerBytes, lengthBytes, data);
		pieces.add(segment);
		segments.add(segment);
		return true;
	}
}
