/*
 * Record whose type code is the fixed value 20, built from either a Reader2 or a data string, both
 * passed to BaseRecord. clone rebuilds one from getData(), and toString places the data line
 * between two Indent.format results.
 */
package unnamed;

public final class HeaderRecord extends BaseRecord {
    
    public final static short DEFAULT_SIZE = 20;
    
    @Override
    public short getTypeCode() {
        return DEFAULT_SIZE;
    }
    
    public HeaderRecord(Reader2 in) {
        super(in);
    }
    
    @Override
    public Object clone() {
        return new HeaderRecord(getData());
    }
    
    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append(Indent.format((Object) ""));
        buf.append(Strings.get("")).append(getData()).append("\n");
        buf.append(Indent.format((Object) ""));
        return buf.toString();
    }
    
    public HeaderRecord(String recsData) {
        super(recsData);
    }
}
