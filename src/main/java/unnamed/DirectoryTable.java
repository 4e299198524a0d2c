package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

/**
 * A property set read from a stream: its byte order mark ({@code length}), format ({@code major}), OS version
 * ({@code flags}), class id ({@code metadata}) and sections ({@code entries}). Its properties are those of its first
 * section.
 */
public class DirectoryTable {

	/** The byte order mark, as the stream holds it. */
	public static final byte[] DEFAULT_LENGTH_BYTES = { (byte) 0xFE, (byte) 0xFF };
	/** The format. */
	public static final byte[] DEFAULT_MAJOR_BYTES = { 0, 0 };
	/** The format id of the summary section, as the stream holds it. */
	private static final GuidBytes SUMMARY = new GuidBytes(new byte[] { (byte) 0xE0, (byte) 0x85, (byte) 0x9F,
			(byte) 0xF2, (byte) 0xF9, 0x4F, 0x68, 0x10, (byte) 0xAB, (byte) 0x91, 0x08, 0x00, 0x2B, 0x27, (byte) 0xB3,
			(byte) 0xD9 }, 0);

	protected int length;
	protected int major;
	protected int flags;
	protected GuidBytes metadata;
	protected List<SectionEntry> entries;
	/** Whether the last property asked for was missing. */
	private boolean dirty;

	protected DirectoryTable() {
	}

	public DirectoryTable(InputStream in) throws IOException {
		byte[] data = in.readAllBytes();
		// The header is 28 bytes: byte order mark, format, OS version, 16-byte class id and
		// section count; anything shorter, or without the mark, is rejected.
		if (data.length < 28 || ByteUtils.toInt(new byte[] { data[0], data[1] }) != ByteUtils.toInt(DEFAULT_LENGTH_BYTES)) {
			throw new TableException("not a property set");
		}
		// The mark has just been matched against DEFAULT_LENGTH_BYTES, so length always holds that
		// value.
		length = ByteUtils.toInt(new byte[] { data[0], data[1] });
		major = ByteUtils.toInt(new byte[] { data[2], data[3] });
		flags = ByteCodec.readInt(data, 4);
		metadata = new GuidBytes(data, 8);
		entries = new LinkedList<SectionEntry>();
		int count = ByteCodec.readInt(data, 24);
		// Each section entry is 20 bytes after the header: a 16-byte format id at 28 + 20i, then
		// its 4-byte offset at 44 + 20i; section 1 sits at 48 and 64.
		for (int i = 0; i < count; i++) {
			entries.add(new SectionEntry(data, new GuidBytes(data, 28 + 20 * i), ByteCodec.readInt(data, 44 + 20 * i)));
		}
	}

	public int getLength() {
		return length;
	}

	public int getMajor() {
		return major;
	}

	public int getFlags() {
		return flags;
	}

	public GuidBytes getMetadata() {
		return metadata;
	}

	public List getEntries() {
		return entries;
	}

	public int getCount() {
		// Zero for a table made by the protected constructor, whose entries stay null.
		return entries == null ? 0 : entries.size();
	}

	/** @return the first section */
	public SectionEntry getCurrentEntry() {
		// Throws rather than giving null, so every property read below fails on a set with no
		// sections.
		if (getCount() == 0) {
			throw new TableException("no section");
		}
		return entries.get(0);
	}

	/** @return whether the first section is the summary section */
	public boolean isValid() throws TableException {
		// getCount is checked first, so an empty set gives false instead of the TableException
		// getCurrentEntry would throw.
		return getCount() > 0 && SUMMARY.equals(getCurrentEntry().getGuid());
	}

	public boolean isEmpty() {
		return getCount() == 0;
	}

	/** @return whether the last property asked for was missing */
	public boolean isDirty() {
		return dirty;
	}

	public ChunkEntry[] getChunks() throws TableException {
		return getCurrentEntry().getProperties();
	}

	/** @return the value of a property of the first section, or null */
	public Object getField(int id) throws TableException {
		Object value = getCurrentEntry().getProperty(id);
		// Every read resets dirty, so isDirty speaks only of the latest lookup, including those
		// through getFlagValue and hasFlag.
		dirty = value == null;
		return value;
	}

	/** @return the number a property holds, 0 where it is missing */
	public int getFlagValue(int id) throws TableException {
		Object value = getField(id);
		// A missing property reads as 0; isDirty tells it apart from a stored 0.
		return value == null ? 0 : ((Number) value).intValue();
	}

	/** @return whether a property holds true */
	public boolean hasFlag(int id) throws TableException {
		// Missing and non-Boolean values read as false.
		return Boolean.TRUE.equals(getField(id));
	}

	// The same members under the names the summary section calls them by.

	public Object getProperty(int id) {
		return getField(id);
	}

	public int getIntProperty(int id) {
		return getFlagValue(id);
	}

	public SectionEntry getSection() {
		return getCurrentEntry();
	}

	public boolean isValidSection() {
		return isValid();
	}
}
