/*
 * Public counters kept together with a Header and printed as multi-line text.
 */
package unnamed;

public class DebugInfo {

    private final Header header;
    public int offset;
    public int limit;
    public int length;
    public int count;
    public int size;

    public DebugInfo(final Header theObj) {
        header = theObj;
    }

    /**
     * Appends labels from two text helpers and then the values, in the order count, offset, limit,
     * length, size, and ends with an extra blank line.
     */
    public String toString() {
        String s = com.drew.metadata.nul.H("");

        s += count;
        s += FieldText.decode((Object)"");
        s += com.drew.metadata.nul.H("");
        s += offset + "\n";
        s += FieldText.decode((Object)"");
        s += limit + com.drew.metadata.nul.H("");
        s += FieldText.decode((Object)"");
        s += length + "\n";
        s += com.drew.metadata.nul.H("");
        s += size + "\n";

        s += "\n";

        return s;
    }
}
