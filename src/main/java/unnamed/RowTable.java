/*
 * Record whose body is a short count followed by that many ShortPair entries. The constructor
 * reads that layout from a Reader2, and write emits it in the same order. getTypeCode returns SID.
 * shiftRows moves the first values of the entries after a matching entry.
 */
package unnamed;

public class RowTable extends Record {
    private ShortPair[] entries;

    public final static short SID = 0x1050;

    /**
     * Finds the first entry whose first value equals first and is not the last entry. The shift is
     * second minus that entry's gap to the next entry, and it is added to every later entry's
     * first value. For example, firsts 10, 14, 20 with shiftRows(10, 6): the gap is 4, the shift
     * 2, giving 10, 16, 22. With no match the array is unchanged.
     */
    public void shiftRows(short first, short second) {
        int toShift = 0;
        for (int i = 0; i < entries.length; i++) {
            ShortPair pair = entries[i];
            if (toShift != 0) {
                pair.setFirst(pair.getFirst() + toShift);
            } else if (first == pair.getFirst() && i < entries.length - 1) {
                ShortPair nextPair = entries[i + 1];
                int nextOffset = nextPair.getFirst() - pair.getFirst();
                toShift = second - nextOffset;
            }
        }
    }

    public RowTable(Reader2 reader) {
        int rowCount = reader.readShort();
        entries = new ShortPair[rowCount];
        for(int i = 0; i < rowCount; i++) {
            entries[i] = new ShortPair(reader);
        }
    }

    public int getRowCount() {
        return entries.length;
    }

    @Override public void write(Writer2 writer) {
        writer.writeShort(entries.length);
        for (int i = 0; i < entries.length; i++) {
            entries[i].writeTo(writer);
        }
    }

    @Override public String toString() {
        StringBuffer b = new StringBuffer();
        b.append(Strings3.unscramble(""));
        b.append(Delimiters.unscramble("")).append(entries.length).append("\n");
        for (int i = 0; i < entries.length; i++) {
            ShortPair pair = entries[i];
            b.append(Strings3.unscramble("")).append(pair.getFirst());
            b.append(Delimiters.unscramble("")).append(pair.getSecond());
            b.append("\n");
        }
        b.append(Strings3.unscramble(""));
        return b.toString();
    }

    @Override public int getDataSize() {
        // Two bytes for the count plus four per entry, so 3 entries give 14.
        return 2 + entries.length * 2 * 2;
    }

    @Override public short getTypeCode() {
        return SID;
    }

}
