package unnamed;

/** The owner of a ReferenceTracker; the tracker asks nothing of it but to hold it. */
public interface Element3 {
}
