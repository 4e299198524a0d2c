package unnamed;

/**
 * A row or column of values, read by index.
 */
public interface Operand {

	Value get(int index);

	int size();

	/**
	 * getAt, fetch and valueAt all return get(index).
	 */
	default Value getAt(int index) {
		return get(index);
	}

	default Value fetch(int index) {
		return get(index);
	}

	default Value valueAt(int index) {
		return get(index);
	}
}
