/*
 * Record with no body: it reports a fixed type code and a data size of zero, and it writes no
 * bytes. Both constructors, including the one given a reader, have nothing to read or set.
 */
package unnamed;

public final class TypeRecord extends Record {
    public static final short TYPE_CODE = 4149;
    
    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }
    
    public TypeRecord(Reader2 inStream) {
    }
    
    public TypeRecord() {
    }
    
    @Override
    public int getDataSize() {
        return 0;
    }
    
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append(com.drew.lang.con.H(""));
        buffer.append(MapUtils.decodeText(""));
        return buffer.toString();
    }
    
    @Override
    public void write(Writer2 ps) {
        
    }
    
    @Override
    public Object clone() {
        // With no fields to carry over, a fresh instance is a complete copy.
        TypeRecord rec = new TypeRecord();
        return rec;
    }    
  }
