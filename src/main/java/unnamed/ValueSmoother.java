package unnamed;

import java.util.Vector;

/**
 * Smooths the values of a column, one value for each photo (null where a photo has none).
 */
public interface ValueSmoother {

	/** Looks at the values before they are smoothed. */
	default void prepare(Vector values) {
	}

	/** The values smoothed; type names the kind of the column. */
	Vector smooth(Vector values, String type);
}
