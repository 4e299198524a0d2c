/*
 * The field of complex numbers, shared as one serializable instance that gives the zero and one
 * constants of Complex.
 */
package unnamed;

import java.io.Serializable;

/** The field of complex numbers. */
public final class ComplexField implements ElementField<Complex>, Serializable {

	private static final long serialVersionUID = 1L;

	private static final ComplexField INSTANCE = new ComplexField();

	private ComplexField() {
	}

	public static ComplexField getInstance() {
		return INSTANCE;
	}

	public Complex getZero() {
		return Complex.ZERO;
	}

	public Complex getOne() {
		return Complex.ONE;
	}
}
