package unnamed;

import java.util.List;

/**
 * The content of a Photoshop (APP13) segment: the IPTC records read from it and all its blocks.
 */
public class ParsedRecords {
	/**
	 * Raw lists, kept as passed and not copied; their element types are not checked.
	 */
	private final List records;
	private final List entries;

	public ParsedRecords(List records, List entries) {
		this.records = records;
		this.entries = entries;
	}

	public List getRecords() {
		return records;
	}

	public List getEntries() {
		return entries;
	}
}
