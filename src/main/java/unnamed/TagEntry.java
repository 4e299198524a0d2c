package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * A TIFF directory entry: a tag code, its type and its values, read from a stream.
 */
public class TagEntry implements Serializable {

	private static final long serialVersionUID = 1L;

	/// Bytes of one value of each TIFF type, by type code.
	private static final int[] typeSizes = { 0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8 };

	private final int tag;
	private int type;
	private int count;
	private byte[] bytes;
	private int[] values;
	private Rational[] rationals;
	private double[] doubles;

	public TagEntry(int tag) {
		this.tag = tag;
	}

	/// Reads type, count and values; the stream stands after the tag code and is left after the entry.
	public void read(ImageStream iis) throws IOException {
		type = iis.readUnsignedShort();
		count = (int) iis.readUnsignedInt();
		// Type codes past the table get size 0, so they read no values.
		final int size = type < typeSizes.length ? typeSizes[type] : 0;
		// The value field ends the entry; the stream returns here when done.
		final long next = iis.getStreamPosition() + 4;
		if (size == 0) {
			// Type 0 or unknown: no values, only the seek past the entry.
			count = 0;
		}
		else if ((long) size * count > 4) {
			// Over four bytes the field holds an offset instead: 3 shorts take 6 bytes, so they
			// are read there.
			iis.seek(iis.readUnsignedInt());
		}
		// Taken after any seek, so it points at the values themselves.
		valueOffset = iis.getStreamPosition();
		values = new int[count];
		doubles = new double[count];
		switch (type) {
			case 1: case 2: case 6: case 7:
				bytes = new byte[count];
				iis.readFully(bytes);
				for (int i = 0; i < count; i++)
					values[i] = (type == 6) ? bytes[i] : bytes[i] & 0xff;
				break;
			case 5: case 10:
				rationals = new Rational[count];
				for (int i = 0; i < count; i++) {
					final int num = iis.readInt();
					final int den = iis.readInt();
					rationals[i] = new Rational(num, den);
					values[i] = rationals[i].intValue();
				}
				break;
			default:
				for (int i = 0; i < count; i++) {
					switch (type) {
						case 3: values[i] = iis.readUnsignedShort(); break;
						case 8: values[i] = iis.readShort(); break;
						case 11: doubles[i] = iis.readFloat(); break;
						case 12: doubles[i] = iis.readDouble(); break;
						default: values[i] = iis.readInt(); break;
					}
					// Both arrays stay filled: integers widen to double, and floats are cut to
					// int.
					if (type != 11 && type != 12)
						doubles[i] = values[i];
					else
						values[i] = (int) doubles[i];
				}
		}
		// Rationals fill doubles only here; the switch left those entries 0.
		if (rationals != null)
			for (int i = 0; i < count; i++)
				doubles[i] = rationals[i].doubleValue();
		iis.seek(next);
	}

	/// Takes values of a TIFF type of one, two or four bytes from the data, read in the given byte order.
	protected void setData(int type, byte[] data, ByteOrder order) {
		this.type = type;
		final int size = typeSizes[type];
		final ByteBuffer b = ByteBuffer.wrap(data).order(order);
		// Trailing bytes short of a whole value are dropped: 7 bytes of shorts give 3.
		count = data.length / size;
		bytes = data;
		values = new int[count];
		doubles = new double[count];
		for (int i = 0; i < count; i++) {
			// Two-byte values are read unsigned, four-byte ones signed.
			values[i] = (size == 1) ? data[i] & 0xff : (size == 2) ? b.getShort(2 * i) & 0xffff : b.getInt(4 * i);
			doubles[i] = values[i];
		}
	}

	public int getTag() {
		return tag;
	}

	public int getType() {
		return type;
	}

	public int getCount() {
		return count;
	}

	public int[] getValues() {
		return values;
	}

	public byte[] getBytes() {
		// Built once from values, keeping each value's low 8 bits.
		if (bytes == null) {
			bytes = new byte[count];
			for (int i = 0; i < count; i++)
				bytes[i] = (byte) values[i];
		}
		return bytes;
	}

	public Rational[] getRationals() {
		if (rationals == null) {
			// Built once, each integer as a rational over 1.
			rationals = new Rational[count];
			for (int i = 0; i < count; i++)
				rationals[i] = new Rational(values[i], 1);
		}
		return rationals;
	}

	/// The values as objects: rationals, floating point numbers or integers after the type.
	public Object[] getObjects() {
		final Object[] objects = new Object[count];
		for (int i = 0; i < count; i++)
			objects[i] = (rationals != null) ? rationals[i] : (type == 11 || type == 12) ? (Object) Double.valueOf(doubles[i]) : (Object) Integer.valueOf(values[i]);
		return objects;
	}

	public double[] getDoubles() {
		return doubles;
	}

	public float[] getFloats() {
		final float[] floats = new float[count];
		for (int i = 0; i < count; i++)
			floats[i] = (float) doubles[i];
		return floats;
	}

	/// The text of an ASCII value, up to its first NUL.
	public String getString() {
		final byte[] b = getBytes();
		int end = 0;
		while (end < b.length && b[end] != 0)
			end++;
		return new String(b, 0, end, StandardCharsets.ISO_8859_1);
	}

	@Override
	public String toString() {
		if (type == 2)
			return getString();
		if (rationals != null)
			return java.util.Arrays.toString(rationals);
		if (type == 11 || type == 12)
			return java.util.Arrays.toString(doubles);
		return java.util.Arrays.toString(values);
	}

	/// Where the values stand in the stream (a maker note is read there).
	private long valueOffset;

	public long getValueOffset() {
		return valueOffset;
	}
}
