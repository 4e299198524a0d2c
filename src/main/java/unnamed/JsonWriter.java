/*
 * Wraps Gson's streaming writer so that each call writes one token and returns this writer, which
 * lets calls chain, e.g. beginObject().name("a").value(1).endObject(). The writeNull, writeNumber
 * and writeString methods are further names that delegate to nullValue and the value overloads;
 * writeBoolean writes to Gson directly.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes JSON text token by token (on Gson's stream writer).
 */
public class JsonWriter implements Closeable {
	private final com.google.gson.stream.JsonWriter out;

	public JsonWriter(Writer writer) {
		out = new com.google.gson.stream.JsonWriter(writer);
	}

	public JsonWriter beginArray() throws IOException {
		out.beginArray();
		return this;
	}

	public JsonWriter endArray() throws IOException {
		out.endArray();
		return this;
	}

	public JsonWriter beginObject() throws IOException {
		out.beginObject();
		return this;
	}

	public JsonWriter endObject() throws IOException {
		out.endObject();
		return this;
	}

	public JsonWriter name(String name) throws IOException {
		out.name(name);
		return this;
	}

	public JsonWriter value(String value) throws IOException {
		out.value(value);
		return this;
	}

	public JsonWriter value(Number value) throws IOException {
		out.value(value);
		return this;
	}

	public JsonWriter nullValue() throws IOException {
		out.nullValue();
		return this;
	}

	public JsonWriter writeBoolean(boolean value) throws IOException {
		out.value(value);
		return this;
	}

	public JsonWriter writeNull() throws IOException {
		return nullValue();
	}

	public JsonWriter writeNumber(Number value) throws IOException {
		return value(value);
	}

	public JsonWriter writeString(String value) throws IOException {
		return value(value);
	}

	/**
	 * Pushes buffered text to the wrapped Writer and leaves it open for more tokens.
	 */
	public void flush() throws IOException {
		out.flush();
	}

	/**
	 * Gson also closes the wrapped Writer, and throws IOException if an array or object is still
	 * open.
	 */
	public void close() throws IOException {
		out.close();
	}
}
