/*
 * Reads a SizeRecord, then header.getWidth() IndexedArrayRecords, from the segment reader in that
 * order.
 */
package unnamed;

public final class RecordArray {

    private final IndexedArrayRecord[] elements;
    private final SizeRecord header;

    public RecordArray(final SegmentReader reader)
    {
        header = (SizeRecord) reader.next();
        int count = header.getWidth();
        IndexedArrayRecord[] aRecords = new IndexedArrayRecord[count];
        for (int i = 0; i < aRecords.length; i++) {
            aRecords[i] = (IndexedArrayRecord) reader.next();
        }
        elements = aRecords;
    }

    public IndexedArrayRecord[] getElements() {
        // Array clone is shallow: callers get a new array, but it holds the same record objects.
        return (IndexedArrayRecord[])elements.clone();
    }
}
