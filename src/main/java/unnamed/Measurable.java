package unnamed;

import java.io.Serializable;

/** A point of a search and the value of the objective function there. */
public class Measurable implements Serializable {

	private static final long serialVersionUID = 1L;

	private final double[] point;
	private final double value;

	public Measurable(final double[] point, final double value) {
		this(point, value, true);
	}

	public Measurable(final double[] point, final double value, final boolean copyArray) {
		// With copyArray false the caller's array is kept, so its later changes show through. A
		// null point stays null.
		this.point = copyArray ? (point == null ? null : point.clone()) : point;
		this.value = value;
	}

	public double[] getPoint() {
		// Hands out a copy, so the stored point cannot be changed through it.
		return point == null ? null : point.clone();
	}

	public double getValue() {
		return value;
	}
}
