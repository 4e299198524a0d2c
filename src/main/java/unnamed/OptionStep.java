package unnamed;

/**
 * A step that maps the value of an {@link Option} to another option.
 */
public interface OptionStep<I, O> {
	/**
	 * Given the value and a reporter, returns the option the step maps it to.
	 */
	Option<O> apply(I value, ElementBuilder reporter);
}
