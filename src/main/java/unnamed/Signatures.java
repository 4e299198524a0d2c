package unnamed;

/**
 * Signatures and block sizes of the files the header reader tells apart.
 */
final class Signatures {

	/**
	 * Holds constants only; never instantiated.
	 */
	private Signatures() {
	}

	/** First bytes of a zip archive. */
	static final byte[] MAGIC = { 0x50, 0x4B, 0x03, 0x04 };

	/** Blocks of 512 bytes (2 to the 9th). */
	static final SizeInfo FORMAT_9 = new SizeInfo(512, (short) 9);

	/** Blocks of 4096 bytes (2 to the 12th). */
	static final SizeInfo FORMAT_12 = new SizeInfo(4096, (short) 12);
}
