package unnamed;

/**
 * The count of the values in the arguments that are not blank.
 */
public final class CodeThreeOperation extends CodeTwoOperation {

	public CodeThreeOperation() {
		// Only the filter differs from the parent: it decides which values are counted.
		super(new ValidValueFilter());
	}
}
