/*
 * Wraps another Adapter so that JSON nulls are handled here. writeTo writes a null for a null
 * value, and readFrom consumes a NULL token and returns null. Every other value goes to the
 * delegate.
 */
package unnamed;

import java.io.IOException;

public class NullableAdapter extends Adapter {
    public final Adapter delegate;

    public NullableAdapter(Adapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void writeTo(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            delegate.writeTo(writer, value);
        }
    }

    @Override
    public Object readFrom(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return delegate.readFrom(reader);
    }
}
