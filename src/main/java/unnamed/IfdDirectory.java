/*
 * Models one directory of tagged entries. Its extent is a 2-byte header, 12 bytes per entry and 4
 * trailing bytes, and nextOffset links to the following directory. Every lookup goes through
 * findEntry, a linear search by tag. getRanges, isTiled and hasStripData derive the image data
 * layout from strip or tile offset and byte-count entries, and getJpegImage uses a JPEG offset and
 * length pair. The parent and thumbnail are set after construction and may stay null.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class IfdDirectory extends BoundedRange2 implements ImageConstants {

    /**
     * Numeric code that getTypeName turns into text through describeValue.
     */
    public final int type;
    public final ArrayList entries;
    private StripBlock parent = null;
    public final int nextOffset;
    private TileBase thumbnail = null;

    /**
     * Pairs values by index into NullableLabel ranges: offsets [100, 500] and counts [400, 200]
     * give (100, 400) and (500, 200); unequal lengths throw DataException.
     */
    private ArrayList zipValues(final DataValue a, final DataValue b) throws DataException {
        int[] x = a.getIntArray();
        int[] y = b.getIntArray();
        if (x.length != y.length) {
            throw new DataException(MessageText.toStringValue("") + x.length + com.drew.metadata.nul.H("") + y.length + MessageText.toStringValue(""));
        }
        ArrayList z = new ArrayList();
        for (int i = 0; i < x.length; i++) {
            z.add(new NullableLabel(this, x[i], y[i]));
        }
        return z;
    }

    /**
     * Strips win when both kinds are complete; a kind missing either its offsets or its counts is
     * skipped, and if neither kind is complete a DataException follows.
     */
    public ArrayList getRanges() throws DataException {
        // try strips
        DataValue stripOffsets = findEntry(STRIP_OFFSETS);
        DataValue stripByteCounts = findEntry(STRIP_BYTE_COUNTS);
        // try tiles
        DataValue tileOffsets = findEntry(TILE_OFFSETS);
        DataValue tileByteCounts = findEntry(TILE_BYTE_COUNTS);
        // figure out which one to return
        if (stripOffsets != null && stripByteCounts != null) {
            return zipValues(stripOffsets, stripByteCounts);
        } else if (tileOffsets != null && tileByteCounts != null) {
            return zipValues(tileOffsets, tileByteCounts);
        } else {
            throw new DataException(com.drew.metadata.nul.H(""));
        }
    }

    public TileBase getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(final TileBase thumbnail) {
        this.thumbnail = thumbnail;
    }

    public BufferedImage createThumbnail() throws DataException, IOException {
        return createThumbnail(null);
    }

    /**
     * Without a thumbnail this returns null and skips rendering; params may be null, which is what
     * the no-argument overload passes.
     */
    public BufferedImage createThumbnail(final Map params) throws DataException, IOException {
        if (null == thumbnail) {
            return null;
        } else {
            return new ThumbnailRenderer().render(this, params);
        }
    }

    public StripBlock getParent() {
        return parent;
    }

    public String getTypeName() {
        return describeValue(type);
    }

    /**
     * Reads each entry's value from is, in list order.
     */
    public void writeTo(final ImageInputSource is) throws DataException, IOException {
        for (int i = 0; i < entries.size(); i++) {
            DataValue dv = (DataValue) entries.get(i);
            dv.readValue(is);
        }
    }

    public void setParent(final StripBlock parent) {
        this.parent = parent;
    }

    public DataValue findEntry(final Segment segment) throws DataException {
        return findEntry(segment, false);
    }

    public DataValue getValue(final Segment segment) throws DataException {
        return findEntry(segment);
    }

    public boolean hasJpegImage() throws DataException {
        if (null != findEntry(JPEG_IMAGE_OFFSET)) {
            return true;
        }
        return false;
    }

    /**
     * Only offset entries are checked, so true here does not guarantee that getRanges finds the
     * matching byte counts.
     */
    public boolean hasStripData() throws DataException {
        if (null != findEntry(STRIP_OFFSETS)) {
            return true;
        }
        if (null != findEntry(TILE_OFFSETS)) {
            return true;
        }
        return false;
    }

    /**
     * Strips are tested first, so a directory holding complete strip and tile pairs reports false.
     */
    public boolean isTiled() throws DataException {
        // try strips
        DataValue stripOffsets = findEntry(STRIP_OFFSETS);
        DataValue stripByteCounts = findEntry(STRIP_BYTE_COUNTS);
        // try tiles
        DataValue tileOffsets = findEntry(TILE_OFFSETS);
        DataValue tileByteCounts = findEntry(TILE_BYTE_COUNTS);
        // figure out which one to return
        if (stripOffsets != null && stripByteCounts != null) {
            return false;
        } else if (tileOffsets != null && tileByteCounts != null) {
            return true;
        } else if (tileOffsets != null && tileByteCounts != null) {
            return true;
        } else {
            throw new DataException(MessageText.toStringValue(""));
        }
    }

    /**
     * Returns the first entry whose tag equals segment.id; with no match it returns null, or
     * throws DataException when mandatory is true.
     */
    public DataValue findEntry(final Segment segment, final boolean mandatory) throws DataException {
        if (entries == null) {
            return null;
        }
        for (int i = 0; i < entries.size(); i++) {
            DataValue dv = (DataValue) entries.get(i);
            if (dv.tag == segment.id) {
                return dv;
            }
        }
        if (mandatory) {
            throw new DataException(com.drew.metadata.nul.H("") + segment.describe());
        }
        return null;
    }

    public NullableLabel getJpegImage() throws DataException {
        DataValue offsetEntry = findEntry(JPEG_IMAGE_OFFSET);
        DataValue lengthEntry = findEntry(JPEG_IMAGE_LENGTH);
        if (null == offsetEntry || null == lengthEntry) {
            throw new DataException(com.drew.metadata.nul.H(""));
        }
        // Only the first value of each entry is used, and both entries must exist or DataException
        // is thrown.
        int offset = offsetEntry.getIntArray()[0];
        int length = lengthEntry.getIntArray()[0];
        return new NullableLabel(this, offset, length);
    }

    public static final String describeValue(final int value) {
        String s;
        // Codes -4 to 2 each have their own text; any other code gets the default text.
        switch (value) {

            case -4:
                s = com.drew.metadata.nul.H("");
                break;
            case -3:
                s = MessageText.toStringValue("");
                break;
            case -2:
                s = com.drew.metadata.nul.H("");
                break;
            case -1:
                s = "";
                break;
            case 0:
                s = MessageText.toStringValue("");
                break;
            case 1:
                s = com.drew.metadata.nul.H("");
                break;
            case 2:
                s = MessageText.toStringValue("");
                break;
            default:
                s = MessageText.toStringValue("");
                break;

        }
        return s;
    }

    public String describe(final boolean verbose) {
        // The short form is a single line built around the type name; the verbose form lists one
        // line per entry.
        if (!verbose) {
            StringBuffer sb = new StringBuffer();
            sb.append(com.drew.metadata.nul.H(""));
            sb.append(getTypeName());
            sb.append(MessageText.toStringValue(""));
            return sb.toString();
        }
        // describe the contents of this directory
        int pos = start + 2;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < entries.size(); i++) {
            DataValue dv = (DataValue) entries.get(i);
            sb.append("\t");
            sb.append(com.drew.metadata.nul.H("") + pos + MessageText.toStringValue(""));
            sb.append(dv.tagInfo.label);
            sb.append(com.drew.metadata.nul.H("") + dv.tag + MessageText.toStringValue("") + Integer.toHexString(dv.tag) + com.drew.metadata.nul.H(""));
            sb.append(MessageText.toStringValue("") + dv.fieldType.typeName);
            sb.append(com.drew.metadata.nul.H("") + dv.fieldType.getBytes(dv).length);
            sb.append("" + dv.getValueDescription());
            sb.append("\n");
            // Entries follow the 2-byte header at 12 bytes each, so with start 8 the entries are
            // reported at positions 10, 22, 34 and so on.
            pos += 12;
        }
        return sb.toString();
    }

    public IfdDirectory(final int type, final ArrayList entries, final int offset, final int nextOffset) {
        // Extent is 2 + 12 per entry + 4; e.g. 10 entries give 126 bytes. entries must not be
        // null, because its size is read here.
        super(offset, 2 + entries.size() * 12 + 4);
        this.type = type;
        this.entries = entries;
        this.nextOffset = nextOffset;
    }

    public void resetEntries() {
        for (int i = 0; i < entries.size(); i++) {
            DataValue dv = (DataValue) entries.get(i);
            dv.reset();
        }
    }

    public ArrayList getEntries() {
        // Returns a new list holding the same entry objects, so adding to or removing from it
        // leaves this directory unchanged.
        return new ArrayList(entries);
    }
}
