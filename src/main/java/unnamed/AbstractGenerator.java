package unnamed;

import java.util.Vector;

/**
 * Base of the value generators: each gives its values for a count and may be handed values to keep.
 */
public abstract class AbstractGenerator {
	/**
	 * Vector here is java.util.Vector, not a numeric vector type.
	 */
	public abstract Vector linspace(int count);

	public abstract void setValues(Vector values);
}
