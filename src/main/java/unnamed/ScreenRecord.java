/*
 * Record with three short fields, kind, width and height. It reads them from a Reader2 and writes
 * them to a Writer2 in that same order, which the fixed data size of 6 matches as three 16-bit
 * fields. toString lays the fields out on separate lines, and clone copies them into a fresh
 * record.
 */
package unnamed;

import com.twelvemonkeys.util.CollectionUtil;

public final class ScreenRecord extends Record {
    /** The type code that identifies this record */
    public final static short CODE = 0x1027;


    /**
     * The named kinds are 1, 2, 3, 4 and 7. setKind does no check, so any short can be stored and
     * written.
     */
    public final static short KIND_ONE = 1;

 
    public final static short KIND_TWO = 2;

 
    public final static short KIND_THREE = 3;

 
    public final static short KIND_FOUR = 4;

 
    public final static short KIND_SEVEN = 7;

    private short kind;
    private short width;
    private short height;

    /**
     * 
     * @return one of the KIND_xxx in this class
     */
    public short getKind() {
        return kind;
    }

  
    /**
     * Leaves all three fields at 0; clone starts from this and then sets each field.
     */
    public ScreenRecord() {
    }

    /**
     * The read order here must match the write order in write, or fields swap when a record is
     * read back.
     */
    public  ScreenRecord(Reader2 reader) {
        kind = reader.readShort();
        this.width = reader.readShort();
        this.height = reader.readShort();
            
    }

   
    @Override
    public int getDataSize() {
        // Must stay equal to what write emits, three shorts; adding a field means changing this,
        // the reading constructor and write together.
        return 6;
    }

  
    @Override
    public short getTypeCode() {
        return CODE;
    }

    public void setHeight(short height) {
         this.height = height;               
    }
    
    public short getHeight() {
        return height;
    }
    

    public short getWidth() {
        return width;
    }
    public void setWidth(short width) {
         this.width = width;        
    }

    
    @Override
    public void write(Writer2 writer) {
        // Same order as the reading constructor, so a record that is written and then read back
        // has the same kind, width and height.
        writer.writeShort(kind);
        writer.writeShort(this.width);
        writer.writeShort(this.height);
    }

   
    public void setKind(short kind) {
         this.kind = kind;     
    }


    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append(WrappingIterator.decodeString(""));
        // Each field line shows its value twice, once through Formatter.format and once as plain
        // decimal.
        buffer.append(CollectionUtil.H("")).append(WrappingIterator.decodeString("")).append(Formatter.format(getKind()))
              .append(CollectionUtil.H("")).append(getKind()).append(WrappingIterator.decodeString(""));
        // The system property value separates the field lines. If the property is unset,
        // getProperty returns null and StringBuffer.append adds the text "null".
        buffer.append(System.getProperty(CollectionUtil.H("")));
        buffer.append(WrappingIterator.decodeString("")).append(CollectionUtil.H(""))
              .append(Formatter.format(getWidth())).append(WrappingIterator.decodeString(""))
              .append(getWidth()).append(CollectionUtil.H(""));
        buffer.append(System.getProperty(WrappingIterator.decodeString("")));
        buffer.append(CollectionUtil.H("")).append(WrappingIterator.decodeString(""))
              .append(Formatter.format(getHeight())).append(CollectionUtil.H(""))
              .append(getHeight()).append(WrappingIterator.decodeString(""));
        buffer.append(System.getProperty(CollectionUtil.H("")));
        buffer.append(WrappingIterator.decodeString(""));

        return buffer.toString();
    }

 
    @Override
    public Object clone() {
        // Builds the copy with the constructor rather than super.clone(). All fields are primitive
        // shorts, so the copy shares no state with the original.
        ScreenRecord rec = new ScreenRecord();

        rec.kind = this.kind;
        rec.width = this.width;
        rec.height = this.height;

        return rec;
    }
}
