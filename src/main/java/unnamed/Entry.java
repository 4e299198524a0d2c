/*
 * One named record that is parsed from a Reader2 or built from a name, and written through a
 * Writer2 in the same order it is read. Two boolean properties are bits in flags. The low bit of
 * mode picks Unicode or ASCII for the name, and setName keeps that bit in step with the name.
 */
package unnamed;

import com.twelvemonkeys.io.CompoundReader;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class Entry extends Record {
	private int flags;
	private int index;
	public static final short TYPE_CODE = 133;
	private static final StringDecoder FLAG_A = CachedIntFactory.getInstance(1);
	private static final StringDecoder FLAG_B = CachedIntFactory.getInstance(2);
	private String name;
	private static final Comparator<Entry> ORDER = new EntryComparator();
	private int mode;

	public void setName(String name) {
		// The name is checked before any field changes, so if checkName throws, name and mode keep
		// their old values.
		FileNames.checkName(name);
		this.name = name;
		boolean uc = StringCodec2.requiresUnicode(name);
		// mode is replaced outright, so other bits a Reader2 put there are dropped: a read mode of
		// 3 becomes 0 or 1 here.
		this.mode = uc ? 1 : 0;
	}

	private boolean isUnicode() {
		// Only the lowest bit counts: mode 3 means Unicode, mode 2 does not.
		boolean isu = (mode & 1) != 0;
		return isu;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public short getTypeCode() {
		return TYPE_CODE;
	}

	public int getIndex() {
		return index;
	}

	public void setFlagged(boolean flagged) {
		flags = FLAG_A.withFlag(flags, flagged);
	}

	public static Entry[] sortTags(List<Entry> tags) {
		// The list itself stays in its order; an empty list gives an empty array.
		Entry[] rv = new Entry[tags.size()];
		tags.toArray(rv);
		Arrays.sort(rv, ORDER);
		return rv;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(MethodResolver.decodeString(""));
		sb.append(CompoundReader.H("")).append(Formatter.formatIndex(getIndex())).append("\n");
		sb.append(MethodResolver.decodeString("")).append(Formatter.formatFlags(flags)).append("\n");
		sb.append(CompoundReader.H("")).append(Formatter.formatMode(mode)).append("\n");
		sb.append(MethodResolver.decodeString("")).append(name).append("\n");
		sb.append(CompoundReader.H(""));
		String rv = sb.toString();
		return rv;
	}

	public Entry(Reader2 reader) {
		index = reader.readIndex();
		flags = reader.readFlags();
		int length = reader.readLength();
		// Length is read before mode but used after it, because the mode bit decides which decoder
		// consumes that many characters; write keeps the same order.
		mode = reader.readMode();
		if (isUnicode()) {
			name = reader.readUnicode(length);
		} else {
			name = reader.readAscii(length);
		}
	}

	public void setMarked(boolean marked) {
		flags = FLAG_B.withFlag(flags, marked);
	}

	public boolean isFlagged() {
		boolean isf = FLAG_A.isSet(flags);
		return isf;
	}

	public Entry(String name) {
		flags = 0;
		setName(name);
	}

	public String getName() {
		return name;
	}

	@Override
	public void write(Writer2 writer) {
		int id = getIndex();
		writer.writeIndex(id);
		writer.writeFlags(flags);
		String fileName = name;
		// The count is the name's character count, matching the length the Reader2 constructor
		// passes to readUnicode or readAscii.
		writer.writeCount(fileName.length());
		writer.writeCount(mode);
		if (isUnicode()) {
			StringCodec2.writeUnicode(fileName, writer);
		} else {
			StringCodec2.writeAscii(fileName, writer);
		}
	}

	public boolean isMarked() {
		boolean ism = FLAG_B.isSet(flags);
		return ism;
	}

	@Override
	protected int getDataSize() {
		// Eight fixed bytes plus one or two per character: "abc" gives 11 as ASCII and 14 as
		// Unicode.
		int rv = 8 + name.length() * (isUnicode() ? 2 : 1);
		return rv;
	}

	public String getLine() {
		return getName();
	}
}
