/*
 * Fixed-size record of four int values, written to and read from a byte array as an 8-byte header
 * followed by a 16-byte payload, 24 bytes in all. writeToWith writes the header bits, the type
 * code returned by getSize and the payload length, then the four values. readFromAt reads the
 * header through readHeader, then reads the values back in the same first-to-fourth order, so both
 * methods must keep that order matching.
 */
package unnamed;

public class BinaryRecord2 extends BinaryRecord {
	private int secondValue;
	private int fourthValue;
	public static final String EMPTY = "";
	private int firstValue;
	
	public static final short TYPE_CODE = -3810;
	
	private int thirdValue;
	
	@Override
	public int writeToWith(int offset, byte[] data, RecordWriter2 listener) {
	    // The listener is called before anything is written, with the start offset and type code.
	    // It is called again afterwards, with the end position and the 24 bytes written.
	    listener.beforeRecordSerialize(offset, this.getSize(), this);
	    int pos = offset;
	    ByteCodec.putShort(data, pos, this.getHeaderBits());
	      pos += 2;
	      ByteCodec.putShort(data, pos, this.getSize());
	      pos += 2;
	      // The payload length leaves out the 8 header bytes: 24 - 8 = 16, one int for each of the
	      // four values.
	      int payloadLength = this.getByteLength() - 8;
	      ByteCodec.putInt(data, pos, payloadLength);
	      pos += 4;
	      ByteCodec.putInt(data, pos, firstValue);
	      pos += 4;
	      ByteCodec.putInt(data, pos, secondValue);
	      pos += 4;
	      ByteCodec.putInt(data, pos, thirdValue);
	      pos += 4;
	      ByteCodec.putInt(data, pos, fourthValue);
	      pos += 4;
	      // pos - offset is 24 here, the same as getByteLength, which is also the return value.
	      listener.afterRecordSerialize(pos, this.getSize(), pos - offset, this);
	      return this.getByteLength();
	   }
	
	@Override
	public String toString() {
		return getClass().getName()+ EMPTY+'\n'+StringDecoder.decode(EMPTY)+Formatter.format(TYPE_CODE)+
				'\n'+TextDecoder.decode(EMPTY)+Formatter.format(getHeaderBits())+
				'\n'+StringDecoder.decode(EMPTY)+Formatter.format(firstValue)+'\n'+
				TextDecoder.decode(EMPTY)+Formatter.format(secondValue)+
				'\n'+StringDecoder.decode(EMPTY)+Formatter.format(thirdValue)+'\n'+
				TextDecoder.decode(EMPTY)+Formatter.format(fourthValue)+'\n'+EMPTY;
	}
	
	@Override
	public short getSize() {
	      return TYPE_CODE;
	   }
	
	@Override
	public int getByteLength() {
	      return 24;
	   }
	
	public int getFirstValue() {
	      return this.firstValue;
	   }
	
	public void setSecondValue(int value) {
	      this.secondValue = value;
	   }
	
	@Override
	public int readFromAt(byte[] data, int offset, RecordReader reader) {
		// readHeader returns the payload length declared in the header, and the header takes 8
		// bytes, so the values start at offset + 8.
		int remaining = this.readHeader(data, offset);
	    offset += 8;
	    int read = 0;
	    this.firstValue = ByteCodec.getInt(data, offset+read);
	    read += 4;
	    this.secondValue = ByteCodec.getInt(data, offset+read);
	    read += 4;
	    this.thirdValue = ByteCodec.getInt(data, offset+read);
	    read += 4;
	    this.fourthValue = ByteCodec.getInt(data, offset+read);
	    read += 4;
	    remaining -= read;
	      // Any declared payload other than 16 bytes leaves a nonzero remainder and throws
	      // ParseException3; for example, 20 declared bytes leaves 4.
	      if(remaining != 0) {
	         throw new ParseException3(TextDecoder.decode(EMPTY)+remaining+StringDecoder.decode(EMPTY));
	    } else {
	         // remaining is zero in this branch, so this returns 24.
	         return 8 + read + remaining;
	    }
	}
	
	public int getSecondValue() {
	      return this.secondValue;
	   }
	
	public void setThirdValue(int value) {
	      this.thirdValue = value;
	   }
	
	public void setFourthValue(int value) {
	      this.fourthValue = value;
	   }
	
	@Override
	public String describe() {
	      return TextDecoder.decode(EMPTY);
	   }
	
	public int getThirdValue() {
	      return this.thirdValue;
	   }
	
	public void setFirstValue(int value) {
	      this.firstValue = value;
	   }
	
	public int getFourthValue() {
	      return this.fourthValue;
	   }
}
