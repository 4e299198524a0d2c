package unnamed;

/**
 * The size constraint of a component in a {@link ProportionalLayout}.
 */
public class LayoutConstraint {
	/**
	 * Stored as given; nothing here checks its type or null.
	 */
	protected final Object value;

	public LayoutConstraint(Object value) {
		this.value = value;
	}
}
