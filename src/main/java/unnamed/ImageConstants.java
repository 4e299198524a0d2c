package unnamed;

public interface ImageConstants extends FileHelperMarker,
        ReadableMarker, WritableMarker, SizedMarker, PrintableMarker {

    public static final int CODE_32771 = 32771;
    public static final int CODE_4 = 4;
    public static final int CODE_4B = 4;
    public static final int CODE_3 = 3;
    public static final int CODE_1 = 1;
    public static final int CODE_32773 = 32773;
    public static final int CODE_8 = 8;
    public static final int CODE_2 = 2;
    public static final int CODE_1B = 1;
    public static final int CODE_6 = 6;
    public static final int CODE_2B = 2;
    public static final int CODE_12 = 12;
    public static final int CODE_5 = 5;
    public static final int CODE_73 = 73;
    public static final int CODE_4C = 4;

    // The tags that the directory reader looks for.
    public static final Segment STRIP_OFFSETS = new Segment("", 273, new IntValueCodec(4, 4));
    public static final Segment STRIP_BYTE_COUNTS = new Segment("", 279, new IntValueCodec(4, 4));
    public static final Segment TILE_OFFSETS = new Segment("", 324, new IntValueCodec(4, 4));
    public static final Segment TILE_BYTE_COUNTS = new Segment("", 325, new IntValueCodec(4, 4));
    /** The rows of a strip. */
    public static final Segment TAG_TILE_COUNT = new Segment("", 278, new IntValueCodec(4, 4));
    public static final Segment TAG_TILE_WIDTH = new Segment("", 322, new IntValueCodec(4, 4));
    public static final Segment TAG_TILE_HEIGHT = new Segment("", 323, new IntValueCodec(4, 4));
    /** The offset and length of the JPEG image (thumbnail) that a directory holds. */
    public static final Segment JPEG_IMAGE_OFFSET = new Segment("", 0x201, new IntValueCodec(4, 4));
    public static final Segment JPEG_IMAGE_LENGTH = new Segment("", 0x202, new IntValueCodec(4, 4));
    /** The offsets of the Exif, GPS and interoperability directories. */
    public static final Segment POINTER_A = new Segment("", 0x8769, new IntValueCodec(4, 4));
    public static final Segment POINTER_B = new Segment("", 0x8825, new IntValueCodec(4, 4));
    public static final Segment POINTER_C = new Segment("", 0xA005, new IntValueCodec(4, 4));

    /** The long field type that the writer stores offsets and counts in. */
    public static final AbstractCodec Serializer = new IntValueCodec(4, 4);
    /** The tags of a directory's JPEG image and of its strips or tiles, as the writer names them. */
    public static final Segment headerSegment = JPEG_IMAGE_OFFSET;
    public static final Segment valueSegment = JPEG_IMAGE_LENGTH;
    public static final Segment primarySizeSegment = STRIP_OFFSETS;
    public static final Segment primaryDataSegment = STRIP_BYTE_COUNTS;
    public static final Segment secondarySizeSegment = TILE_OFFSETS;
    public static final Segment secondaryDataSegment = TILE_BYTE_COUNTS;
    /** The GPS tags of the position. */
    public static final int LATITUDE_REF = 1;
    public static final int LATITUDE = 2;
    public static final int LONGITUDE_REF = 3;
    public static final int LONGITUDE = 4;
    /** The same tags as the metadata reader names them: text (ASCII) and three rationals each. */
    public static final Segment BACKGROUND_COLOR = new Segment("", LATITUDE_REF, new ByteArrayCodec(2, ""));
    public static final Segment OFFSET = new Segment("", LATITUDE, new RationalCodec(5));
    public static final Segment PIXEL_ASPECT_RATIO = new Segment("", LONGITUDE_REF, new ByteArrayCodec(2, ""));
    public static final Segment PIXEL_SIZE = new Segment("", LONGITUDE, new RationalCodec(5));
}
