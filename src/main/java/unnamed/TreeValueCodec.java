/*
 * Converts Node4 trees to and from JSON through a streaming writer and reader, recursing once per
 * nested array or object, so stack depth grows with nesting. Writing picks the output by node
 * kind, null, scalar, array or object in that order, and throws for any other node. Reading peeks
 * at the next token and builds the matching node; number literals are kept as text rather than
 * parsed.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public class TreeValueCodec
        extends Adapter<Node4> {

    @Override
    public void writeTo(JsonWriter writer, Node4 toWrite)
            throws IOException {
        // A Java null and a node that reports isNull both produce JSON null.
        if (toWrite == null || toWrite.isNull()) {
            writer.writeNull();
        } else if (toWrite.isScalar()) {
            ValueWrapper2 primitiveElement = toWrite.getScalar();

            // Order of the checks: boolean, then number, and any other scalar is written as a
            // string.
            if (primitiveElement.isBoolean()) {
                writer.writeBoolean(primitiveElement.getBoolean());
            } else if (primitiveElement.isNumber()) {
                writer.writeNumber(primitiveElement.getNumber());
            } else {
                writer.writeString(primitiveElement.getString());
            }

        } else if (toWrite.isArray()) {

            writer.beginArray();
            // Items are written recursively in getArrayItems order between the array brackets.
            for (Node4 member : toWrite.getArrayItems()) {
                this.writeTo(writer, member);
            }

            writer.endArray();
        } else if (toWrite.isObject()) {

            writer.beginObject();
            // Each entry writes its name first and then its value, recursively, in the map's
            // iteration order.
            for (Map.Entry<String, Node4> entry
                    : toWrite.getObject().entries()) {
                writer.name(entry.getKey());
                this.writeTo(writer, entry.getValue());
            }

            writer.endObject();
        } else {
            // Reached only by a node that is none of null, scalar, array or object; the message
            // ends with the node's runtime class.
            throw new IllegalArgumentException(
                    NullText2.decodeText((Object) "")
                            + toWrite.getClass());
        }
    }

    @Override
    public Node4 readFrom(JsonReader reader)
            throws IOException {

        // Only value-starting tokens are handled, so a reader placed on END_ARRAY, END_OBJECT,
        // NAME or END_DOCUMENT falls to the default and throws.
        switch (reader.peek()) {
            case NUMBER:

                // The number is read as its literal text and wrapped in ValueText, so no numeric
                // conversion happens here.
                String tx = reader.nextString();
                return new ValueWrapper2(
                        new ValueText(tx));
            case BOOLEAN:

                boolean popped = reader.nextBoolean();
                return new ValueWrapper2(
                        Boolean.valueOf(popped));
            case STRING:

                String as = reader.nextString();
                return new ValueWrapper2(
                        as);
            case NULL:

                reader.nextNull();
                // Every JSON null maps to the one shared NullValueNode.
                return NullValueNode.INSTANCE;
            case BEGIN_ARRAY: {
                ValueArray array = new ValueArray();
                reader.beginArray();
                while (reader.hasNext()) {
                    // Reads elements recursively until hasNext is false; endArray then consumes
                    // the closing bracket.
                    array.addItem(this.readFrom(reader));
                }
                reader.endArray();
                return array;
            }
            case BEGIN_OBJECT: {
                MapValue map = new MapValue();
                reader.beginObject();
                while (reader.hasNext()) {
                    final String name = reader.nextName();
                    // The name must be read before the value, because nextName consumes the
                    // property token that the recursive call would otherwise peek.
                    Node4 value = this.readFrom(reader);
                    ((MapValue) map).put(name, value);
                }
                reader.endObject();
                return map;
            }

            default: {
                throw new IllegalArgumentException();
            }
        }

    }

}
