package unnamed;

import com.google.gson.GsonBuilder;

/**
 * Sets up a {@link JsonMapper}.
 */
public class JsonFactory {

	final GsonBuilder builder = new GsonBuilder();

	/** This factory set up for files that people read: indented. */
	public JsonFactory getInstance() {
		// Changes this factory's builder and returns the same factory, not a new one.
		builder.setPrettyPrinting();
		return this;
	}

	public JsonMapper createMapper() {
		return new JsonMapper(builder.create());
	}
}
