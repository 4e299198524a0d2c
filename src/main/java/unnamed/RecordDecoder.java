package unnamed;

/** Signatures of the Photoshop (APP13) blocks that hold IPTC records. */
public interface RecordDecoder {
	/** "Photoshop 3.0" and a zero, at the start of the segment. */
	byte[] HEADER = { 'P', 'h', 'o', 't', 'o', 's', 'h', 'o', 'p', ' ', '3', '.', '0', 0 };
	/** "8BIM", at the start of each block. */
	byte[] TRAILER = { '8', 'B', 'I', 'M' };
}
