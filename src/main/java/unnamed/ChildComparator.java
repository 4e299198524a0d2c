package unnamed;

import java.util.Comparator;

/** Orders the fields of a directory by their tag, as a TIFF directory lists them. */
public class ChildComparator implements Comparator {

    public ChildComparator(ExecutionContext context) {
    }

    /**
     * Both arguments must be Material; any other object throws a ClassCastException.
     */
    public int compare(Object a, Object b) {
        return Integer.compare(((Material) a).tag, ((Material) b).tag);
    }
}
