package unnamed;

public final class StringXorDecoder
{
	private StringXorDecoder()
	{
		// private constructor prevents instanciation
	}

	// XOR key constants
	public static final int TYPE_ZERO = 0x00;
	public static final int TYPE_ONE   = 0x01;
	public static final int TYPE_TWO   = 0x02;
	public static final int TYPE_THREE = 0x03;
	public static final int TYPE_FOUR  = 0x04;
	public static final int TYPE_FIVE = 0x05;

	/**
	 * Decodes a string by XOR-ing its characters with two alternating keys,
	 * starting from the last character.
	 */
	public static String decodeXor(Object strLen_or_inputStr)
	{
		final Object str     = strLen_or_inputStr;

		String base   = (String)str;
		int      len    = base.length();
		char[] outBuf = new char[len];
		int      evenKey = TYPE_ONE << TYPE_THREE ^ (TYPE_THREE ^ TYPE_FIVE); // = 14
		int      pos$   = --len;
		int      xorKey = TYPE_FIVE << TYPE_FOUR ^ TYPE_FIVE; // = 85
		while (pos$ >= 0)
		{
			outBuf[pos$] = (char)(base.charAt(pos$--) ^ xorKey);
			if (pos$ < 0) { break; }
			outBuf[pos$] = (char)(base.charAt(pos$--) ^ evenKey);
		}

		return new String(outBuf);

	}
}
