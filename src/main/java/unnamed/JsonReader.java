/*
 * Wraps Gson's streaming reader and passes each call through, translating Gson's token kinds into
 * this program's JsonToken by enum name. Callers walk the input in the usual way: peek or hasNext
 * first, then begin and end arrays and objects, and read names and values. Only peek turns a
 * malformed-input error into CodecException4; the other methods let Gson's exceptions through
 * unchanged.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

/**
 * Reads JSON text token by token (on Gson's stream reader).
 */
public class JsonReader implements Closeable {
	private final com.google.gson.stream.JsonReader in;

	public JsonReader(Reader reader) {
		in = new com.google.gson.stream.JsonReader(reader);
	}

	public void setLenient(boolean lenient) {
		in.setLenient(lenient);
	}

	public JsonToken peek() throws IOException {
		try {
			// valueOf by name works only while JsonToken has the same constant names as Gson's
			// enum; a name it lacks would throw IllegalArgumentException.
			return JsonToken.valueOf(in.peek().name());
		} catch (com.google.gson.stream.MalformedJsonException e) {
			throw new CodecException4(e.getMessage(), e);
		}
	}

	public void beginArray() throws IOException {
		in.beginArray();
	}

	public void endArray() throws IOException {
		in.endArray();
	}

	public void beginObject() throws IOException {
		in.beginObject();
	}

	public void endObject() throws IOException {
		in.endObject();
	}

	public boolean hasNext() throws IOException {
		return in.hasNext();
	}

	public String nextName() throws IOException {
		return in.nextName();
	}

	public String nextString() throws IOException {
		return in.nextString();
	}

	public boolean nextBoolean() throws IOException {
		return in.nextBoolean();
	}

	public void nextNull() throws IOException {
		in.nextNull();
	}

	public int nextInt() throws IOException {
		return in.nextInt();
	}

	public void close() throws IOException {
		in.close();
	}
}
