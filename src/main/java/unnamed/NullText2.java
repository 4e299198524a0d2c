package unnamed;

import java.lang.reflect.Type;

/**
 * Sets up a {@link TypeToken}; the static members stand in for hidden strings.
 */
public class NullText2 extends JsonFactory {

	/**
	 * Both only cast; an argument that is not a String throws ClassCastException.
	 */
	public static String decode(Object s) { return (String) s; }

	public static String decodeText(Object s) { return (String) s; }

	/** Indented output. */
	public NullText2 standardOptions() {
		builder.setPrettyPrinting();
		// Each option returns this so that calls can be chained before create.
		return this;
	}

	/** Writes fields that are null too. */
	public NullText2 outputOptions() {
		builder.serializeNulls();
		return this;
	}

	/** adapter: a serializer, deserializer or instance creator for type. */
	public NullText2 registerTypeAdapter(Type type, Object adapter) {
		builder.registerTypeAdapter(type, adapter);
		return this;
	}

	public TypeToken create() {
		// Only the options set on the builder before this call reach the result.
		return new TypeToken(builder.create());
	}
}
