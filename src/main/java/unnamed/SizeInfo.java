package unnamed;

/**
 * Light holder for basic size info data.
 */
public final class SizeInfo {
	// how many bits this piece of memory contains
	private int bitCount;
	private short flags;

	/**
	 * Return four times the last word index.
	 * @return byte count
	 * @see #lastIndex()
	 */
	public int byteCount() {
	    return 4 * lastIndex();
	}

	/*
	 * Return how many blocks of 128 this thing contains.
	 */
	public int blockCount() {
	    return bitCount / 128;
	}

	/**
	 * Return bitCount divided by 4.
	 */
	public int wordCount() {
	    return bitCount / 4;
	}

	/**
	 * How many bit does this object hold.
	 * @return number of bits stored.
	 */
	public int getBits() {
	   return bitCount;
	}

	public int lastIndex() {
	    return wordCount() - 1;
	}

	public SizeInfo(int bitCount, short flags) {
		this.bitCount = bitCount;
		this.flags = flags;
	}

	/** The size of a block in bytes. */
	public int getBlockSize() {
		return getBits();
	}

	public short getFlags() {
		return flags;
	}
}
