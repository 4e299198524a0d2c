package unnamed;

/**
 * A formula cell's record (type 6): row, column, cell format, the cached result (a number, or a text, boolean or
 * error marked in the value's bytes), the options (0x08: the formula is shared) and the formula.
 */
public final class PairHeader extends RecordBase implements SymbolRecord {

	/**
	 * The record type code 6 that marks a formula cell.
	 */
	public static final short TYPE_CODE = 6;

	private static final int SHARED = 0x08;
	private static final int RESULT_TEXT = 0, RESULT_BOOLEAN = 1, RESULT_ERROR = 2;

	private int row;
	private short column;
	private short format;
	private double amount;
	/** The kind of a cached result that is not a number (text, boolean, error), or -1. */
	private int resultKind = -1;
	private int resultValue;
	private int options;
	private ItemArrays formula = ItemArrays.wrap(new Effect[0]);

	/**
	 * An empty record: row, column and format 0, a number result of 0, no options and an empty
	 * formula.
	 */
	public PairHeader() {
	}

	public PairHeader(Reader2 in) {
		row = in.readUShort();
		column = in.readShort();
		format = in.readShort();
		long value = in.readLong();
		// A value whose top two bytes are 0xFFFF holds a non-number result. As a double these bits
		// are a NaN, so no real number is mistaken for one. Byte 0 is the kind; byte 2 is the
		// boolean or error value.
		if ((value >>> 48) == 0xFFFF) {
			resultKind = (int) value & 0xFF;
			resultValue = (int) (value >> 16) & 0xFF;
		} else {
			amount = Double.longBitsToDouble(value);
		}
		options = in.readUShort();
		// Four bytes skipped; writeFields writes zero there.
		in.readInt();
		// The length of the token bytes comes before the tokens.
		formula = ItemArrays.read(in.readUShort(), in);
	}

	public short getTypeCode() {
		return TYPE_CODE;
	}

	public int getCount() {
		return row;
	}

	/** The cell's row (the id a record handler groups cells by). */
	public int getId() {
		return row;
	}

	public void setCount(int row) {
		this.row = row;
	}

	public short getFlag() {
		return column;
	}

	public void setFlag(short column) {
		this.column = column;
	}

	public short getSmall() {
		return format;
	}

	public void setSmall(short format) {
		this.format = format;
	}

	/** The number result, or 0 where the result is not a number. */
	public double getValue() {
		return resultKind < 0 ? amount : 0;
	}

	/** A number result. */
	public void setAmount(double amount) {
		this.amount = amount;
		// Clears any text, boolean or error kind, so writeFields writes the double again.
		resultKind = -1;
	}

	/** An error result. */
	public void setLevel(int errorCode) {
		resultKind = RESULT_ERROR;
		resultValue = errorCode;
	}

	/** A boolean result. */
	public void setEnabled(boolean value) {
		resultKind = RESULT_BOOLEAN;
		resultValue = value ? 1 : 0;
	}

	/** A text result, whose text follows in a string record. */
	public boolean hasLabel() {
		return resultKind == RESULT_TEXT;
	}

	public boolean hasPendingText() {
		return hasLabel();
	}

	public void markLabeled() {
		resultKind = RESULT_TEXT;
		resultValue = 0;
	}

	public void clearLabel() {
		// Kind 3 is none of text, boolean or error: hasLabel is false and getValue gives 0.
		resultKind = 3;
		resultValue = 0;
	}

	public boolean isPending() {
		return (options & SHARED) != 0;
	}

	public void setPending(boolean shared) {
		// Only bit 0x08 changes; the other option bits are kept.
		options = shared ? options | SHARED : options & ~SHARED;
	}

	public ItemArrays getLink() {
		return formula;
	}

	public Effect[] getItems() {
		return formula.toArray();
	}

	public Effect[] getExpression() {
		return getItems();
	}

	public void setItems(Effect[] tokens) {
		// A null array gives an empty formula.
		formula = ItemArrays.wrap(tokens == null ? new Effect[0] : tokens);
	}

	public int computeLength() {
		// The fixed part is row 2, column 2, format 2, result 8, options 2 and zero 4, which makes
		// 20 bytes.
		return 20 + formula.getEncodedSize();
	}

	public void writeFields(Writer2 out) {
		out.writeShort(row);
		out.writeShort(column);
		out.writeShort(format);
		if (resultKind < 0) {
			out.writeDouble(amount);
		} else {
			out.writeByte(resultKind);
			out.writeByte(0);
			out.writeByte(resultValue);
			out.writeByte(0);
			out.writeShort(0);
			out.writeShort(0xFFFF);
		}
		out.writeShort(options);
		out.writeInt(0);
		formula.write(out);
	}

	@Override
	public String toString() {
		return new Pair(row, column).toA1();
	}
}
