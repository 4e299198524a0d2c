package unnamed;

/**
 * A data validation of a sheet (type 0x1BE), one of the list that a {@link CountHeader} heads:
 * its bytes (rule, texts, formulas, cell areas) are kept as they are.
 */
public final class ListItem extends BytesRecord {

	public static final short TYPE_CODE = 0x1BE;

	public ListItem(Reader2 in) {
		// Takes every remaining byte of the record, so nothing after it is parsed separately.
		super(in.readRemainder());
	}

	@Override
	public short getTypeCode() {
		return TYPE_CODE;
	}
}
