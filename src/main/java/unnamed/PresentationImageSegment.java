package unnamed;

/**
 * The presentation image segment of a {@link SegmentArray}.
 */
public class PresentationImageSegment {
}
