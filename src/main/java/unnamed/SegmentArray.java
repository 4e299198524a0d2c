package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The segments that {@link ArrayBuilder} puts together, in their order.
 */
public final class SegmentArray {
	private final List segments;

	private SegmentArray(List segments) {
		// Copied, then wrapped, so later changes to the caller's list do not show here and callers
		// cannot change this one.
		this.segments = Collections.unmodifiableList(new ArrayList(segments));
	}

	public static SegmentArray of(List segments) {
		return new SegmentArray(segments);
	}
}
