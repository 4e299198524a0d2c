package unnamed;

import java.io.Reader;

import com.google.gson.Gson;

/**
 * Writes objects as JSON and reads them back (on Gson).
 */
public class TypeToken {

	final Gson gson;

	TypeToken(Gson gson) {
		this.gson = gson;
	}

	public String toJson(Object value) {
		return gson.toJson(value);
	}

	public <T> T fromJson(String json, Class<T> type) {
		return gson.fromJson(json, type);
	}

	public <T> T fromJson(Reader json, Class<T> type) {
		return gson.fromJson(json, type);
	}

	/** The adapter of a type: no type has one of its own here, so each is written field by field. */
	public Adapter getAdapter(TypeDescriptor type) {
		// A new ReflectiveAdapter is made on each call; no adapter is cached or looked up by type.
		return new ReflectiveAdapter(gson, type.type);
	}
}
