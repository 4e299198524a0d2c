/*
 * Break list with type code 27; clone builds a new instance and adds each entry's index, width and
 * height to it rather than calling Object.clone.
 */
package unnamed;

import java.util.Iterator;

public final class EntryListTag extends BreakList {
	public static final short TYPE_CODE = (short) 27;

	public Object clone() {
		BreakList other = new EntryListTag();
		Iterator entries = entries();
		while (entries.hasNext()) {
			Triple entry = (Triple) entries.next();
			other.add(entry.index, entry.width, entry.height);
		}
		return other;
	}

	public EntryListTag(Reader2 reader) {
		super(reader);
	}

	public short getTypeCode() {
		return TYPE_CODE;
	}

	public EntryListTag() {
	}
}
