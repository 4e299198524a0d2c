package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * A set of options, each found by its class.
 */
public interface OptionSet {

	/// The option that is an instance of the class; OptionException when there is none.
	<T> T get(Class<T> type) throws OptionException;

	/// The options of the set.
	Collection<Object> entries();

	/// The set of the given options.
	static OptionSet of(Object... options) {
		// Copied and wrapped, so later changes to the caller's array don't show and entries can't
		// be modified.
		final Collection<Object> list = Collections.unmodifiableList(Arrays.asList(options.clone()));
		return new OptionSet() {
			public <T> T get(Class<T> type) throws OptionException {
				// The first option in the given order that is an instance wins; a subclass
				// instance matches a superclass type, and null options never match.
				for (Object option : list)
					if (type.isInstance(option))
						return type.cast(option);
				// No match, also in an empty set, throws rather than returning null.
				throw new OptionException(type);
			}

			public Collection<Object> entries() {
				return list;
			}
		};
	}
}
