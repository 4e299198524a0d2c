package unnamed;

import javax.annotation.Nonnull;

/**
 * Finds an object of a wanted type.
 */
public abstract class AbstractLookup {

	/**
	 * Never returns null by contract; a failure is reported by the exception.
	 */
	@Nonnull
	public abstract <T> T getInstance(@Nonnull Class<T> type) throws LookupFailedException;

	@Nonnull
	public abstract <T> T getInstanceOrDefault(@Nonnull Class<T> type, @Nonnull T defaultValue);

	/// Describes what the lookup holds.
	public abstract String describe();
}
