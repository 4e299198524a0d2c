package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An option set that makes the default of an option it lacks, from the option class's no-argument
 * constructor, and keeps it.
 */
public class DefaultOptionSet implements OptionSet {

	private final OptionSet options;
	private final List<Object> defaults = new ArrayList<>();

	public DefaultOptionSet(OptionSet options) {
		this.options = options;
	}

	/**
	 * Synchronized so two threads cannot both create a default for one type.
	 */
	public synchronized <T> T get(Class<T> type) throws OptionException {
		try {
			return options.get(type);
		} catch (OptionException e) {
			// Defaults made earlier are reused; a subtype's default also answers for its
			// supertypes.
			for (Object option : defaults)
				if (type.isInstance(option))
					return type.cast(option);
			try {
				T option = type.getDeclaredConstructor().newInstance();
				defaults.add(option);
				return option;
			} catch (ReflectiveOperationException | RuntimeException ex) {
				// Without a usable no-argument constructor, the wrapped set's own exception is
				// rethrown.
				throw e;
			}
		}
	}

	public Collection<Object> entries() {
		return options.entries();
	}
}
