/*
 * Holds a header and its entry array in final fields; the array is kept exactly as it was passed
 * in.
 */
package unnamed;

public class IndexedBundle {
    public final BundleHeader header;
    public final DebugInfo2[] entries;

    public IndexedBundle(BundleHeader header, DebugInfo2[] entries) {
        this.header = header;
        this.entries = entries;
    }
}
