package unnamed;

/** A system of second order differential equations y'' = f(t, y, y'). */
public interface Context22 {

	/** @return the number of equations */
	int getSize();

	/** Computes the second derivatives yDDot from the state y and its derivatives yDot. */
	void evaluate(double t, double[] y, double[] yDot, double[] yDDot) throws ComputationException;
}
