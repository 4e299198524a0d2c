/*
 * Packs and unpacks bit fields: the mask picks the bits, and the shift, taken from its lowest set
 * bit, moves values to and from bit zero.
 */
package unnamed;

/**
 * A field of bits picked out of an int or short by a mask.
 */
public class StringDecoder {

	private final int mask;
	private final int shift;

	public StringDecoder(int mask) {
		this.mask = mask;
		// A zero mask gets shift 0 rather than the 32 that numberOfTrailingZeros returns.
		this.shift = mask == 0 ? 0 : Integer.numberOfTrailingZeros(mask);
	}

	public static String decode(String s) { return s; }

	public static String decodeString(String s) { return s; }

	/** The field's value, shifted down. */
	public int getValue(int holder) {
		// The right shift keeps the sign, so mask 0x80000000 on a holder with bit 31 set reads -1.
		return (holder & mask) >> shift;
	}

	public short getShortValue(short holder) {
		// The short is sign-extended first: mask 0xF000 on (short) 0xF000 gives 15.
		return (short) getValue(holder);
	}

	public boolean isSet(int holder) {
		// True if any bit of the mask is set, not only when all are.
		return (holder & mask) != 0;
	}

	public boolean test(int holder) {
		return isSet(holder);
	}

	public boolean testBit(int holder) {
		return isSet(holder);
	}

	/** holder with the field replaced by value. */
	public int setValue(int holder, int value) {
		// Bits of value past the field are dropped: mask 0x30 with value 5 stores 1.
		return (holder & ~mask) | ((value << shift) & mask);
	}

	public short setShortValue(short holder, short value) {
		return (short) setValue(holder, value);
	}

	public int set(int holder) {
		return holder | mask;
	}

	public int clear(int holder) {
		return holder & ~mask;
	}

	public int setBoolean(int holder, boolean flag) {
		return flag ? set(holder) : clear(holder);
	}

	public short setShortBoolean(short holder, boolean flag) {
		return (short) setBoolean(holder, flag);
	}

	public short setBit(short holder, boolean flag) {
		return setShortBoolean(holder, flag);
	}

	public short setShort(short holder, boolean flag) {
		return setShortBoolean(holder, flag);
	}

	public short withFlag(short holder, boolean flag) {
		return setShortBoolean(holder, flag);
	}

	public int withFlag(int holder, boolean flag) {
		return setBoolean(holder, flag);
	}

	public short withBit(short holder, boolean flag) {
		return setShortBoolean(holder, flag);
	}

	public short setFlag(short holder, boolean flag) {
		return setShortBoolean(holder, flag);
	}
}
