package unnamed;

/**
 * Visits the entries of a matrix and gives each its new value.
 */
public interface Updater extends EntryVisitor {
}
