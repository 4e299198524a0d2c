/*
 * Filter accepting an item exactly when that item's own accept() returns true.
 */
package unnamed;

public final class BooleanMatcher implements Filter {
    public boolean accepts(final ThreeBlockPayload item2) {
        return item2.accept();
    }
}
