package unnamed;

/**
 * A defined name of a workbook as a formula sees it (see {@link IndexedWrapper}).
 */
public interface TreeItem {
}
