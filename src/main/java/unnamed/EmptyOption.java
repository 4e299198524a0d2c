package unnamed;

/**
 * The option without a value: no filter passes and every step gives an empty option.
 */
public final class EmptyOption<T> extends Option<T> {

	public EmptyOption(AccessMarker marker) {
		super(marker);
	}

	/**
	 * Always false, whatever the predicate, so no value ever passes.
	 */
	public boolean filterWithMessage(ItemStore<T> predicate, String message) {
		return false;
	}

	public <U> Option<U> map(OptionStep<? super T, U> mapper) {
		return empty();
	}
}
