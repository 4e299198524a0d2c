/*
 * Checks a byte header and extracts the payload that follows it. The long at MARKER_OFFSET (4)
 * must equal SIGNATURE_A (-1), and the long at LENGTH_OFFSET (8) must equal MARKER_KIND (3). After
 * that, every byte past the first HEADER_LENGTH (20) is returned as a new array. The layout
 * constants are public, non-final statics assigned in a static block.
 */
package unnamed;

final public class SegmentReader2 {

	public static int LENGTH_OFFSET;

	public static int HEADER_LENGTH;


	public static int FIRST_KIND;

	public static int LONG_SIZE;

	public static int MARKER_KIND;

	public static int SHORT_SIZE;

	public static int SIGNATURE_A;

	public static int SIGNATURE_C;

	public static int SIGNATURE_B;

	public static int EXTRA_LENGTH;

	public static int MARKER_OFFSET;
    private byte[] data = null;
    
	static {
		LENGTH_OFFSET=4+4;
		HEADER_LENGTH=4+4+8+4;
		SIGNATURE_A=-1;
		FIRST_KIND=0;
		LONG_SIZE = 8;
		EXTRA_LENGTH=4+4+4+2;
		MARKER_OFFSET = 4;
		SHORT_SIZE = 2;
        MARKER_KIND = 3;
        SIGNATURE_C = -3;
        SIGNATURE_B = -2;

	}

    public byte[] getPayload() throws BaseException {
		if (getMarker()!=SIGNATURE_A)
			throw new BaseException(PayloadMessages.get(""));

		if (getLength()!=MARKER_KIND)
			throw new BaseException(HeaderMessages.get(""));
        
		byte[] header = getData();
		// A 30-byte array gives a 10-byte payload. An array shorter than 20 bytes gives a negative
		// size here and throws NegativeArraySizeException.
		byte[] payload = new byte[header.length-HEADER_LENGTH];
		System.arraycopy(header, HEADER_LENGTH, payload, 0, header.length-HEADER_LENGTH);
		return payload;
	}

	public SegmentReader2(byte[] rnhData) {
		this.data=rnhData;
	}

    public SegmentReader2() {

    }

	public long getMarker() {

		return ByteCodec.readLong(getData(), MARKER_OFFSET);
	}

    public byte[] getData() {
        return data;
    }

	/**
	 * The long marker is compared with the int constant after widening, so -1 matches -1L. The
	 * length is read only when the marker matches, and any other marker throws BaseException.
	 */
	public long getLength() throws BaseException {

		if(getMarker()==SIGNATURE_A)
			return ByteCodec.readLong(getData(), LENGTH_OFFSET);
		else
			throw new BaseException(HeaderMessages.get(""));
	}

    public void setData(byte[] data) {
        this.data = data;
    }
}
