package unnamed;

/**
 * A defined name of a workbook as a formula sees it, which an {@link ObjectResolver} finds for a
 * name token ({@link OwnerReference}); {@link IndexedWrapper} is one over a name record.
 */
public interface OwnerRecord {

    /** Whether the name has a formula (it is no function and its formula is not empty). */
    boolean isReady();

    /** The name's text. */
    String getLabel();

    /** A token that refers to this name. */
    IndexNode createNode();

    /** Whether the name stands for a function (a macro). */
    boolean isEmpty();

    /** Whether the name can be evaluated as a range (it has a formula). */
    boolean isActive();
}
