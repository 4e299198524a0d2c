package unnamed;

import java.util.Set;
import java.util.regex.Pattern;

/**
 * Immutable filter for names.
 * 
 */
public final class NameFilter2 {
	public boolean matches(String name) {
		// find() accepts a match anywhere in the name. The names set and negated are not consulted
		// here.
		return pattern.matcher(name).find();
	}
	private final Pattern pattern;
	private final Set<String> names;
	private final boolean negated;
	private NameFilter2(Pattern pattern, Set<String> names, boolean negated) {
		super();
		this.pattern = pattern;
		this.names = names;
		this.negated = negated;
	}
	/**
	 * @return Returns the names list used for filtering.
	 */
	public static Set getNames(NameFilter2 filter) {
		// Returns the stored set itself, not a copy.
		return filter.names;
	}
	/**
	 * @return Returns the negated state
	 */
	public static boolean isNegated(NameFilter2 filter) {
		return filter.negated;
	}
}
