package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * A TIFF directory (IFD): its entries by tag key, read from a stream, with typed accessors.
 */
public class AttributeTable implements Directory, Serializable {

	private static final long serialVersionUID = 1L;

	/// The registry of the tags of this directory.
	private final KeyFactory keyFactory;

	/// The entries by key, in the order read.
	private final Map<Object, TagEntry> entries = new LinkedHashMap<Object, TagEntry>();

	/// Where the directory starts and ends, and the offset of the next one (0 for none).
	private long position;
	private long end;
	private long nextOffset;

	/// The directory that follows, and the ones that hang from this one, unnamed and by name.
	private Directory next;
	private final List<Directory> children = new ArrayList<Directory>();
	private final Map<String, Directory> namedChildren = new LinkedHashMap<String, Directory>();

	public AttributeTable(KeyFactory keyFactory) {
		this.keyFactory = keyFactory;
	}

	/// Reads the directory at the given offset: the entry count, the entries and the next offset.
	public void read(ImageStream iis, long offset) throws IOException {
		// Set before reading, so getLength counts from the entry count.
		position = offset;
		iis.seek(offset);
		// The count is unsigned 16-bit, so a directory holds at most 65535 entries.
		final int count = iis.readUnsignedShort();
		for (int i = 0; i < count; i++) {
			// Each entry starts with its 16-bit tag; TagEntry.read consumes the rest.
			final TagEntry entry = new TagEntry(iis.readUnsignedShort());
			entry.read(iis);
			// An entry with a key already present replaces the earlier one but keeps its place in
			// the order.
			addEntry(entry);
		}
		// The next offset follows the last entry; 0 means no further directory.
		nextOffset = iis.readUnsignedInt();
		// Taken after the next offset, so the length includes those four bytes.
		end = iis.getStreamPosition();
	}

	public void readTable(ImageStream iis, long offset) throws IOException {
		read(iis, offset);
	}

	public KeyFactory getKeyFactory() {
		return keyFactory;
	}

	public long getPosition() {
		return position;
	}

	public long getNextOffset() {
		return nextOffset;
	}

	public int getLength() {
		// Zero until read has run, since position and end both start at 0.
		return (int) (end - position);
	}

	public Directory getNext() {
		return next;
	}

	public void setNext(Directory next) {
		this.next = next;
	}

	public Collection<Directory> getChildren() {
		// Returns the live list, so changes by callers alter this directory.
		return children;
	}

	public void addDirectory(Directory child) {
		children.add(child);
	}

	public String[] getChildNames() {
		// Names come in the order they were first added.
		return namedChildren.keySet().toArray(new String[0]);
	}

	public Directory getChild(String name) {
		return namedChildren.get(name);
	}

	public void addChild(String name, Directory child) {
		namedChildren.put(name, child);
	}

	public void addEntry(TagEntry entry) {
		// Keyed by the factory's key for the tag, so lookups must use that key, not the raw
		// number.
		entries.put(keyFactory.getKey(entry.getTag()), entry);
	}

	public Collection<TagEntry> getFields() {
		// A live view, in the order read.
		return entries.values();
	}

	public boolean has(Object key) {
		return entries.containsKey(key);
	}

	public boolean hasKey(Object key) {
		return has(key);
	}

	public boolean hasTag(Object key) {
		return has(key);
	}

	/// Returns the entry of a tag, or fails when the directory lacks it.
	public TagEntry getEntry(Object key) {
		final TagEntry entry = entries.get(key);
		if (entry == null)
			throw new NoSuchElementException(String.valueOf(key));
		return entry;
	}

	public int getInt(Object key) {
		// Only the first value; an entry with no values throws ArrayIndexOutOfBoundsException.
		return getEntry(key).getValues()[0];
	}

	public int getCode(Object key) {
		return getInt(key);
	}

	public int[] getInts(Object key) {
		return getEntry(key).getValues();
	}

	public byte[] getBytes(Object key) {
		return getEntry(key).getBytes();
	}

	public String getString(Object key) {
		return getEntry(key).getString();
	}

	public Rational[] getRationals(Object key) {
		return getEntry(key).getRationals();
	}

	public Rational getRational(Object key) {
		return getRationals(key)[0];
	}

	public Rational getBound(Object key) {
		return getRational(key);
	}

	public Rational[] getBounds(Object key) {
		return getRationals(key);
	}

	public float[] getFloats(Object key) {
		return getEntry(key).getFloats();
	}

	public double[] getDoubles(Object key) {
		return getEntry(key).getDoubles();
	}

	/// Describes a tag: its name, or its code when it has none, and its value.
	public String describe(Object key) {
		final TagEntry entry = getEntry(key);
		final String name = keyFactory.getName(entry.getTag());
		// Falls back to the numeric tag when the factory gives a null or empty name.
		return (name == null || name.isEmpty() ? String.valueOf(entry.getTag()) : name) + "=" + entry;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		for (Object key : entries.keySet())
			sb.append(sb.length() == 0 ? "" : ", ").append(describe(key));
		return sb.toString();
	}
}
