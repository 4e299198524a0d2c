package unnamed;

/** A segment that ReferenceTracker tracks, with its model; in the build, ArcSegment hides strings. */
public interface ArcSegment2 {
	/**
	 * The model of the segment the tracker follows.
	 */
	Composite getModel();
}
