package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/** The properties of a folder (styles, settings, lists of paths); a list stands under its key and an index. */
public class PropertyStore extends Properties {

	public PropertyStore() {
	}

	public PropertyStore(PropertyStore other) {
		putAll(other);
	}

	public String[] getStringArray(String key) {
		List<String> values = new ArrayList<>();
		// List items sit under key.0, key.1 and so on. Reading stops at the first missing index,
		// so later items are not seen.
		for (int i = 0; getProperty(key + "." + i) != null; i++)
			values.add(getProperty(key + "." + i));
		return values.toArray(new String[0]);
	}

	public String[] getValues(String key) {
		return getStringArray(key);
	}

	public void setStringArray(String key, String[] values) {
		// Old items are cleared first, so a shorter list leaves no tail behind.
		removeProperty(key);
		for (int i = 0; i < values.length; i++)
			setProperty(key + "." + i, values[i]);
	}

	/** Removes the key and the list under it. */
	public void removeProperty(String key) {
		remove(key);
		// Stops at the first missing index, just as getStringArray does.
		for (int i = 0; remove(key + "." + i) != null; i++) {
		}
	}

	public void removeValue(String key, String value) {
		List<String> values = new ArrayList<>(Arrays.asList(getStringArray(key)));
		// Only the first equal item is removed, and the rest are renumbered from 0.
		values.remove(value);
		setStringArray(key, values.toArray(new String[0]));
	}

	public void clearKey(String key) {
		removeProperty(key);
	}

	/** Adds a value to the list under the key. */
	public void addValue(String key, String value) {
		String[] values = getStringArray(key);
		// Appends at the next free index: with key.0 and key.1 set, the value goes to key.2.
		setProperty(key + "." + values.length, value);
	}

	public void setValue(String key, String value) {
		addValue(key, value);
	}

	public boolean hasValue(String key) {
		return getProperty(key) != null || getStringArray(key).length > 0;
	}

	public void putValue(String key, String value) {
		addValue(key, value);
	}
}
