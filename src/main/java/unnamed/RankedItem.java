package unnamed;

/** An IPTC record: its type and its text. */
public class RankedItem {
	public final ErrorCode type;
	public final String text;

	/**
	 * Both values are kept as given; neither is checked for null.
	 */
	public RankedItem(ErrorCode type, String text) {
		this.type = type;
		this.text = text;
	}
}
