package unnamed;

import java.io.Serializable;

/** A weighted observation of a model: its residual and the partial derivatives of the theoretical value. */
public abstract class Parameter implements Serializable {

	/**
	 * Changing this makes serialized forms written earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private final double weight;
	private final double measuredValue;
	private boolean ignored;

	public Parameter(final double weight, final double measuredValue) {
		// Not ignored unless stated otherwise.
		this(weight, measuredValue, false);
	}

	public Parameter(final double weight, final double measuredValue, final boolean ignored) {
		this.weight = weight;
		this.measuredValue = measuredValue;
		this.ignored = ignored;
	}

	/** Stand-in for a hidden string: returns its argument. */
	public static String decode(final String s) {
		return s;
	}

	public double getWeight() {
		return weight;
	}

	/** @return the measured value less the theoretical value at the current estimates */
	public double getResidual() {
		return measuredValue - getTheoreticalValue();
	}

	/**
	 * The value at the current estimates; getResidual subtracts it from the measured value.
	 */
	public abstract double getTheoreticalValue();

	/** @return the partial derivative of the theoretical value with respect to the parameter */
	public abstract double getPartialDerivative(Variable parameter);

	/**
	 * Only the constructor sets this.
	 */
	public boolean isIgnored() {
		return ignored;
	}
}
