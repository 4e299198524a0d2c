package unnamed;

import java.util.Vector;

/**
 * Gives a run of values, as {@link RangeGenerator} does.
 */
public interface ValueProvider {
	/** The given count of values. */
	Vector linspace(int count);

	void setValues(Vector values);
}
