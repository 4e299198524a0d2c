package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A named registry of tag keys: a key stands for a tag code and carries its name.
 */
public class KeyFactory {

	/// The registries by name.
	private static final Map<String, KeyFactory> registries = new HashMap<String, KeyFactory>();

	private final String name;

	/// The tag names by code.
	private final Map<Integer, String> names = new HashMap<Integer, String>();

	private KeyFactory(String name) {
		this.name = name;
	}

	/// Returns the registry of the given name, made on first use.
	public static synchronized KeyFactory of(String name) {
		// The check and the insert happen under the class lock, so two threads asking for one name
		// get the same registry.
		KeyFactory registry = registries.get(name);
		if (registry == null) {
			registry = new KeyFactory(name);
			registries.put(name, registry);
		}
		return registry;
	}

	public static KeyFactory create(String name) {
		// Same as of: the registry is shared by name.
		return of(name);
	}

	/// Registers a tag and returns its key.
	public synchronized Object key(int code, String tagName) {
		final Integer key = Integer.valueOf(code);
		// The first name given for a code wins, and a later one is ignored.
		if (!names.containsKey(key))
			names.put(key, tagName);
		// The key is the boxed code, so equal codes give equal keys in every registry.
		return key;
	}

	public Object of(int code, String tagName) {
		return key(code, tagName);
	}

	public Object create(int code, String tagName) {
		return key(code, tagName);
	}

	public Object define(int code, String tagName) {
		return key(code, tagName);
	}

	/// Returns the key of a tag code read from a file.
	public Object getKey(int code) {
		// An unregistered code still gets a key, equal to the one that key would return.
		return Integer.valueOf(code);
	}

	/// Returns the name of a tag, or null when it isn't registered.
	public synchronized String getName(int code) {
		return names.get(Integer.valueOf(code));
	}

	public String getName() {
		return name;
	}
}
