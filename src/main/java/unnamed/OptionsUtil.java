package unnamed;

import java.util.Map;

/** Reads options from a map of parameters. */
public class OptionsUtil {
	/** The boolean under the key, or the default when the map holds none. */
	public static boolean getBoolean(Map params, String key, boolean defaultValue) {
		// A null map, a missing key or a value that is not a Boolean all give the default.
		Object value = params == null ? null : params.get(key);
		return value instanceof Boolean ? (Boolean) value : defaultValue;
	}

	public static boolean get(Map params, String key, boolean defaultValue) {
		// Same as getBoolean.
		return getBoolean(params, key, defaultValue);
	}
}
