package unnamed;

import com.twelvemonkeys.lang.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered list of SegmentChain items. It is filled either by add or, at construction, by reading
 * chains from a SegmentReader while the reader's next class is ArrayBlock2. acceptAll passes the
 * visitor to every item in order, removeFailing drops items whose apply returns false, and get and
 * remove are range checked.
 */
public final class ItemList3 extends AbstractSlot {
	private final List items;

	public ItemList3() {
		this.items = new ArrayList();
	}

	public ItemList3(SegmentReader reader) {
		List list = new ArrayList();

		while (reader.peekClass() == ArrayBlock2.class) {
			list.add(SegmentChain.read(reader));
		}

		this.items = list;
	}

	@Override
	public void acceptAll(Visitor visitor) {
		for (int idx=0; idx<items.size(); idx++) {
			((SegmentChain) items.get(idx)).accept(visitor);
		}
	}

	public void removeFailing(IndexRangeMapper mapper, int n) {
		for (int idx=0; idx<items.size(); idx++) {
			SegmentChain item = (SegmentChain) items.get(idx);
			if (!item.apply(mapper, n)) {
				// idx-- makes the element that shifted into idx get checked next; without it, the
				// second of two adjacent failing items would be skipped.
				this.items.remove(idx);
				idx--;
			}
		}
	}

	public void remove(int index) {
		checkIndex(index);
		this.items.remove(index);
	}

	public int add(SegmentChain item) {
		items.add(item);
		// Returns the new item's index, which is the last position.
		return items.size() - 1;
	}

	public int size() {
		return this.items.size();
	}


	public SegmentChain get(int index) {
		checkIndex(index);
		return (SegmentChain) items.get(index);
	}

	private void checkIndex(int index) {
		// The message gives the valid range ending at size-1, which is -1 for an empty list.
		if (index < 0 || index >= this.items.size()) {
			throw new IllegalArgumentException(com.drew.imaging.pcx.NUL.H("") + index + StringUtil.K((Object) "") + (this.items.size() - 1) + com.drew.imaging.pcx.NUL.H(""));
		}
	}
}
