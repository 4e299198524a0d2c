package unnamed;

/**
 * A record that holds one number.
 */
public interface NumericRecord {
	/**
	 * The single number the record holds.
	 */
	double getValue();
}
