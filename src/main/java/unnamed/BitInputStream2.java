/*
 * Reads values of any bit width from a byte stream, filling an int buffer one byte at a time.
 * Order 77 takes bits from the most significant end and order 73 from the least significant end.
 * bytesRead counts bytes pulled from the source, markEnd changes what an exhausted source reports,
 * and clearBits discards buffered bits so the next read starts on a fresh byte.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class BitInputStream2 extends InputStream implements BitSource {

	public long getBytesRead() {
		return this.bytesRead;
	}

	public int readBits( int nbits ) throws IOException {

		// bitCount can reach nbits+7, so nbits should stay at or below 24 for the bits to fit the
		// int buffer.
		while( this.bitCount < nbits ) {

			int k = this.source.read();
			if( k < 0 ) {
				// Bits already buffered are kept when the source runs out; after markEnd the
				// return is 257 instead.
				return this.endReached ? 257 : -1; // -1 means end of file
			}

			k = 255 & k;
			if( this.byteOrder == 77 ) { // M
				// Each new byte goes below the existing bits; e.g. reading 4 bits from byte 0xAB
				// returns 0xA and leaves 0xB buffered.
				this.bitBuffer = ( this.bitBuffer << 8 ) | k;
			} else if( this.byteOrder == 73 ) { // I
				// Each new byte goes above the existing bits; the same 4-bit read from 0xAB
				// returns 0xB and leaves 0xA.
				this.bitBuffer = ( k << this.bitCount ) | this.bitBuffer;
			} else {
			    throw new IOException(ByteOrderMessages.decode((Object) "") + this.byteOrder);
			}

			this.bytesRead++;
			this.bitCount += 8;
		}

		final int mask = ( 1 << nbits ) - 1;
		final int ret;
		if( this.byteOrder == 77 ) { // M
			ret = mask & ( this.bitBuffer >> ( this.bitCount - nbits ) );
		} else if( this.byteOrder == 73 ) { // I
			ret = mask & this.bitBuffer;
			this.bitBuffer >>= nbits;
		} else {
			throw new IOException(StreamMessages.decode("") + this.byteOrder);
		}
		this.bitCount -= nbits;

		// keep only the bits not yet consumed
		final int extra = ( 1 << this.bitCount ) - 1;
		this.bitBuffer &= extra;

		return ret;
	}

	@Override
	public int read() throws IOException {
		// Byte reads go through the bit buffer, so they stay aligned with earlier readBits calls
		// and report end of input the same way.
		return this.readBits( 8 );
	}

	public void clearBits() {
		this.bitCount = 0;
		this.bitBuffer = 0;
	}

	public void markEnd() {
		this.endReached = true;
	}

	public BitInputStream2( InputStream in, int byteOrder ) {
		this.byteOrder = byteOrder;
		this.source = in;
	}

	private final InputStream source;

	private final int byteOrder;

	private boolean endReached = false;
	private long bytesRead = 0;
	private int bitBuffer = 0;
	private int bitCount = 0;

}
