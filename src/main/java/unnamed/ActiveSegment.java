package unnamed;

/**
 * An active segment of a {@link SegmentArray}.
 */
public class ActiveSegment {
}
