/*
 * Converts objects to and from JSON by letting Gson map them to a JsonElement tree. Writing walks
 * that tree into the project's JsonWriter; reading builds the tree from its JsonReader for Gson to
 * map back. Both directions recurse through nested arrays and objects.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LazilyParsedNumber;

/**
 * The adapter of a type that has none of its own: it writes and reads an object field by field (Gson's
 * reflective conversion), through the project's JSON writer and reader.
 */
public class ReflectiveAdapter<T> extends Adapter<T> {
	private final Gson gson;
	private final Type type;

	public ReflectiveAdapter(Gson gson, Type type) {
		this.gson = gson;
		this.type = type;
	}

	@Override
	public void writeTo(JsonWriter out, T value) throws IOException {
		write(out, gson.toJsonTree(value, type));
	}

	@Override
	public T readFrom(JsonReader in) throws IOException {
		return gson.fromJson(read(in), type);
	}

	private static void write(JsonWriter out, JsonElement e) throws IOException {
		if (e.isJsonNull()) {
			out.nullValue();
		} else if (e.isJsonArray()) {
			out.beginArray();
			for (JsonElement item : e.getAsJsonArray()) {
				write(out, item);
			}
			out.endArray();
		} else if (e.isJsonObject()) {
			out.beginObject();
			for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
				out.name(field.getKey());
				write(out, field.getValue());
			}
			out.endObject();
		} else {
			JsonPrimitive p = e.getAsJsonPrimitive();
			// Booleans are tested first; any primitive that is neither a boolean nor a number is
			// written as its string.
			if (p.isBoolean()) {
				out.writeBoolean(p.getAsBoolean());
			} else if (p.isNumber()) {
				out.value(p.getAsNumber());
			} else {
				out.value(p.getAsString());
			}
		}
	}

	private static JsonElement read(JsonReader in) throws IOException {
		switch (in.peek()) {
		case BEGIN_ARRAY:
			JsonArray array = new JsonArray();
			in.beginArray();
			while (in.hasNext()) {
				array.add(read(in));
			}
			in.endArray();
			return array;
		case BEGIN_OBJECT:
			JsonObject object = new JsonObject();
			in.beginObject();
			while (in.hasNext()) {
				object.add(in.nextName(), read(in));
			}
			in.endObject();
			return object;
		case BOOLEAN:
			return new JsonPrimitive(in.nextBoolean());
		case NUMBER:
			// The number is kept as its text in a LazilyParsedNumber, so Gson picks the numeric
			// type only when it maps the field, and no digits are lost to an early parse.
			return new JsonPrimitive(new LazilyParsedNumber(in.nextString()));
		case NULL:
			in.nextNull();
			return JsonNull.INSTANCE;
		default:
			return new JsonPrimitive(in.nextString());
		}
	}
}
