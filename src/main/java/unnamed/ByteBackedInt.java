package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ByteBackedInt
        implements Packable {

    private int value;
    private final int byteOffset;

    /** Construct a ByteBackedInt backed by an element of a byte array
     *  and backed by a primitive int value, both with unspecified values
     * @param bboffset the offset in the backing storage byte array
     */
    public ByteBackedInt(int bboffset)
            throws ArrayIndexOutOfBoundsException {
        if (bboffset < 0) {
            throw new ArrayIndexOutOfBoundsException(TextLookup.decode((Object)""));
        }
        byteOffset = bboffset;
    }

    /**
     * Constructor to create a ByteBackedInt from primitive numeric value and
     * serialize it into the specified byte array
     */
    public ByteBackedInt(int bboffset, int integer, byte [] bbstorage)
            throws ArrayIndexOutOfBoundsException {
        this(bboffset);
        setValueFrom(integer,bbstorage);
    }

    /**
     * Constructor to create a ByteBackedInt from a primitive numeric value
     * without writing it to a byte array
     */
    public ByteBackedInt(int bboffset, int integer)
            throws ArrayIndexOutOfBoundsException {
        this(bboffset);
        setValue(integer);
    }

    /**
     * Constructor to create a ByteBackedInt from an already-serialized byte
     * array containing the numeric value asociated with the byte array
     */
    public ByteBackedInt(int bboffset, byte [] bbstorage)
            throws ArrayIndexOutOfBoundsException {
        this(bboffset);
        pack(bbstorage);
    }

    
    /**
     * reads the value from the byte array
     * @param bbstorage byte array to read
     */
    public void pack(byte [] bbstorage)
            throws ArrayIndexOutOfBoundsException {
        value = ByteCodec.getInt(bbstorage, byteOffset);
    }

    /** writes the value into the byte array
     * @param bbstorage byte array to write
     */
    public void unpack(byte [] bbstorage)
            throws ArrayIndexOutOfBoundsException {
        ByteCodec.putInt(bbstorage,byteOffset,value);
    }

    /** sets both the int value of this object and the byte array backing 
     * storage to a given value */
    public void setValueFrom(int newValue, byte [] bbstorage)
            throws ArrayIndexOutOfBoundsException {
        value = newValue;
        unpack(bbstorage);
    }

    /** sets the int value of this object, but not the backing byte array */
    public void setValue(int newvalue) {
        value = newvalue;
    }

    public int getValue() {
        return value;
    }

    public void load(InputStream in) throws IOException, ParseException {
         value = ByteCodec.readInt(in);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    public void setValue(int newValue, byte[] bbstorage) {
        setValueFrom(newValue, bbstorage);
    }
}
