package unnamed;

/** The model of a segment; ReferenceTracker.findShared compares models by identity. */
public interface Composite {
}
