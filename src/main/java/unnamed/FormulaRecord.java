package unnamed;

import org.apache.poi.ss.formula.ptg.Ptg;
import org.apache.poi.util.LittleEndianByteArrayInputStream;

/**
 * A formula cell (6): its result (a number, or a mark that a text, a truth value, an error or nothing
 * follows), its options, its tokens and the data that follows them.
 */
public final class FormulaRecord extends CellRecord implements SymbolRecord {

	public static final short TYPE_CODE = 6;

	private final byte[] result = new byte[8];
	private int options;
	private int reserved;
	private byte[] tokens = new byte[0];
	private byte[] extra = new byte[0];

	public FormulaRecord(Reader2 in) {
		super(in);
		in.readFully(result);
		options = in.readUShort();
		reserved = in.readInt();
		tokens = new byte[in.readUShort()];
		in.readFully(tokens);
		extra = in.readRemainder();
	}

	public FormulaRecord() {
	}

	/** Whether the result is not a number: its last two bytes are 0xFFFF. */
	private boolean isSpecial() {
		return result[6] == -1 && result[7] == -1;
	}

	/** Whether the result is a text, which the string record after this one holds. */
	public boolean hasPendingText() {
		return isSpecial() && result[0] == 0;
	}

	@Override
	public double getValue() {
		return isSpecial() ? 0 : Double.longBitsToDouble(
				(ByteCodec.readInt(result, 0) & 0xFFFFFFFFL) | (long) ByteCodec.readInt(result, 4) << 32);
	}

	public Ptg[] getExpression() {
		return Ptg.readTokens(tokens.length, new LittleEndianByteArrayInputStream(tokens));
	}

	@Override
	public String getName() {
		return "FORMULA";
	}

	@Override
	public void appendDescription(StringBuilder sb) {
		sb.append(tokens.length);
	}

	@Override
	public int getValueSize() {
		return 16 + tokens.length + extra.length;
	}

	@Override
	public void writeTo(Writer2 out) {
		out.write(result);
		out.writeShort(options);
		out.writeInt(reserved);
		out.writeShort(tokens.length);
		out.write(tokens);
		out.write(extra);
	}

	@Override
	public short getTypeCode() {
		return TYPE_CODE;
	}

	@Override
	public Object clone() {
		FormulaRecord r = new FormulaRecord();
		copyTo(r);
		System.arraycopy(result, 0, r.result, 0, 8);
		r.options = options;
		r.reserved = reserved;
		r.tokens = tokens.clone();
		r.extra = extra.clone();
		return r;
	}
}
