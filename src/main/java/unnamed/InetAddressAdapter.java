/*
 * Converts InetAddress values to and from JSON strings, with a JSON null and a Java null mapping
 * to each other in both directions.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;

public class InetAddressAdapter extends Adapter<InetAddress> {
    @Override
    public InetAddress readFrom(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // InetAddress.getByName may perform a name lookup for host names and throws
        // UnknownHostException, which is an IOException, when the text cannot be resolved.
        return InetAddress.getByName(reader.nextString());
    }

    @Override
    public void writeTo(JsonWriter writer, InetAddress value) throws IOException {
        writer.value(value == null ? null : value.getHostAddress());
    }
}
