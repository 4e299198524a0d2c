/*
 * Fixed 14-byte record with type code 0x0200 holding two ints and three shorts, the last being a
 * reserved slot. The reading constructor and write use the same field order, so a header written
 * and read back keeps its first four values. toString shows each field in hex.
 */
package unnamed;

import com.twelvemonkeys.io.StringArrayReader;

public final class ImageHeader extends Record {
    public static final short TYPE_CODE = 0x0200;
    private int firstInt;
    private int secondInt;
    private short firstShort;
    private short secondShort;
    private short reserved;

    public int getSecondInt() {
        return secondInt;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public Object clone() {
        // Copies every field, including the reserved one, into a new instance made with the empty
        // constructor.
        ImageHeader cl = new ImageHeader();
        cl.firstInt = this.firstInt;
        cl.secondInt = this.secondInt;
        cl.firstShort = this.firstShort;
        cl.secondShort = this.secondShort;
        cl.reserved = this.reserved;
        return cl;
    }

    public short getFirstShort() {
        return firstShort;
    }

    public void setSecondShort(short secondShort) {
        this.secondShort = secondShort;
    }

    public int getFirstInt() {
        return firstInt;
    }

    @Override
    public int getDataSize() {
        // Two 4-byte ints plus three 2-byte shorts: 4 + 4 + 2 + 2 + 2 = 14.
        return 14;
    }

    public ImageHeader(Reader2 reader) {
        // Fields are read in the same order write emits them; changing one order without the other
        // shifts every later field.
        firstInt = reader.readInt();
        secondInt = reader.readInt();
        firstShort = reader.readShort();
        secondShort = reader.readShort();
        reserved = reader.readShort();   //Reserved
    }

    public void setSecondInt(int secondInt) {
        this.secondInt = secondInt;
    }

    public short getSecondShort() {
        return secondShort;
    }

    public void setFirstShort(short firstShort) {
        this.firstShort = firstShort;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(StringArrayReader.H(""));
        // Each value is printed in hex after its label, one per line.
        buf.append(HeaderTexts.decode((Object) "")).append(Integer.toHexString(getFirstInt())).append("\n");
        buf.append(StringArrayReader.H("")).append(Integer.toHexString(getSecondInt())).append("\n");
        buf.append(HeaderTexts.decode((Object) "")).append(Integer.toHexString(getFirstShort())).append("\n");
        buf.append(StringArrayReader.H("")).append(Integer.toHexString(getSecondShort())).append("\n");
        buf.append(HeaderTexts.decode((Object) "")).append(Integer.toHexString(reserved)).append("\n");   //Reserved
        buf.append(StringArrayReader.H(""));
        return buf.toString();
    }

    @Override
    public void write(Writer2 writer) {
        writer.writeInt(getFirstInt());
        writer.writeInt(getSecondInt());
        writer.writeShort(getFirstShort());
        writer.writeShort(getSecondShort());
        // The reserved slot is always written as zero, whatever value was read into it.
        writer.writeShort(0);   //Reserved

    }

    public void setFirstInt(int firstInt) {
        this.firstInt = firstInt;
    }

    public ImageHeader() {
    }

} // End of Class ImageHeader
