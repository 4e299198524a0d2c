package unnamed;

/**
 * A label segment of a {@link SegmentArray}.
 */
public class LabelSegment {
}
