package unnamed;

/**
 * A number format of a workbook's format table ({@link FormatTable}): its index and pattern.
 */
public final class NameEntry {

    private final int index;
    private final String name;

    public NameEntry(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
