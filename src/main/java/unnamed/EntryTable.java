package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Table of entries with a fixed header, written to a stream.
 */
public class EntryTable extends DirectoryTable {
	/** Fixed header size in bytes. */
	private final int headerSize = EntryTable.DEFAULT_LENGTH_BYTES.length +
			EntryTable.DEFAULT_MAJOR_BYTES.length + 4 + 16 + 4;

	/**
	 * Create table from existing one.
	 * @param m existing table
	 */
	public EntryTable(DirectoryTable m) {
		this.length = m.getLength();
		this.major = m.getMajor();
		this.flags = m.getFlags();
		this.setMetadata(m.getMetadata());
		this.clearEntries();

		if (this.entries == null) {
			this.entries = new LinkedList<>();
		}
		Iterator iter = m.getEntries().iterator();
		while (iter.hasNext()) {
			WritableSection e = new WritableSection((SectionEntry) iter.next());

			this.addEntry(e);
		}
	}

	/**
	 * Create table with default header.
	 */
	public EntryTable() {
		length = ByteUtils.toInt(DEFAULT_LENGTH_BYTES);
		major = ByteUtils.toInt(DEFAULT_MAJOR_BYTES);
		flags = 133636;
		metadata = new GuidBytes();
		entries = new LinkedList<>();
		entries.add(new WritableSection());
	}

	/**
	 * Set length field.
	 */
	public void setLength(int len) {
		length = len;
	}

	/**
	 * Set metadata GUID.
	 * @param m metadata GUID
	 */
	public void setMetadata(GuidBytes m) {
		metadata = m;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	/**
	 * Set major field.
	 * @param size major value
	 */
	public void setMajor(int size) {
		major = size;
	}

	/**
	 * Writes this object out to an input stream, which can then
	 * be read and seek'ed like a normal stream.
	 * @return input stream
	 * @throws IOException if I/O fails
	 * @throws TableException if the table can't be written
	 */
	public InputStream toInputStream() throws IOException, TableException {
		ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
		writeTo(bytesOut);
		bytesOut.close();
		byte[] bytes = bytesOut.toByteArray();
		return new ByteArrayInputStream(bytes);
	}

	/**
	 * Remove all entries in this table.
	 */
	public void clearEntries() {
		entries = null;
	}

	/**
	 * Write all the header information and entries to the stream.
	 * @throws IOException if I/O fails
	 * @throws TableException if the table can't be written
	 * @param out output stream
	 */
	public void writeTo(OutputStream out) throws TableException, IOException {
		int nbEntries = entries.size();
		int written = 0;
		// header
		written += StreamEncoder.writeShort(out, (short) getLength());
		written += StreamEncoder.writeShort(out, (short) getMajor());
		written += StreamEncoder.writeInt(out, getFlags());
		written += StreamEncoder.writeGuid(out, getMetadata());

		written += StreamEncoder.writeInt(out, nbEntries);

		int start = headerSize;

		// index: GUID and data offset of each entry
		int property_start = start;
		property_start += (nbEntries * 20);

		ListIterator<SectionEntry> iterProp = entries.listIterator();
		while (iterProp.hasNext()) {
			WritableSection entry = (WritableSection) iterProp.next();

			final GuidBytes entryGuid = entry.getGuid();
			if (entryGuid == null) {
				throw new MissingGuidException();
			}
			written += StreamEncoder.writeGuid(out, entry.getGuid());
			written += StreamEncoder.writeUnsignedInt(out, property_start);
			try {
				property_start += entry.getSize();
			} catch (EntrySizeException ce) {
				Throwable cause = ce.getWrapped();
				if (cause instanceof UnsupportedEncodingException) {
					throw new EncodingException(cause);
				}
				throw ce;
			}
		}
		property_start = start;
		iterProp = entries.listIterator();

		// entry data
		while (iterProp.hasNext()) {
			final WritableSection p = (WritableSection) iterProp.next();
			property_start += p.write(out);
		}
	}

	/**
	 * Write the current table under the given name.
	 * This overwrites the existing file (if any).
	 *
	 * @param metadata storage directory
	 * @param targetName name to store the table under
	 * @throws IOException if I/O fails
	 * @throws TableException if the table can't be written
	 */
	public void saveTo(TreeNode metadata, String targetName)
		throws TableException, IOException
	{
		// if file exists - delete it
		try {
			Node old = metadata.getChild(targetName);
			old.removeEntry();
		} catch (FileNotFoundException fnfe) {
			// that's ok
		}
		metadata.addFileFromStream(targetName, toInputStream());
	}

	/**
	 * Add entry to this table.
	 * @param element entry to add
	 */
	public void addEntry(SectionEntry element) {
		if (entries == null) {
			entries = new LinkedList<>();
		}
		entries.add(element);
	}

}
