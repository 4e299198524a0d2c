package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of directory entries with lookup helpers.
 * 
 * @see MetadataDirectory
 */
public class EntryList extends ImageMetadata implements OpcodeRegistry {

    public final FileIndex index;

    /**
     * Returns a list of the tags collected from all entries.
     */
    public List collectAll() throws DataException {
        List result = new ArrayList();
        ArrayList sa = getSuperEntries();
        for (int i = 0; i < sa.size(); i++) {
            MetadataDirectory ifd = (MetadataDirectory)sa.get(i);
            result.addAll(ifd.collectTags());
        }
        return result;
    }

    /**
     * Creates an entry list for the given index.
     * 
     * @param index
     *            the index this list belongs to
     */
    public EntryList(FileIndex index) {
        this.index = index;
    }

    /**
     * Returns the list of entries held by the superclass.
     */
    public ArrayList getSuperEntries() {
        return super.getEntries();
    }

    /**
     * Builds a chain holding one entry per id.
     */
    public IfdChain build() throws WrappedException {
        int byteAlignment = index.header.width;
        IfdChain chain = new IfdChain(byteAlignment);
        ArrayList ifds = getSuperEntries();
        for (int i = 0; i < ifds.size(); i++) {
            MetadataDirectory ifd = (MetadataDirectory)ifds.get(i);
            // only the first entry for each id is added
            if (null == chain.findEntry(ifd.id)) {
                ExecutionContext entry = ifd.build(byteAlignment);
                chain.addEntry(entry);
            }
        }
        return chain;
    }

    /**
     * Builds header info from the directory with id -3. Returns null if that
     * directory or one of its values is missing.
     * 
     * @return the header info or null
     */
    public GpsPosition findHeader() throws DataException {
        IfdDirectory ihdLocal = findById(-3);
        if (null == ihdLocal) {
            return null;
        }

        DataValue vBackgroundColor = ihdLocal
                .getValue(ImageConstants.BACKGROUND_COLOR);
        DataValue vOffset = ihdLocal.getValue(ImageConstants.OFFSET);
        DataValue vPixelAspectRatio = ihdLocal
                .getValue(ImageConstants.PIXEL_ASPECT_RATIO);
        DataValue vPixelSize = ihdLocal.getValue(ImageConstants.PIXEL_SIZE);
        if (vBackgroundColor == null || vOffset == null
                || vPixelAspectRatio == null || vPixelSize == null) {
            return null;
        }

        String bgColor = vBackgroundColor.getString();
        Fraction[] offset = (Fraction[])vOffset.getValues();
        String pixelAspectRatio = vPixelAspectRatio.getString();
        Fraction[] pixelSize = (Fraction[])vPixelSize
                .getValues();
        if (offset.length != 3 || pixelSize.length != 3) {
            throw new DataException(DataMessages.decode(""));
        }

        Fraction offsetX = offset[0];
        Fraction offsetY = offset[1];
        Fraction offsetZ = offset[2];
        Fraction offsetW = pixelSize[0];
        Fraction offsetH = pixelSize[1];
        Fraction offsetD = pixelSize[2];
        return new GpsPosition(bgColor, pixelAspectRatio, offsetX,
                offsetY, offsetZ, offsetW, offsetH, offsetD);
    }

    /**
     * Returns the directory of the first entry with the given id, or null if
     * there is none.
     */
    public IfdDirectory findById(int zoomLevel) {
        ArrayList s = getSuperEntries();
        for (int i = 0; i < s.size(); i++) {
            MetadataDirectory ifd = (MetadataDirectory)s.get(i);
            if (ifd.id == zoomLevel) {
                return MetadataDirectory.asDirectory(ifd);
            }
        }
        return null;
    }

    /**
     * Returns the first tag with the given identifier found among the
     * entries, or null if none is found.
     * 
     * @param tagId
     *            the identifier of the sought tag
     */
    public DataValue findTag(Segment tagId) throws DataException {
        ArrayList sa = getSuperEntries();
        for (int i = 0; i < sa.size(); i++) {
            MetadataDirectory ifd = (MetadataDirectory)sa.get(i);
            DataValue tag;
            tag = ifd.findValue(tagId);
            if (null != tag) {
                return tag;
            }
        }
        return null;
    }

    /**
     * Returns the items of all entries combined.
     */
    public ArrayList getEntries() {
        ArrayList result = new ArrayList();
        ArrayList<MetadataDirectory> readers = super.getEntries();
        for (int i = 0; i < readers.size(); i++) {
            MetadataDirectory reader = readers.get(i);
            result.addAll(reader.getItems());
        }
        return result;
    }

}
