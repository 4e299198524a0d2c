/*
 * A named model parameter whose estimate can change after construction; getValue and setValue do
 * the same as getEstimate and setEstimate.
 */
package unnamed;

import java.io.Serializable;

/** A parameter of a model that an estimator adjusts, with its current estimate. */
public class Variable implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private double estimate;
	private boolean bound;

	public Variable(final String name, final double firstEstimate) {
		// Without the flag, bound starts false.
		this(name, firstEstimate, false);
	}

	public Variable(final String name, final double firstEstimate, final boolean bound) {
		this.name = name;
		this.estimate = firstEstimate;
		this.bound = bound;
	}

	public String getName() {
		return name;
	}

	public double getEstimate() {
		return estimate;
	}

	/**
	 * Any double is taken, NaN and the infinities included; nothing here checks it.
	 */
	public void setEstimate(final double estimate) {
		this.estimate = estimate;
	}

	public double getValue() {
		return getEstimate();
	}

	public void setValue(final double value) {
		setEstimate(value);
	}
}
