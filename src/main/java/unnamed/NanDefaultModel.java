package unnamed;

/**
 * Thrown when a number is NaN.
 */
public class NanDefaultModel extends LocalizedArgumentException2 {
	private static final long serialVersionUID = 1L;

	public NanDefaultModel() {
		super(ErrorConstants.NUMBER_VALUE, Double.NaN);
	}
}
