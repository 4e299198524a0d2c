/*
 * Mutable record of a kind code, a byte payload and a count, which toString renders as labelled
 * text.
 */
package unnamed;

public class DumpRecord {
	private final DecoderContext context;

	public DumpRecord(DecoderContext context) {
		this.context = context;
	}

	public int kind;
	public byte[] data;
	public int count;

	@Override
	public String toString() {
		String s = "";
		s += RecordText.decode("");
		s += count;
		s += RecordLabels.decode("");

		// Only kind 1 appends the payload, decoded in the platform charset, so data must be
		// non-null for that kind.
		switch (kind) {
			case 0:
				s += RecordText.decode("");
				break;
			case 1:
				s += RecordLabels.decode("");
				s += RecordText.decode("");
				s += new String(data);
				s += "\n";
				break;
			default:
				s += RecordLabels.decode("");
				break;
		}
		s += "\n";
		return s;
	}

}
