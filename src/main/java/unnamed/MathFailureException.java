/*
 * Signals a math failure under the MATH_FAILURE error key.
 */
package unnamed;

public class MathFailureException extends MathException {
	private static final long serialVersionUID = 4122929125438624648L;

	public MathFailureException() {
		super(ErrorKeys.MATH_FAILURE);
	}
}
