/*
 * Serializes an AtomicLong by handing its current value, boxed as a Long, to the wrapped adapter,
 * and rebuilds one from whatever Number that adapter reads back.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Adapter for {@link AtomicLong}
 *
 */
public class AtomicLongAdapter extends Adapter<AtomicLong> {
	
	public final Adapter valueSerializer;
	
	public AtomicLongAdapter(final Adapter valueSerializer) {
		super();
		this.valueSerializer = valueSerializer;
	}

	@Override
	public void writeTo(final JsonWriter out, final AtomicLong value) throws IOException {
		valueSerializer.writeTo(out, Long.valueOf(value.get()));
	}

	@Override
	public AtomicLong readFrom(final JsonReader in) throws IOException {
		// Any Number subtype is accepted; longValue() drops any fractional part.
		final Number n = (Number) valueSerializer.readFrom(in);
		return new AtomicLong(n.longValue());
	}


}
