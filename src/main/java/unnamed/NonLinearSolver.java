package unnamed;

/**
 * An event of an integration of a state with its derivatives by the initial state (dY0) and by the
 * parameters (dP): {@link PolynomialEvaluator} hands it on as an {@link Interpolant}, whose members
 * these are, with the compound state split.
 */
public interface NonLinearSolver {

	/** {@link Interpolant#value} */
	double value(double t, double[] y, double[][] dY0, double[][] dP) throws MessageException2;

	/** {@link Interpolant#update} */
	void apply(double t, double[] y, double[][] dY0, double[][] dP) throws MessageException2;

	/** {@link Interpolant#findIndex} */
	int locate(double t, double[] y, double[][] dY0, double[][] dP, boolean increasing) throws MessageException2;
}
