/*
 * Holds a list of names copied at construction and checks membership by a linear equals scan,
 * keeping duplicates; requireName turns a miss into UnknownNameException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public abstract class NameSet implements NameRegistry {

	private final Collection<String> names;

	public boolean contains(String name) {
		for (String n : names) if (n.equals(name)) return true;
    return false;}

	public NameSet(String... names) {
		this.names = new ArrayList<>();
		for (String name : names) this.names.add(name);
	}

	public NameSet(Collection<String> names) {
		this.names = new ArrayList<>();
		this.names.addAll(names);
	}

	public Collection<String> getNames() {
    // Returns the internal list itself, so callers can change the set.
    return names;}

	public void requireName(String op) throws UnknownNameException {
		if (!contains(op)) throw new UnknownNameException(op);
	}
}
