package unnamed;

import java.io.Serializable;

/**
 * A parameter known by its usage and tag: its bounds, its weight and, where it has one, its value.
 */
public abstract class AbstractParameter implements Serializable {
	private final Object usage;
	private final int tag;

	protected AbstractParameter(Object usage, int tag) {
		this.usage = usage;
		this.tag = tag;
	}

	/**
	 * Callers test this before requireValue, which throws when it is false.
	 */
	public abstract boolean hasValue();

	/** The value; throws where the parameter has none. */
	public abstract Tile requireValue();

	public abstract Tile getLower();

	public abstract Tile getUpper();

	public abstract double getWeight();
}
