package unnamed;

/** Gives the RC4 cipher of each block of an encrypted stream. */
public interface BufferProvider {
	/**
	 * Returns the cipher for the block with the given index.
	 */
	Rc4Cipher getBlock(int blockIndex);
}
