/*
 * Block decoder that appends every decoded block to a caller-supplied segments list; blocks with
 * marker 65505 whose third array starts with the EXIF prefix become ExifSegment entries, which
 * also go into the extras list. Both lists are held by reference, so the caller sees every entry
 * added here.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SegmentCollector implements BlockDecoder {
    private final SegmentList context;
    private final List extras;
    private final ArrayList segments;

    public void prepare(final int n, final byte[] array, final byte[] array2) {
        // The int argument is not stored; only the two arrays are kept.
        this.segments.add(new TwoPartBlob(array, array2));
    }

    public boolean isReady() {
        return true;
    }

    public SegmentCollector(final SegmentList context, final ArrayList segments, final List extras) {
        this.context = context;
        this.segments = segments;
        this.extras = extras;
    }

    public boolean decodeBlock(final int n, final byte[] array, final int n2, final byte[] array2, final byte[] array3) throws DataException, IOException {
        if (n != 65505) {
            this.segments.add(new ThreeBlockPayload(n, array, array2, array3));
        }
        else if (!ByteArrayUtil.startsWith(array3, Describable.EXIF_PREFIX)) {
            this.segments.add(new ThreeBlockPayload(n, array, array2, array3));
        }
        else {
            final MarkerSegment markerSegment = new ExifSegment(n, array, array2, array3);
            this.segments.add(markerSegment);
            this.extras.add(markerSegment);
        }
        return true;
    }
}
