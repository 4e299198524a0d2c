package unnamed;

import java.io.ByteArrayInputStream;

public abstract class Header extends ByteWriter {

    /**
     * Gets the binary rep of this object.
     * 
     * @return a byte array representation of this object.
     */
    public final byte[] toByteArray() {
        byte[] result = new byte[getLength()];
        write(0, result);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Returns field sid
     */
    public abstract short getTypeCode();

    public Header readSingle() {
        byte[] recordData = this.toByteArray();
        Reader2 inStream = new Reader2(new ByteArrayInputStream(recordData));
        inStream.nextRecord();
        Header[] records = TagRegistry.readAsArray(inStream);
        if (records.length != 1) {
            throw new IllegalStateException(FieldData.unscramble("")
                    + records.length +
                    Texts.decode(""));
        }
        return records[0];
    }

    @Override
    public Object clone() {
      throw new RuntimeException(
          FieldData.unscramble("") +
          getClass().getName() +
          Texts.decode("")   );
      
    }

    /** The record's type, as a record handler names it. */
    public short getRecordType() {
        return getTypeCode();
    }
}
