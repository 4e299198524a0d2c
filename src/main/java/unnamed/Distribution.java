package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * The values of a {@link HashIndex}, walked by {@link ScaledGenerator}.
 */
public class Distribution extends AbstractCollection {
	public final HashIndex generator;

	public Distribution(HashIndex generator) {
		this.generator = generator;
	}

	@Override
	public int size() {
		// The size is read from the generator on every call.
		return generator.size();
	}

	@Override
	public Iterator iterator() {
		// Each call gives a fresh ScaledGenerator over this collection, in HashIndex.KEYS mode.
		return new ScaledGenerator(this, HashIndex.KEYS);
	}
}
