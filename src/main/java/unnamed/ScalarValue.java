/*
 * Deprecated VectorLike holding one immutable double, returned unchanged by getValue.
 */
package unnamed;

/**
 * <p>{@code Deprecated}</p>
 */
@Deprecated
public class ScalarValue implements VectorLike {
	
	private final double value;

	public ScalarValue(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}

}
