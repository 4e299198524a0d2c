package unnamed;

import java.io.InputStream;

/**
 * Input stream that reads bit fields from an underlying bit stream and
 * scales each value to a fixed bit width by shifting.
 *
 */
public class BitInputStream3 extends InputStream
{

private final BitInputStream2 source;
private final int shift;  // target bit width

/**
 * Construct using given base binary input stream
 * and the bit width that read values are scaled to.
 *
 * @param  iSource       the binary input stream
 * @param  length        the target bit width
 */
public BitInputStream3(final BitInputStream2 iSource, final int length) {
	this.source = iSource;
	this.shift = length;
}

/**
 * Reads the given number of bits from the underlying stream and shifts
 * the value so that it is expressed in the target bit width.
 * @param bits int the number of bits to read
 * @return the scaled value of the bits read.
 */
public int readBits(final int bits)
		    throws java.io.IOException {
	int baseBitValue = this.source.readBits(bits);
	if (bits < shift) {
		baseBitValue <<= (shift - bits);
	} else if (bits > shift) {
		baseBitValue >>= (bits-shift);
	}
	return baseBitValue;
}

/**
 * Reads 8 bits, scaled to the target bit width.
 * @return the scaled value of the bits read
 * @throws java.io.IOException thrown if problems exist reading
 * from the underlying binary input stream
 */
public int read() throws java.io.IOException {
	return this.readBits(8);
}
public int[] readBitArray(final int bits, final int size) throws java.io.IOException {
	final int[] bitArray = new int[size];
	for (int count = 0; count < size; count++) {
		 bitArray[count] = readBits(bits);
	 }
	return bitArray;
 }
}
