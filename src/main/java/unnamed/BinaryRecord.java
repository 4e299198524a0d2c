/*
 * Abstract base for records that carry a 16-bit header word and a 16-bit size. Subclasses supply
 * the byte length, reading, writing and a description, while this class parses the header,
 * serialises a record into a fresh array, prints indented dumps and reports an empty child list.
 * toBytes sizes its array from getByteLength, so that value must match what writeToWith writes.
 */
package unnamed;

import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;

public abstract class BinaryRecord {
    private short headerBits;
    private short size;

    public short getHeaderBits() {
        return this.headerBits;
    }

    public void setHeaderBits(final short bits) {
        headerBits = bits;
    }

    public short getTypeCode() {
        // The arithmetic shift drops the low four bits, so headerBits 0x0123 gives 0x12, and a
        // negative header stays negative.
        return (short)(headerBits >> 4);
    }

    public short getSize() {
        return size;
    }

    public void setSize(final short i) {
        size = i;
    }

    public abstract int getByteLength();

    public abstract int readFromAt(byte[] aBytes, int offset, RecordReader reader);

    public abstract int writeToWith(int offset, byte[] bytes, RecordWriter2 writer);

    public abstract String describe();

    public int readHeader(final byte[] aBytes, final int offset) {
        final RecordHeader header = RecordHeader.parse(aBytes, offset);
        headerBits = header.getBits();
        size = header.getSize();
        // The value returned is the header length that RecordHeader reports, not the whole
        // record's length.
        return header.getLength();
    }

    @Override
    public Object clone() {
        // Always throws a RuntimeException that names the concrete class, so no record can be
        // cloned through this method.
        throw new RuntimeException(RecordStrings.decode("") + this.getClass().getName() + RecordMessages.decode(""));
    }

    public List<BinaryRecord> getChildren() {
        return Collections.emptyList();
    }

    public void setChildren(final List<BinaryRecord> children) {
        throw new UnsupportedOperationException(RecordMessages.decode(""));
    }

    public BinaryRecord getChild(final int index) {
        final List<BinaryRecord> children = getChildren();
        // With the default empty list, every index throws IndexOutOfBoundsException.
        return children.get(index);
    }

    public int readFrom(final byte[] aBytes, final RecordReader reader) {
        return readFromAt(aBytes, 0, reader);
    }

    public int writeTo(final int offset, final byte[] bytes) {
        return writeToWith(offset, bytes, new NoOpEventListener());
    }

    public byte[] toBytes() {
        final byte[] bytes = new byte[getByteLength()];
        // The write goes through a NoOpEventListener, and the count it returns is discarded.
        writeTo(0, bytes);
        return bytes;
    }

    public void dump(final PrintWriter out, final int indent) {
        // Prints four spaces per indent level, so indent 2 gives eight spaces, and zero or a
        // negative indent gives none.
        for (int i = 0; i < indent * 4; ++i) {
            out.print(' ');
        }

        out.println(describe());
    }

    // XORs the characters from the end backwards, alternating between two masks
    public static String decodeString(Object encoded) {
        int unusedMask = 5 << 4 ^ 2 << 1;
        String tempString = (String) encoded;
        int length = tempString.length();
        char[] chars = new char[length];
        int oddmask = 5 << 3 ^ 1;
        int i = length - 1;
        int evenmask = 3 << 3 ^ (3 ^ 5);

        // Starts at the last index and applies evenmask first, so the mask that index 0 gets
        // depends on whether the length is odd or even. A non-String argument throws
        // ClassCastException.
        while (i >= 0) {
            chars[i] = (char) (tempString.charAt(i) ^ evenmask);
            i--;
            if (i < 0) {
                break;
            }
            chars[i] = (char) (tempString.charAt(i) ^ oddmask);
            i--;
        }
        return new String(chars);
    }

    public boolean isUnbounded() {
        // True only when all four low bits are set, as in 0x001F but not 0x001E.
        return ((headerBits & 0xf) == 0xf);
    }

    public static String decode(String s) {
        return s;
    }

    // the record id and options, as a record's header names them
    public void setRecordId(final short id) {
        // Stores the id in the size field, as setMarker and setTypeCode also do, so none of them
        // changes what getTypeCode reads from the header bits.
        setSize(id);
    }

    public void setOptions(final short options) {
        setHeaderBits(options);
    }

    public void setMarker(final short id) {
        setSize(id);
    }

    public void setTypeCode(final short id) {
        setSize(id);
    }

    public void setFlags(final short options) {
        setHeaderBits(options);
    }

    public void setReserved(final short options) {
        setHeaderBits(options);
    }
}
