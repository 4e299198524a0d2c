package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Adapter for {@link AtomicLong}
 *
 */
public class AtomicLongAdapter extends ValueCodec<AtomicLong> {
	
	public final ValueCodec valueSerializer;
	
	public AtomicLongAdapter(final ValueCodec valueSerializer) {
		super();
		this.valueSerializer = valueSerializer;
	}

	@Override
	public void writeTo(final Mva out, final AtomicLong value) throws IOException {
		valueSerializer.writeTo(out, Long.valueOf(value.get()));
	}

	@Override
	public AtomicLong readFrom(final VSa in) throws IOException {
		final Number n = (Number) valueSerializer.readFrom(in);
		return new AtomicLong(n.longValue());
	}


}
