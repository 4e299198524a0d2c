/*
 * Immutable name paired with int start and end, all set in the constructor. Nothing enforces any
 * order between start and end.
 */
package unnamed;

public class NameRange {
    private final String name;
    private final int start;
    private final int end;

    public String getName() {
        return name;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public NameRange(String name, int start, int end) {
        this.name = name;
        this.start = start;
        this.end = end;
    }
}
