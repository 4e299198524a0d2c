package unnamed;

/**
 * The kind of a property set, which gives its properties their names.
 */
public abstract class SourceEntry {
}
