package unnamed;

/** A spreadsheet function of two numeric arguments. */
public abstract class BinaryFunction {

	/**
	 * Throws an OperationException when the arguments give no numeric result.
	 */
	public abstract double apply(double a, double b) throws OperationException;
}
