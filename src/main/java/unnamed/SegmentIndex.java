/*
 * Reads all headers from a SegmentReader in a single pass and sorts them by type code into
 * segments, entries, markers, items and a catch-all list, then packs the typed lists into a
 * SegmentTable and a Segment array. A header of type 1212 must come directly after a PairHeader,
 * whose two values are recorded as a Pair alongside that item. The catch-all headers are kept so
 * that toReader can replay them from position 0. A static XOR routine that turns encoded strings
 * back into text sits in the same class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SegmentIndex {
    private final SegmentTable index;
    private final Segment[] segments;
    private final List headers;

    public SegmentTable getIndex() {
        return index;
    }

    public Segment[] getSegments() {
        return segments;
    }

    public SegmentIndex(SegmentReader reader) {
        final List headerList = new ArrayList();
        final List items = new ArrayList();
        final List pairs = new ArrayList();
        final List entries = new ArrayList();
        final List markers = new ArrayList();
        final List segments = new ArrayList();
        Header previous = null;
        // Runs until the reader reports the end of its remaining input, and if input remains but
        // hasNext is false the constructor throws instead of skipping ahead.
        while (!Stream.isEnd(reader.remaining())) {
            if (reader.hasNext()) {
                Header header = reader.read();
                List list;
                switch (header.getType()) {
                    case 229:
                        list = segments;
                        break;
                    case 545:
                        list = entries;
                        break;
                    case 566:
                        list = markers;
                        break;
                    case 1212:
                        list = items;
                        // previous holds only the header read immediately before, whichever list
                        // it went to, and a 1212 header without a PairHeader there throws before
                        // anything is added, so pairs[n] always belongs to the n-th item.
                        if (previous instanceof PairHeader) {
                            final PairHeader pairHeader = (PairHeader) previous;
                            pairs.add(new Pair(pairHeader.getFirst(), pairHeader.getSecond()));
                            break;
                        }
                        throw new RuntimeException(NameTable.decodeString(""));
                    default:
                        list = headerList;
                        break;
                }
                list.add(header);
                previous = header;
            } else {
                throw new RuntimeException(ParseStringTable.message(""));
            }
        }
        // The raw lists are copied into typed arrays, and toArray throws ArrayStoreException if a
        // header's runtime class does not fit, for example a 545 header that is not an Entry2.
        final Item[] itemsArr = new Item[items.size()];
        final Pair[] pairsArr = new Pair[pairs.size()];
        final Entry2[] entriesArr = new Entry2[entries.size()];
        final Marker2[] markersArr = new Marker2[markers.size()];
        items.toArray(itemsArr);
        pairs.toArray(pairsArr);
        entries.toArray(entriesArr);
        markers.toArray(markersArr);
        this.headers = headerList;
        this.index = SegmentTable.of(itemsArr, pairsArr, entriesArr, markersArr);
        this.segments = new Segment[segments.size()];
        segments.toArray(this.segments);
    }

    public SegmentReader toReader() {
        // The reader replays only the catch-all headers, because the typed ones went into the
        // index and the segments.
        return new SegmentReader(headers, 0);
    }

    // XOR-decodes the string from its end, alternating between two keys
    public static String decodeString(Object input) {
        String str;
        // Null input throws NullPointerException, non-String input throws ClassCastException, and
        // an empty string yields an empty result.
        char[] chars = new char[(str = (String) input).length()];
        // secondKey is 0x51 and firstKey is 0x53; firstKey is applied to the last char and to
        // every second char before it, so for length 3, chars 2 and 0 use 0x53 and char 1 uses
        // 0x51.
        int secondKey = 0x05 << 0x04 ^ 0x01;
        int firstKey = 0x05 << 0x04 ^ 0x03;
        int pos = chars.length - 1;
        while (pos >= 0) {
            chars[pos] = (char) (str.charAt(pos--) ^ firstKey);
            // With an odd length the walk ends here after char 0, which has just received
            // firstKey.
            if (pos < 0)
                break;
            chars[pos] = (char) (str.charAt(pos--) ^ secondKey);
        }
        return new String(chars);
    }
}
