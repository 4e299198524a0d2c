package unnamed;

/**
 * Type codes of the IPTC application records.
 */
public interface RecordTypes {
	/** The record that holds the record version, written first. */
	int NONE = 0;
}
