/*
 * Adapter for Class values that rejects both directions: reading and writing each throw
 * UnsupportedOperationException, and the write message includes the class name.
 */
package unnamed;

import java.io.IOException;

public class ClassSerializer extends Adapter<Class> {
	@Override
	public Class readFrom(JsonReader in) throws IOException {
		throw new UnsupportedOperationException(AdapterText.decode((Object) ""));
	}

	@Override
	public void writeTo(JsonWriter out, Class value) throws IOException {
		throw new UnsupportedOperationException(AdapterText.decode((Object) "") + value.getName() + PropertyKeys.getKey(""));
	}
}
