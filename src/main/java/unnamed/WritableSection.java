package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A section of a property set that can be changed and written.
 */
public class WritableSection extends SectionEntry {

	public WritableSection() {
	}

	/**
	 * Copies the guid and the property entries into this section's map; the entries themselves are
	 * shared.
	 */
	public WritableSection(SectionEntry section) {
		this.guid = section.getGuid();
		for (ChunkEntry property : section.getProperties()) {
			properties.put(property.getId(), property);
		}
	}

	/** Sets a text property (UTF-16). */
	public void setProperty(int id, String value) {
		setProperty(id, 31L, value);
	}

	/** Sets a four-byte integer property. */
	public void setProperty(int id, int value) {
		setProperty(id, 3L, Integer.valueOf(value));
	}

	public void setProperty(int id, long type, Object value) {
		// A property with the same id replaces the one before.
		properties.put((long) id, new ChunkEntry(id, type, value));
	}

	public void removeProperty(long id) {
		properties.remove(id);
	}

	/** @return the size of the section as written */
	public int getSize() {
		try {
			// The size comes from writing into a throwaway buffer, so it always matches what write
			// gives.
			return write(new ByteArrayOutputStream());
		} catch (IOException | RuntimeException ex) {
			// Failures come out unchecked, so getSize declares no IOException.
			throw new EntrySizeException(ex);
		}
	}

	/**
	 * Writes the section: its size, the count of properties, each one's id and offset, then each one's type and
	 * value (whole four bytes each), texts in the section's code page (property 1).
	 *
	 * @return the count of bytes written
	 */
	public int write(OutputStream out) throws IOException {
		Object codepage = getProperty(1);
		ChunkEntry[] all = getProperties();
		ByteArrayOutputStream values = new ByteArrayOutputStream();
		ByteArrayOutputStream index = new ByteArrayOutputStream();
		for (ChunkEntry property : all) {
			StreamEncoder.writeUnsignedInt(index, property.getId());
			// The offset counts from the section start: 8 header bytes, 8 for each index entry,
			// then the values before this one. With 2 properties the first sits at 24.
			StreamEncoder.writeUnsignedInt(index, 8 + 8 * all.length + values.size());
			// The code page is masked to 16 bits; -1 when property 1 is absent.
			new SizedRecord2(property).writeTo(values, codepage == null ? -1 : ((Number) codepage).intValue() & 0xFFFF);
			// Each value is padded to four bytes so the next offset stays aligned; a 6-byte value
			// gets 2 zero bytes.
			while (values.size() % 4 != 0) {
				values.write(0);
			}
		}
		// The size includes the 8 header bytes that hold the size and the count.
		int size = 8 + index.size() + values.size();
		StreamEncoder.writeUnsignedInt(out, size);
		StreamEncoder.writeUnsignedInt(out, all.length);
		// The index goes before the values, the order the offsets above assume.
		index.writeTo(out);
		values.writeTo(out);
		return size;
	}
}
