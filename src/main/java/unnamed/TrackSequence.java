package unnamed;

/**
 * A sheet row ({@link Track}), and the policies for a cell the row does not have: {@link #TYPE_ANY} hands out
 * what is there (or none), {@link #TYPE_FIND} takes a blank cell for none, {@link #TYPE_CREATE} makes a blank
 * cell where there is none.
 */
public interface TrackSequence extends Iterable, Comparable {

    /**
     * Three separate instances; the policies are told apart as these objects.
     */
    UniqueId TYPE_ANY = new UniqueId();

    UniqueId TYPE_FIND = new UniqueId();

    UniqueId TYPE_CREATE = new UniqueId();
}
