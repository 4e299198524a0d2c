/*
 * Abstract test of names against a restriction; of returns an EmptyValue2 for an empty set and a
 * SetNameFilter over the set otherwise.
 */
package unnamed;

import java.util.Set;

public abstract class NameFilter {
    public abstract boolean isUniversal();

    public abstract NameFilter union(NameFilter other);

    public abstract boolean isEmpty();

    public static NameFilter of(Set<String> restrictedTo) {
        return restrictedTo.isEmpty() ? new EmptyValue2() : new SetNameFilter(restrictedTo, null);
    }

    public abstract String describe();

    public abstract boolean matches(String name);
}
