package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The blank cells (book, sheet, row, column) that a formula used.
 */
public final class IndexSet {

    private final Set<List<Integer>> cells = new HashSet<>();

    public void add(int book, int sheet, int row, int column) {
        // List.of compares by value, so any four equal numbers find the same entry.
        cells.add(List.of(book, sheet, row, column));
    }

    public boolean contains(GridPoint sheet, int row, int column) {
        // The sheet supplies book and sheet, in the same order that add stores them.
        return cells.contains(List.of(sheet.book, sheet.sheet, row, column));
    }
}
