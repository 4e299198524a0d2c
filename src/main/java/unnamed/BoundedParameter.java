/*
 * Parameter with lower and upper Tile bounds, a weight and an optional value; the two constructors
 * differ only in whether the value is supplied. hasValue reports presence, and requireValue throws
 * UnsupportedException when the value is absent.
 */
package unnamed;

public class BoundedParameter extends AbstractParameter {

	@Override
	public boolean hasValue() {
		return value != null;
	}
	private final Tile upper;
	private final Tile lower;
	private final double weight;
	private final Tile value;

	public BoundedParameter(Object usage, int tag, Tile low, Tile high,
			Tile val, double w) {
		super(usage, tag);
		this.lower = low;
		this.upper = high;
		this.value = val;
		this.weight = w;
	}

	private static final long SERIAL_VERSION = 20120129L;

	@Override
	public Tile getUpper() {
		return this.upper;
	}

	@Override
	public Tile requireValue() {
		if (value != null) {
			return value;
		} else {
			throw new UnsupportedException();
		}
	}

	@Override
	public double getWeight() {
		return this.weight;
	}

	@Override
	public Tile getLower() {
		return this.lower;
	}

	/**
	 * Value-less form: hasValue returns false and requireValue throws.
	 */
	public BoundedParameter(Object usage, int tag, Tile low, Tile high, double w) {
		super(usage, tag);
		this.lower = low;
		this.upper = high;
		this.value = null;
		this.weight = w;
	}
}
