/*
 * Assembles a SegmentArray in a fixed order: label segments, then the presentation image segment,
 * then a count followed by the active segments, and finally the shared end marker. Null inputs are
 * skipped, but the end marker is always appended.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a segment array from label, presentation
 * and active segments.
 *
 */
public class ArrayBuilder {

    public static SegmentArray build(ActiveSegment[] pActiveSegments,
                                            LabelSegment[] pLabelSegments,
                                            PresentationImageSegment pPresentationImageSegment) {
        List elements = new ArrayList();

        if (pLabelSegments != null) {
            for (int i = 0; i < pLabelSegments.length; i++) {
                elements.add(pLabelSegments[i]);
            }
        }

        if (pPresentationImageSegment != null) {
            elements.add(pPresentationImageSegment);
        }

        // The count is cast to short, so more than 32767 active segments would wrap to a negative
        // value; an empty array still writes a count of 0.
        if (pActiveSegments != null) {
            // Add number of ActiveSegments
            elements.add(SegmentCount.of((short) pActiveSegments.length));
            for (int i = 0; i < pActiveSegments.length; i++) {
                elements.add(pActiveSegments[i]);
            }
        }

        // Add the closing element
        elements.add(EndSegment.INSTANCE);

        return SegmentArray.of(elements);
    }

    /**
     * Passing null leaves out the presentation image segment.
     */
    public static SegmentArray build(ActiveSegment[] pActiveSegments,
                                            LabelSegment[] pLabelSegments) {
        return build(pActiveSegments, pLabelSegments, null);
    }

}
