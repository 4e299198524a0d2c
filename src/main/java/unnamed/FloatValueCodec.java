/*
 * Converts float tag values to bytes and back: a Float, float[] or Float[] is encoded, and
 * decoding yields a Float for one item or an array for more.
 */
package unnamed;

public class FloatValueCodec extends AbstractCodec {

	public FloatValueCodec() {
		super(11, 4, CodecText.decode(""));
	}

	public byte[] toBytes(Object value, int length) throws WrappedException {
		if (value instanceof Float)
			return encodeFloat(((Float) value).floatValue(), length);
		if (value instanceof float[])
			return encodeFloats((float[]) (float[]) value, length);
		// Unboxes each element, so a null element throws NullPointerException.
		if (value instanceof Float[]) {
			Float[] F = (Float[]) (Float[]) value;
			float[] fl = new float[F.length];
			for (int i = 0; i < fl.length; i++)
				fl[i] = F[i].floatValue();
			return encodeFloats(fl, length);
		}
		// Any other type fails, naming the value and its type in the message.
		throw new WrappedException(new StringBuffer()
				.append(Messages4.decode("")).append(value).append(
						CodecText.decode("")).append(
						Logger.typeOf(value)).append(
						Messages4.decode("")).toString());
	}

	public Object decodeValue(DataValue dv) throws DataException {
		// A count of one reads a single boxed Float; other counts read the whole array from offset
		// 0.
		if (dv.count == 1)
			return new Float(readFloat(new StringBuffer()
					.append(typeName).append(Messages4.decode("")).append(
							dv.tagInfo.label).append(CodecText.decode("")).toString(),
					dv.bytes, dv.order));
		else
			return readFloats(new StringBuffer().append(
					typeName).append(Messages4.decode("")).append(
					dv.tagInfo.label).append(CodecText.decode("")).toString(),
					getBytes(dv), 0, dv.count, dv.order);
	}

}
