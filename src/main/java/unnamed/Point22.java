package unnamed;

import java.io.Serializable;

/** A point of a search on the real line and the value of the objective function there. */
public class Point22 implements Serializable {

	/**
	 * Fixed serial version id, so the serialized form stays readable while the two fields stay the
	 * same.
	 */
	private static final long serialVersionUID = 1L;

	private final double point;
	private final double value;

	public Point22(final double point, final double value) {
		this.point = point;
		this.value = value;
	}

	public double getPoint() {
		return point;
	}

	public double getValue() {
		return value;
	}
}
