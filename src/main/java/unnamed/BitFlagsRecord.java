/*
 * Record holding one 16-bit flags field whose three lowest bits are read and set as booleans
 * through cached mask helpers. The field is read as one short from a Reader2 and written as one
 * short to a Writer2, and clone copies only it.
 */
package unnamed;

import com.twelvemonkeys.util.FilterIterator;

public final class BitFlagsRecord
extends Record
{
	public final static short TAG = 0x101a;
	/**
	 * Masks 1, 2 and 4 select bits 0, 1 and 2 of flags.
	 */
	private static final StringDecoder MASK_ONE = CachedIntFactory.getInstance((1 << 0));
	private static final StringDecoder MASK_TWO = CachedIntFactory.getInstance((1 << 1));
	private static final StringDecoder MASK_FOUR = CachedIntFactory.getInstance((1 << 2));

	private short flags;


	/**
	 * Returns the flags record sid.
	 *
	 * @return {@link #TAG}
	 */
	@Override
	public short getTypeCode() {
		return TAG;
	}	//	getTypeCode()


	@Override
	public
	int getDataSize() {
		// Matches the single short that write() emits.
		return 2;
	}	//	getDataSize()


	public boolean
	isFlagOne() {
		return MASK_ONE.isSet(flags);
	}	//	isFlagOne()

	public void
	setFlagOne(final boolean value) {
		// Assigns setBit's result back, since a short field cannot be changed in place.
		flags = MASK_ONE.setBit(flags, value);
	}

	public boolean
	isFlagTwo() {
		return MASK_TWO.isSet(flags);
	}	//	isFlagTwo()

	public void setFlagTwo(final boolean value) {
		flags = MASK_TWO.setBit(flags, value);
	}


	public boolean
	isFlagFour() {
		return MASK_FOUR.isSet(flags);
	}	//	isFlagFour()

	public void setFlagFour(final boolean value) {
		flags = MASK_FOUR.setBit(flags, value);
	}



	public short getFlags() {
		return flags;
	}	//	getFlags()

	public void setFlags(final short i) {
		// Replaces all sixteen bits at once, including those no mask covers.
		this.flags = i;
	}

	@Override
	public Object clone()
	{
		final BitFlagsRecord s = new BitFlagsRecord();
		// flags is the only instance field, so copying it is the whole clone.
		s.flags = flags;
		return s;
	}


	/**
	 * Creates a new instance of BitFlagsRecord.
	 */
	public BitFlagsRecord() {
		super();
	} //	BitFlagsRecord()


	/**
	 * Constructs a BitFlagsRecord and reads its flags from the input.
	 *
	 * @param in the input to read the record from
	 */
	public BitFlagsRecord(final Reader2 in)
	{
		// Reads one short, the same width write() emits.
		final short flags =
				in.readShort();
		this.flags = flags;
	}	//	BitFlagsRecord()


	@Override
	public
	String
			toString()
	{
		final StringBuffer buf = new StringBuffer();

		buf.append(Labels.decode(""));
		buf.append(FilterIterator.H("")).append(Labels.decode(""))
				.append(Formatter.format(getFlags())).append(FilterIterator.H(""))
				.append(getFlags()).append(Labels.decode(""));
		buf.append(System.getProperty(FilterIterator.H("")));
		buf.append(Labels.decode(""))
				.append(isFlagOne()).append('\n');
		buf.append(FilterIterator.H(""))
				.append(isFlagTwo()).append('\n');
		buf.append(Labels.decode(""))
				.append(isFlagFour()).append('\n');
		buf
				.append(FilterIterator.H(""));
		return buf.toString();
	}	//	toString()


	@Override
	public void
	write(final Writer2 orca)
	{
		orca.writeShort(flags);
	}	//	write()
}
