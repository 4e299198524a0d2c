package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A record that lists breaks: a count, then each break's index and the span that it covers.
 */
public abstract class BreakList extends Record {
	private final List<Triple> breaks = new ArrayList<>();

	protected BreakList() {
	}

	protected BreakList(Reader2 in) {
		// The count is read unsigned, 0 to 65535.
		int count = in.readUShort();
		for (int i = 0; i < count; i++) {
			breaks.add(new Triple(in));
		}
	}

	public Iterator<Triple> entries() {
		return breaks.iterator();
	}

	public void add(int index, int width, int height) {
		breaks.add(new Triple(index, width, height));
	}

	@Override
	protected int getDataSize() {
		// Two bytes of count plus Triple.SIZE per break: 3 breaks take 2 + 3 * Triple.SIZE bytes.
		return 2 + breaks.size() * Triple.SIZE;
	}

	@Override
	public void write(Writer2 out) {
		out.writeShort(breaks.size());
		for (Triple entry : breaks) {
			entry.writeTo(out);
		}
	}
}
