package unnamed;

/** A text cell (0xFD) whose text is the shared-string table's entry at an index. */
public final class NameRefRecord extends CellRecord {

	public static final short TYPE_CODE = 0xFD;

	private int nameIndex;

	public NameRefRecord(Reader2 in) {
		super(in);
		nameIndex = in.readInt();
	}

	public NameRefRecord() {
	}

	public int getNameIndex() {
		return nameIndex;
	}

	@Override
	public String getName() {
		return "LABELSST";
	}

	@Override
	public void appendDescription(StringBuilder sb) {
		sb.append(nameIndex);
	}

	@Override
	public int getValueSize() {
		return 4;
	}

	@Override
	public void writeTo(Writer2 out) {
		out.writeInt(nameIndex);
	}

	@Override
	public short getTypeCode() {
		return TYPE_CODE;
	}

	@Override
	public Object clone() {
		NameRefRecord r = new NameRefRecord();
		copyTo(r);
		r.nameIndex = nameIndex;
		return r;
	}
}
