package unnamed;

import java.util.Arrays;

/**
 * The path of an entry in an archive: the names from the root down to it.
 */
public class PropertyKeys {

	private final String[] components;

	/** The path of the root. */
	public PropertyKeys() {
		components = new String[0];
	}

	/** The path below {@code path} through {@code names}, none of them null or empty. */
	public PropertyKeys(PropertyKeys path, String[] names) {
		// The parent's names are copied, so the new path shares no array with it.
		components = Arrays.copyOf(path.components, path.components.length + names.length);
		for (int i = 0; i < names.length; i++) {
			// One null or empty name fails the whole path: {"a", ""} throws.
			if (names[i] == null || names[i].length() == 0) {
				throw new IllegalArgumentException();
			}
			components[path.components.length + i] = names[i];
		}
	}

	public int size() {
		return components.length;
	}

	public int getCount() {
		return size();
	}

	public String get(int index) {
		return components[index];
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof PropertyKeys && Arrays.equals(components, ((PropertyKeys) o).components);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(components);
	}

	@Override
	public String toString() {
		// Names are joined by slashes, so [a, b] gives a/b.
		return String.join("/", components);
	}

	/**
	 * These three return their argument unchanged.
	 */
	public static String decode(String s) { return s; }

	public static String get(String s) { return s; }

	public static String getKey(String s) { return s; }
}
