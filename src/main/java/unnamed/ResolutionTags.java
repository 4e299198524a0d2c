package unnamed;

/** The Exif tags of an image's resolution, which the JPEG codec reads when the file has no JFIF segment. */
public interface ResolutionTags {
    /**
     * 282, 283 and 296 are the TIFF/Exif tag numbers of XResolution, YResolution and
     * ResolutionUnit.
     */
    Segment X_RESOLUTION_KEY = new Segment("", 282, new RationalCodec(5));
    Segment Y_RESOLUTION_KEY = new Segment("", 283, new RationalCodec(5));
    Segment RESOLUTION_UNIT_KEY = new Segment("", 296, new IntValueCodec(3, 2));
}
