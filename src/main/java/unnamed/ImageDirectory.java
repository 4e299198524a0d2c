package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

/**
 * A directory of the heap (CIFF) of a Canon raw file: its entries by tag key, the directories embedded in it,
 * and the keys of the tags that its readers ask for. A tag code carries the data type in bits 11-13
 * and, with bit 14, data stored in the entry itself.
 */
public abstract class ImageDirectory extends AttributeTable {

	private static final long serialVersionUID = 1L;

	private static final KeyFactory TAGS = KeyFactory.of("CIFF");

	public static final Object COLOR_DATA_A = TAGS.key(0x0032, "ColorInfo1");
	public static final Object MODEL_NAME = TAGS.key(0x080a, "MakeModel");
	public static final Object OWNER_NAME = TAGS.key(0x0810, "OwnerName");
	public static final Object LENS_INFO = TAGS.key(0x1029, "FocalLength");
	public static final Object SHOOTING_INFO = TAGS.key(0x102a, "ShotInfo");
	/**
	 * An alias, not a key of its own: both names find the same entry.
	 */
	public static final Object MODEL_INFO = SHOOTING_INFO;
	public static final Object COLOR_DATA_B = TAGS.key(0x102c, "ColorInfo2");
	public static final Object CAMERA_SETTINGS = TAGS.key(0x102d, "CameraSettings");
	public static final Object IMAGE_INFO = TAGS.key(0x1031, "SensorInfo");
	public static final Object CUSTOM_FUNCTIONS = TAGS.key(0x1033, "CustomFunctions");
	public static final Object DIGITAL_ZOOM = TAGS.key(0x1038, "AFInfo");
	public static final Object WHITE_BALANCE_TABLE = TAGS.key(0x10a9, "ColorBalance");
	public static final Object COLOR_TEMPERATURE = TAGS.key(0x10ae, "ColorTemperature");
	public static final Object CAPTURE_DATE = TAGS.key(0x180e, "TimeStamp");
	public static final Object PREVIEW_IMAGE = TAGS.key(0x2007, "JpgFromRaw");
	public static final Object CAMERA_INFO = TAGS.key(0x3004, "CameraSpecification");
	public static final Object IMAGE_NUMBER = TAGS.key(0x5817, "FileNumber");

	/// TIFF types of the CIFF data types: bytes, ASCII, shorts, longs, and mixed data or a directory.
	private static final int[] TYPES = { 1, 2, 3, 4, 7, 7, 7, 7 };

	public ImageDirectory() {
		super(TAGS);
	}

	/// Reads the directory that starts at the given position, with the directories embedded in it.
	public abstract void parse(ImageStream reader, long filepos) throws IOException;

	/// The byte order of the heap's values: Canon writes them little-endian.
	public ByteOrder getTiffEndian() {
		return ByteOrder.LITTLE_ENDIAN;
	}

	public Collection<Directory> getSubDirectories() {
		return getChildren();
	}

	public boolean containsTag(Object key) {
		return hasTag(key);
	}

	/// The entry of a tag, or null when this directory lacks it.
	public TagEntry findTag(Object key) {
		return hasTag(key) ? getEntry(key) : null;
	}

	/// The camera settings' values.
	public int[] getHeaderFields() {
		return getInts(CAMERA_SETTINGS);
	}

	/**
	 * An entry of a heap: its tag code, the length and the offset in the heap of its data, and its values.
	 */
	public static class DirectoryEntry extends TagEntry {

		private static final long serialVersionUID = 1L;

		private final boolean bigEndian;
		private final int heapStart;
		private int length;
		private int offset;

		public DirectoryEntry(ByteOrder order, int tagCode, int heapStart) {
			super(tagCode);
			// Any order other than big-endian is taken as little-endian.
			this.bigEndian = order == ByteOrder.BIG_ENDIAN;
			this.heapStart = heapStart;
		}

		/// Reads the rest of the record (the stream stands after the tag code, and is left after the record) and the data.
		@Override
		public void read(ImageStream iis) throws IOException {
			final ByteOrder order = bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN;
			// After the two-byte tag code, a record holds four bytes of length, then four bytes of
			// offset.
			final byte[] record = new byte[8];
			iis.readFully(record);
			final ByteBuffer b = ByteBuffer.wrap(record).order(order);
			// For data stored in the entry itself, these eight bytes are the data, not a length
			// and an offset.
			length = b.getInt(0);
			offset = b.getInt(4);
			// Bits 11 to 13 choose the type: for MakeModel 0x080a, (0x080a >> 11) & 7 is 1, which
			// is TIFF type 2, ASCII.
			final int type = TYPES[(getTag() >> 11) & 7];
			// Bit 14 set and bit 15 clear means the data sits in the record itself.
			if ((getTag() & 0xc000) == 0x4000) {
				setData(type, record, order);
			}
			else if (!pointsToDirectory()) {
				// The position is kept because the stream must stand after the record on return.
				final long next = iis.getStreamPosition();
				final byte[] data = new byte[length];
				// Offsets count from the heap's start; the long cast keeps the sum from
				// overflowing an int.
				iis.seek(heapStart + (long) offset);
				iis.readFully(data);
				iis.seek(next);
				setData(type, data, order);
			}
		}

		/// The text up to its trailing NULs: the make and model entry holds two texts, split by a NUL.
		@Override
		public String getString() {
			final byte[] b = getBytes();
			int end = b.length;
			// Only trailing zeros are dropped; a NUL inside, as between make and model, stays.
			while (end > 0 && b[end - 1] == 0)
				end--;
			// ISO-8859-1 maps every byte to one character, so no byte is lost.
			return new String(b, 0, end, StandardCharsets.ISO_8859_1);
		}

		public boolean pointsToDirectory() {
			// Types 5 and 6 both mark a sub directory; TYPES maps both of them to 7.
			final int type = (getTag() >> 11) & 7;
			return type == 5 || type == 6;
		}

		public int getTagCode() {
			return getTag();
		}

		public int getLength() {
			return length;
		}

		public int getOffset() {
			return offset;
		}
	}
}
