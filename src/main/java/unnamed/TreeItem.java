package unnamed;

/**
 * A defined name of a workbook as a formula sees it: {@link OwnerRecord} under the name that
 * {@link IndexedWrapper} gives it.
 */
public interface TreeItem extends OwnerRecord {
}
