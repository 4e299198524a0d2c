package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reader for the directories of TIFF image files.
 */
public class TiffReader extends ByteArrayUtil implements ImageConstants {

    /**
     * if this flag is false, we simply skip over invalid entries when reading
     * offsets.
     */
    private final boolean strictMode;

    /** Inits the strict flag. */
    public TiffReader(boolean strictFlag) {
        strictMode = strictFlag;
    }

    /**
     * Gets info on the TIFF file and returns it in the form of a FileIndex.
     * The map is passed on to {@link #readPagesInto}.
     */
    public FileIndex readImage(ImageInputSource imageSource, Map ancillaryLog, boolean doxriptionsFlag,
                               ErrorLog errorLog) throws DataException, IOException {
        BaseRule matcher = new FlaggedRule(doxriptionsFlag);
        readPagesInto(imageSource, ancillaryLog, errorLog, matcher);

        FileIndex index = matcher.build();

        if (index.entries.size() < 1) {
            throw new DataException(EncodedStrings.decodeString(""));
        }
        return index;
    }

    /**
     * Builds the image data of a directory, either from the pieces of a tiled
     * image or from the strips of a striped image.
     */
    private TileBase buildImageData(
            ImageInputSource imageInputSource, IfdDirectory ifd
    ) throws DataException, IOException {
        ArrayList tiles = ifd.getRanges();
        ByteBackedValue[] imageStrips = new ByteBackedValue[tiles.size()];

        for (int i = 0; i < tiles.size(); i++) {
            NullableLabel coords = (NullableLabel) tiles.get(i);
            checkRange(imageInputSource, coords.start, coords.size);
            byte[] data = imageInputSource.readRange(coords.start, coords.size);
            imageStrips[i] = new StripBlock(coords.start, coords.size, data);
        }
        if (!ifd.isTiled()) {
            DataValue entry = ifd.findEntry(TAG_TILE_COUNT);
            if (null == entry) {
                throw new DataException(EncodedStrings.decodeString(""));
            }
            int tileCount = entry.getIntValue();
            return new TileGroup(imageStrips, tileCount);
        } else {
            DataValue entry = ifd.findEntry(TAG_TILE_WIDTH);
            if (null == entry) {
                throw new DataException(StringDecoder1.decodeString(""));
            }
            int width = entry.getIntValue();
            entry = ifd.findEntry(TAG_TILE_HEIGHT);
            if (null == entry) {
                throw new DataException(EncodedStrings.decodeString(""));
            }
            int height = entry.getIntValue();
            return new ImageSeriesSource(imageStrips, width, height);
        }
    }

    /**
     * Walks through the TIFF file and reports what it finds to the given
     * matcher. The map is not used.
     */
    public void readPagesInto(ImageInputSource imageSource, Map ancillaryLog,
                              ErrorLog errorLog, Matcher2 matcher) throws DataException, IOException {

        // walk through the file and stop when we reach the end.
        walkAll(imageSource, errorLog, matcher);

    }

    /**
     * Gets info on the TIFF file without a map.
     */
    public FileIndex readImageNoMap(ImageInputSource imageInputSource,
                                    boolean doxriptionsFlag, ErrorLog errorLog) throws DataException, IOException {
        BaseRule matcher = new FlaggedRule(doxriptionsFlag);

        // walk through the file and stop when we reach the end.
        walkAll(imageInputSource, errorLog, matcher);

        FileIndex index = matcher.build();

        if (index.entries.size() < 1) {
            throw new DataException(StringDecoder1.decodeString(""));
        }
        return index;
    }

    /** Reads the bytes of the directory's JPEG image. */
    private StripBlock readJpegImage(ImageInputSource imageInputSource, IfdDirectory ifd) throws DataException, IOException {

        NullableLabel coords = ifd.getJpegImage();
        int start = coords.start;
        int size = coords.size;

        if ((long) start + size == imageInputSource.length() + 1L) {
            size--;
        }
        checkRange(imageInputSource, start, size);
        byte[] data = imageInputSource.readRange(start, size);

        return new StripBlock(start, size, data);
    }

    /** Checks that a range given in the file lies within the image source. */
    private static void checkRange(ImageInputSource imageInputSource, long start, long size)
            throws DataException, IOException {
        if (start < 0 || size < 0 || start + size > imageInputSource.length()) {
            throw new DataException("Data range out of file bounds: offset " + start + ", size " + size);
        }
    }

    /** Reads header information. */
    private SizedRecord readHeader(InputStream in, ErrorLog errorLog)
            throws DataException, IOException {

        int b1 = readByte(StringDecoder1.decodeString(""), in, EncodedStrings.decodeString(""));
        int b2 = readByte(StringDecoder1.decodeString(""), in, EncodedStrings.decodeString(""));

        checkByteOrder(b1, b2);

        int magic = readUnsignedShort(StringDecoder1.decodeString(""), in, EncodedStrings.decodeString(""));

        if (magic != 42) {
            throw new DataException(StringDecoder1.decodeString("") + magic);
        }

        int offset = readInt(EncodedStrings.decodeString(""), in, StringDecoder1.decodeString(""));
        skipBytes(in, offset - 8, EncodedStrings.decodeString(""));
        if (verbose) {
            System.out.println("");
        }

        return new SizedRecord(b1, magic, offset);
    }

    /** Opens the file and reads the header. */
    private SizedRecord openHeader(ImageInputSource imageSource, ErrorLog errorLog)
            throws DataException, IOException {
        InputStream in = null;

        try {
            // reading starts at the beginning of the file
            in = imageSource.openStream();
            return readHeader(in, errorLog);
        }
        finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ignore) {
                //Reporting ignorable exception.
                Logger.log(ignore);
            }
        }
    }

    /**
     * Iterates through the TIFF Image File Directories (IFDs) and informs the
     * matcher of the data that is encountered. The matcher decides whether
     * reading goes on, whether pixel data is read and whether pointers to
     * other IFDs are followed.
     *
     * @throws IOException if the stream throws one.
     * @throws DataException if the file data is invalid.
     */
    private void walkAll(ImageInputSource imageSource, ErrorLog errorLog, Matcher2 matcher2)
            throws DataException, IOException {
        SizedRecord header = openHeader(imageSource, errorLog);

        if (!matcher2.matches(header)) {
            return;
        }

        int ifdOffset = header.bitDepth;
        int i = 0;
        List pointerList = new ArrayList();
        walkIfdSkipped(imageSource, ifdOffset, i, errorLog, matcher2, pointerList);
    }

    /**
     * Walks the IFD at the given offset as a top-level directory.
     */
    private boolean walkIfdSkipped(ImageInputSource imageInputSource, int ifdOffset,
                                   int i, ErrorLog errorLog, Matcher2 matcher2, List pointerList)
            throws DataException, IOException {
        boolean skipped = false;
        return walkIfd(imageInputSource, ifdOffset, i, errorLog, matcher2, skipped,
                pointerList);
    }

    /**
     * Walks through one IFD.
     */
    private boolean walkIfd(ImageInputSource imageSource, int offset,
                            int i, ErrorLog errorLog, Matcher2 matcher2, boolean hasParent, List pointerList)
            throws DataException, IOException {

        Integer iOff = new Integer(offset);
        if (pointerList.contains(iOff)) { // Check for loop already processed
            return false; // Previously processed
        }
        pointerList.add(iOff); // Mark as processed

        InputStream in = null;
        try {
            in = imageSource.openStream();
            if (offset > 0) {
                in.skip(offset);
            }
            ArrayList entries = new ArrayList();
            if (offset >= imageSource.length()) {
                return true; // no more data, so don't try to read there.!
            }
            int nDe;
            try {
                nDe = readUnsignedShort(StringDecoder1.decodeString(""), in, EncodedStrings.decodeString(""));
            } catch (IOException ioe) {
                if (strictMode)
                    throw ioe;
                // we're past the end?
                return true;
            }

            for (int j = 0; j < nDe; j++) {
                int entryTag = readUnsignedShort(
                        "Tag", in, StringDecoder1.decodeString(""));
                int entryType = readUnsignedShort(
                        EncodedStrings.decodeString(""), in, StringDecoder1.decodeString(""));
                int entryCount = readInt(EncodedStrings.decodeString(""), in, StringDecoder1.decodeString(""));
                byte[] entryOffsetBytes = readBytes(EncodedStrings.decodeString(""), 4, in, StringDecoder1.decodeString(""));
                int entryOffset = bytesToInt(EncodedStrings.decodeString(""), entryOffsetBytes);

                // entries with tag 0 are skipped
                if (entryTag != 0) {
                    DataValue entry = new DataValue(
                            entryTag, i, entryType, entryCount, entryOffset, entryOffsetBytes,
                            getByteOrder()
                    );
                    entry.setIndex(j);
                    entry.readValue(imageSource);
                    entries.add(entry);
                    if (!matcher2.matches(entry)) {
                        return true;
                    }
                }
            }
            int nextIFDOffset = readInt(
                    StringDecoder1.decodeString(""), in, EncodedStrings.decodeString(""));

            IfdDirectory ifd = new IfdDirectory(
                    i, entries, offset, nextIFDOffset
            );
            if (matcher2.matchesAll()) {
                if (ifd.hasStripData()) {
                    TileBase data = buildImageData(imageSource, ifd);
                    ifd.setThumbnail(data);
                }
                if (ifd.hasJpegImage()) {
                    // the JPEG image's bytes
                    StripBlock strip = readJpegImage(imageSource, ifd);
                    ifd.setParent(strip);
                }
            }
            if (!matcher2.matches(ifd)) {
                return true;
            }
            if (matcher2.matchesNothing()) {
                List dePointerList = new ArrayList();
                for (int jj = 0; jj < entries.size(); jj++) {// Find pointers to detect infinite loop chains.
                    DataValue de = (DataValue) entries.get(jj);
                    if (de.tag == ImageConstants.POINTER_A.id || // Process pointer to another IFD.
                            de.tag == ImageConstants.POINTER_B.id ||
                            de.tag == ImageConstants.POINTER_C.id) {
                        int subIFDOffset = ((Number) de.getValue()).intValue();
                        int subifd;
                        if (de.tag == ImageConstants.POINTER_A.id) {
                            subifd = -2;
                        } else if (de.tag == ImageConstants.POINTER_B.id) {
                            subifd = -3;
                        } else if (de.tag == ImageConstants.POINTER_C.id) {
                            subifd = -4;
                        } else {
                            throw new DataException(StringDecoder1.decodeString(""));
                        }
                        boolean used;

                        used = walkIfd(imageSource, subIFDOffset, subifd, errorLog,// Process the pointed-to IFD
                                matcher2, true, pointerList);
                        if (!used) {
                            dePointerList.add(de); // Already visited, so drop this pointer entry
                        }
                    }
                }
                entries.removeAll(dePointerList);
            }
            if (!hasParent && ifd.nextOffset > 0) {// There is another directory.
                walkIfdSkipped(imageSource, ifd.nextOffset, i + 1, errorLog, matcher2, pointerList);
            }
            return true;

        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ignore) {
                //Reporting ignorable exception.
                Logger.log(ignore);
            }
        }
    }

    /**
     * Gets info on the TIFF file, collected with the given map, and returns
     * it as a FileIndex.
     */
    public FileIndex readImageWithMap(ImageInputSource imageInputSource, Map map,
                                      ErrorLog errorLog) throws DataException, IOException {
        BaseRule matcher = new BaseRule(map);
        readPagesInto(imageInputSource, map, errorLog, matcher);
        FileIndex index = matcher.build();

        return index;
    }

}
