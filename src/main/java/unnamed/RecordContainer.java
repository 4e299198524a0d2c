package unnamed;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

public final class RecordContainer
        extends Header
{
    /** Standard Record type for RecordContainer records. */
    public static final short RECORD_TYPE = (short) 0x5D;

    /** Minimum padding to add to end of document. */
    private static final int MIN_PAD = 2;

    /** Alignment to use for document end. */
    private static int ALIGNMENT = 4;

    /** List of sub-records contained in the document. */
    private List<CharsetNames> records;

    /** The raw record data. If this field is non-null, it is written as-is
     * instead of the child records.
     */
    private final byte[] rawData;

    /** Does this document end with alignment zeros? */
    private boolean alignedTail;

    public RecordContainer() {
        records = new ArrayList<CharsetNames>(2);
        this.rawData = null;
    }

    public void insert(int index, CharsetNames rec) {
        records.add(index, rec);
    }

    public RecordContainer(Reader2 in) {
        byte[] b = in.readBytes();
        if((ByteCodec.readInt(b, 0) & 0xFFFF) != 21) {
            this.rawData = b;
            this.records = null;
            return;
        } else {
            records = new ArrayList<CharsetNames>();
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(b);
        ByteDataReader dis = new ByteDataReader(bais);

        // The first record *must* be an atom
        SegmentRecord docAtom = (SegmentRecord) CharsetNames.read(dis, 0);
        records.add(docAtom);
        CharsetNames lastRecord = null;
        do {
            lastRecord = CharsetNames.read(dis, docAtom.getPairA());
            records.add(lastRecord);
        } while(!lastRecord.isLast());

        int trailing = bais.available();
        if(trailing > 0) {
            // Trailing bytes shorter than the alignment size are kept as padding;
            // longer tails must be all zeros, else we throw an exception.
            alignedTail = (b.length % ALIGNMENT == 0);
            int maxTrailing = alignedTail ? ALIGNMENT : MIN_PAD;
            if(trailing >= maxTrailing) {
                if(!isZeroTail(b, trailing)) {
                    String msg = MessageStrings4.decode("") + trailing + StringTable.decode("") + Formatter.format(b); //$NON-NLS-1$ //$NON-NLS-2$
                    throw new CodecException3(msg);
                }
                // if we're here, it's a zero array
                alignedTail = false;
            }
        } else {
            alignedTail = false;
        }

        this.rawData = null;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(MessageStrings4.decode("")); //$NON-NLS-1$
        for(int i = 0; i < records.size(); i++) {
            CharsetNames rec = records.get(i);

            sb.append(StringTable.decode("")).append(rec.toString()); //$NON-NLS-1$
        }
        sb.append(MessageStrings4.decode("")); //$NON-NLS-1$
        return sb.toString();
    }

    /**
     * Returns the record type.
     */
    @Override
    public short getTypeCode() {
        return RECORD_TYPE;
    }

    /**
     * Add a new child record.
     */
    public boolean add(CharsetNames newRecord) {
        return records.add(newRecord);
    }

    /**
     * Gets the child records.
     */
    public List<CharsetNames> getRecords() {
        return records;
    }

    /**
     * Create a deep copy of this record and return it.
     */
    @Override
    public Object clone() {
        RecordContainer rec = new RecordContainer();

        for(int i = 0; i < records.size(); i++) {
            CharsetNames r = records.get(i);
            rec.add((CharsetNames) r.clone());
        }
        return rec;
    }

    @Override
    public int write(int offset, byte[] data) {
        int len = getLength();
        int attributesLength = len - 4;
        ByteArrayWriter out = new ByteArrayWriter(data, offset, len);
        out.writeShort(RECORD_TYPE);
        out.writeShort(attributesLength);

        if (this.rawData == null) {
            for (int i = 0; i < records.size(); i++) {
                CharsetNames record = records.get(i);
                record.write(out);
            }
            // Need to pad out to correct alignment
            int endOffset = offset + attributesLength;
            while(out.getPosition() < endOffset) {
                out.writeByte(0);
            }
        } else {
            out.write(this.rawData);
        }

        return len;
    }

    private static boolean isZeroTail(byte[] b, int trailing) {
        for(int i = b.length - trailing; i < b.length; i++) {
            if(b[i] != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getLength() {
        if (this.rawData != null) {
            // Raw data plus the header
            return rawData.length + 4;
        } else {
            int length = 0;
            for (int i = records.size() - 1; i >= 0; i--) {
                CharsetNames record = records.get(i);
                length += record.getSize() + 4;
            }

            // Alignment
            if(alignedTail) {
                while(length % ALIGNMENT != 0) {
                    length++;
                }
            } else {
                while(length % MIN_PAD != 0) {
                    length++;
                }
            }

            // Now, add the header on
            return length + 4;
        }
    }

    public void clearRecords() {
        records.clear();
    }
}
