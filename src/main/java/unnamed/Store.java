/*
 * Reads the whole file into memory and rebuilds the sector allocation table. It then reads the
 * directory, the mini table and the mini stream that the root entry points to. Each stream is a
 * chain of sectors: a stream's table slot gives its next sector, and END_OF_CHAIN or any negative
 * number ends the chain. The lists of added entries and files are kept apart, and openChild never
 * reads them.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * A compound document file read whole: its sector allocation table, mini stream and directory,
 * from which a stream of the root storage is opened by name.
 */
public class Store {

	private static final int END_OF_CHAIN = -2;
	private static final int ENTRY_SIZE = 128;
	private static final int TYPE_STREAM = 2;

	private final ByteBuffer data;
	private final int sectorSize;
	private final int miniSectorSize;
	private final int miniCutoff;
	private final int[] fat;
	private final int[] miniFat;
	private final byte[] directory;
	private final byte[] miniStream;

	public Store(InputStream in) throws IOException {
		data = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
		// Files shorter than 512 bytes are rejected before any header field is read, as are files
		// whose first eight bytes differ from the signature.
		if (data.capacity() < 512 || data.getLong(0) != 0xE11AB1A1E011CFD0L) {
			throw new IOException("not a compound document");
		}
		// Sizes are stored as powers of two, so a stored 9 gives 512-byte sectors.
		sectorSize = 1 << data.getShort(0x1E);
		miniSectorSize = 1 << data.getShort(0x20);
		miniCutoff = data.getInt(0x38);
		int fatSectors = data.getInt(0x2C);
		int[] fatIndex = new int[fatSectors];
		int n = 0;
		// The header holds up to 109 table sector numbers from 0x4C; any further ones come from a
		// chain of continuation sectors.
		for (int i = 0; i < 109 && n < fatSectors; i++) {
			fatIndex[n++] = data.getInt(0x4C + 4 * i);
		}
		int perSector = sectorSize / 4;
		for (int sector = data.getInt(0x44); n < fatSectors && sector >= 0; sector = data.getInt(offset(sector) + sectorSize - 4)) {
			// The last slot of each continuation sector holds the next one's number, so only
			// perSector - 1 slots are read as entries.
			for (int i = 0; i < perSector - 1 && n < fatSectors; i++) {
				fatIndex[n++] = data.getInt(offset(sector) + 4 * i);
			}
		}
		fat = new int[fatSectors * perSector];
		for (int i = 0; i < fatSectors; i++) {
			for (int j = 0; j < perSector; j++) {
				fat[i * perSector + j] = data.getInt(offset(fatIndex[i]) + 4 * j);
			}
		}
		directory = readChain(data.getInt(0x30), -1);
		ByteBuffer mini = ByteBuffer.wrap(readChain(data.getInt(0x3C), -1)).order(ByteOrder.LITTLE_ENDIAN);
		miniFat = new int[mini.capacity() / 4];
		for (int i = 0; i < miniFat.length; i++) {
			miniFat[i] = mini.getInt(4 * i);
		}
		ByteBuffer root = entry(0);
		miniStream = readChain(root.getInt(0x74), root.getInt(0x78));
	}

	/** Opens the stream {@code name} of the root storage; a blank name (a hidden one) opens its first stream. */
	public InputStream openChild(String name) throws IOException {
		int index = find(entry(0).getInt(0x4C), name);
		if (index < 0) {
			throw new FileNotFoundException(name);
		}
		ByteBuffer e = entry(index);
		int size = e.getInt(0x78);
		// Streams smaller than the cutoff are read from the mini stream. With a cutoff of 4096, a
		// 100-byte stream comes from mini sectors.
		byte[] bytes = size < miniCutoff ? readMiniChain(e.getInt(0x74), size) : readChain(e.getInt(0x74), size);
		return new ByteArrayInputStream(bytes);
	}

	/** The stream called {@code name} in the tree of siblings under {@code index}, or -1. */
	private int find(int index, String name) {
		if (index < 0 || (index + 1) * ENTRY_SIZE > directory.length) {
			return -1;
		}
		ByteBuffer e = entry(index);
		// Two bytes, one UTF-16LE character, are dropped from the stored length. Math.max keeps a
		// stored 0 or 1 from giving a negative length.
		int length = Math.max(0, e.getShort(0x40) - 2);
		String entryName = new String(directory, index * ENTRY_SIZE, length, StandardCharsets.UTF_16LE);
		// Only stream entries match, ignoring case. A blank name takes the first stream found,
		// checking this entry first, then its 0x44 subtree, then its 0x48 subtree.
		if (e.get(0x42) == TYPE_STREAM && (name.isEmpty() || entryName.equalsIgnoreCase(name))) {
			return index;
		}
		int found = find(e.getInt(0x44), name);
		return found >= 0 ? found : find(e.getInt(0x48), name);
	}

	private ByteBuffer entry(int index) {
		return ByteBuffer.wrap(directory, index * ENTRY_SIZE, ENTRY_SIZE).slice().order(ByteOrder.LITTLE_ENDIAN);
	}

	private int offset(int sector) {
		// Sector 0 begins after the first sectorSize bytes, so with 512-byte sectors, sector 3
		// starts at byte 2048.
		return (sector + 1) * sectorSize;
	}

	/** The bytes of the sector chain from {@code start}, cut to {@code size} unless it is negative. */
	private byte[] readChain(int start, int size) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int sector = start; sector >= 0 && sector != END_OF_CHAIN; sector = fat[sector]) {
			out.write(data.array(), offset(sector), sectorSize);
		}
		return cut(out.toByteArray(), size);
	}

	private byte[] readMiniChain(int start, int size) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int sector = start; sector >= 0 && sector != END_OF_CHAIN; sector = miniFat[sector]) {
			out.write(miniStream, sector * miniSectorSize, miniSectorSize);
		}
		return cut(out.toByteArray(), size);
	}

	private static byte[] cut(byte[] bytes, int size) {
		// A negative size, as passed for the directory, or a size at or past the read length
		// returns the bytes unchanged.
		if (size < 0 || size >= bytes.length) {
			return bytes;
		}
		byte[] result = new byte[size];
		System.arraycopy(bytes, 0, result, 0, size);
		return result;
	}

	// The entries and streams added to the file (ArchiveFolder), kept for its writing.
	private final java.util.List<DataBlock2> addedEntries = new java.util.ArrayList<>();
	private final java.util.List<Listener> addedFiles = new java.util.ArrayList<>();

	public void addChild(DataBlock2 entry) {
		addedEntries.add(entry);
	}

	public void addFile(Listener file) {
		addedFiles.add(file);
	}

	/**
	 * Removes the entry's data block and, for a file entry, its listener as well; items that were
	 * never added leave the lists unchanged.
	 */
	public void removeChild(EntryAction entry) {
		addedEntries.remove(entry.getEntry());
		if (entry instanceof FileEntry) {
			addedFiles.remove(((FileEntry) entry).getListener());
		}
	}
}
