/*
 * Converts an AtomicBoolean to and from a plain JSON boolean, writing its current value and
 * wrapping a read value in a new instance.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanSerializer extends Adapter<AtomicBoolean> {
	@Override
	public void writeTo(JsonWriter jsonWriter, AtomicBoolean atomicBoolean) throws IOException {
		jsonWriter.writeBoolean(atomicBoolean.get());
	}

	@Override
	public AtomicBoolean readFrom(JsonReader jsonReader) throws IOException {
		return new AtomicBoolean(jsonReader.nextBoolean());
	}
}
