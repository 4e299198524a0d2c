package unnamed;

/**
 * Maps an unbounded variable: unchanged both ways.
 */
public class Unbounded implements Mapping {
	/** @param ignored nothing bounds the variable */
	public Unbounded(Object ignored) {
	}

	/**
	 * Identity both ways, so forward and inverse always agree exactly.
	 */
	public double forward(double v) {
		return v;
	}

	public double inverse(double v) {
		return v;
	}
}
