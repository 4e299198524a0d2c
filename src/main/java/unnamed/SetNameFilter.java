/*
 * Lets a name through only when its set holds that name, and is never universal; union with
 * another set filter merges the two sets.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * A filter that lets through the names of a set.
 */
final class SetNameFilter extends NameFilter {

	private final Set<String> names;

	SetNameFilter(Set<String> names, Object unused) {
		this.names = names;
	}

	@Override
	public boolean isUniversal() {
		return false;
	}

	@Override
	public boolean isEmpty() {
		return names.isEmpty();
	}

	@Override
	public boolean matches(String name) {
		return names.contains(name);
	}

	/** One of the names. */
	@Override
	public String describe() {
		// On an empty set, iterator().next() throws NoSuchElementException, so check isEmpty
		// first.
		return names.iterator().next();
	}

	@Override
	public NameFilter union(NameFilter other) {
		// With a filter of another kind, an empty one leaves this filter as it is; any other
		// filter is returned whole in place of this one.
		if (!(other instanceof SetNameFilter)) {
			return other.isEmpty() ? this : other;
		}
		// The sets are merged into a new set, so neither filter's own set changes.
		Set<String> all = new HashSet<String>(names);
		all.addAll(((SetNameFilter) other).names);
		return NameFilter.of(all);
	}

	@Override
	public String toString() {
		return names.toString();
	}
}
