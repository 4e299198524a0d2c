/*
 * Holds one ValueType2, created with a null argument when the class loads, which every getInstance
 * call returns.
 */
package unnamed;

public class SharedValueTypeHolder {
	private static final ValueType2 INSTANCE = new ValueType2(null);

	public static ValueType2 getInstance() {
		return INSTANCE;
	}

	private SharedValueTypeHolder() {
	}
}
