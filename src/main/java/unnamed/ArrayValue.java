package unnamed;

/** A block of image samples held in an array of some type. */
public abstract class ArrayValue {
	/**
	 * Each subclass decides what type the value object is.
	 */
	public abstract void setValue(Object value);

	public abstract Object getValue();

	/** The size of one element. */
	public abstract int getElementSize();
}
