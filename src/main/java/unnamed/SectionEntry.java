package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * A section of a property set: its format id and its properties ({@link ChunkEntry}: id, variant type, value),
 * read from the stream's bytes.
 */
public class SectionEntry {

	protected GuidBytes guid;
	/** The properties by id. */
	protected final Map<Long, ChunkEntry> properties = new TreeMap<Long, ChunkEntry>();

	protected SectionEntry() {
	}

	/**
	 * Reads the section at {@code start}: its size, the count of properties, each one's id and offset (from the
	 * section's start), then each one's type and value. The dictionary (id 0, without a type) is not read.
	 */
	public SectionEntry(byte[] data, GuidBytes guid, int start) {
		this.guid = guid;
		// The section's size counts from its start, so end bounds the value of the property stored
		// last.
		int end = start + ByteCodec.readInt(data, start);
		int count = ByteCodec.readInt(data, start + 4);
		long[] ids = new long[count];
		int[] offsets = new int[count];
		int codepage = -1;
		for (int i = 0; i < count; i++) {
			// Ids are unsigned 32-bit values.
			ids[i] = ByteCodec.readInt(data, start + 8 + 8 * i) & 0xFFFFFFFFL;
			// Offsets are relative to the section's start and are made absolute here.
			offsets[i] = start + ByteCodec.readInt(data, start + 12 + 8 * i);
			// The codepage is found in this first pass, so strings before it in the list are still
			// decoded with it.
			if (ids[i] == 1) {
				codepage = (short) ByteCodec.readInt(data, offsets[i] + 4) & 0xFFFF;
			}
		}
		for (int i = 0; i < count; i++) {
			if (ids[i] == 0) {
				continue;
			}
			// A value runs to the nearest higher offset, or to the section's end, because
			// properties need not be stored in offset order.
			int next = end;
			for (int offset : offsets) {
				if (offset > offsets[i] && offset < next) {
					next = offset;
				}
			}
			// The type is the low 16 bits of the value's first word.
			long type = ByteCodec.readInt(data, offsets[i]) & 0xFFFF;
			// A repeated id keeps only the last property read.
			properties.put(ids[i], new ChunkEntry(ids[i], type, read(data, offsets[i] + 4, next, type, codepage)));
		}
	}

	private static Object read(byte[] data, int at, int end, long type, int codepage) {
		switch ((int) type) {
		case 0:
		case 1:
			// Types 0 and 1 carry no value.
			return null;
		case 2:
			// Type 2 is a signed 16-bit integer; the other two bytes are dropped.
			return Integer.valueOf((short) ByteCodec.readInt(data, at));
		case 3:
		case 19:
			return Integer.valueOf(ByteCodec.readInt(data, at));
		case 5:
			return Double.longBitsToDouble(ByteCodec.readLong(data, at));
		case 11:
			return Boolean.valueOf((short) ByteCodec.readInt(data, at) != 0);
		case 20:
			return Long.valueOf(ByteCodec.readLong(data, at));
		case 30:
			// A missing or non-positive codepage reads as ISO-8859-1. Other codepages go to
			// Charset.forName, which throws for names it does not know.
			return text(data, at, codepage == ChunkWriter.UNICODE ? StandardCharsets.UTF_16LE
					: codepage <= 0 ? StandardCharsets.ISO_8859_1 : Charset.forName("Cp" + codepage), 1);
		case 31:
			return text(data, at, StandardCharsets.UTF_16LE, 2);
		case 64:
			return FileTimeUtil.fromFileTime(ByteCodec.readLong(data, at));
		default:
			// Any other type keeps its raw bytes up to the next value; when end lies before at,
			// the array is empty.
			return java.util.Arrays.copyOfRange(data, at, Math.max(at, end));
		}
	}

	// the count of characters with the closing zero, then the text
	private static String text(byte[] data, int at, Charset charset, int charSize) {
		// The count is in characters and is clipped to the bytes that are left. Example: 6 UTF-16
		// characters take 12 bytes.
		int length = Math.min(ByteCodec.readInt(data, at) * charSize, data.length - at - 4);
		String text = new String(data, at + 4, Math.max(0, length), charset);
		int zero = text.indexOf('\0');
		// The text ends at the first zero character.
		return zero < 0 ? text : text.substring(0, zero);
	}

	public GuidBytes getGuid() {
		return guid;
	}

	/** @return the properties in id order */
	public ChunkEntry[] getProperties() {
		// The TreeMap keeps the ids in ascending order.
		return properties.values().toArray(new ChunkEntry[0]);
	}

	/** @return the value of the property, or null where the section has none */
	public Object getProperty(long id) {
		ChunkEntry property = properties.get(id);
		return property == null ? null : property.getValue();
	}
}
