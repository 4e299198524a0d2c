package unnamed;

/**
 * The table a {@link ValueFactory} makes once for an index and reads its values from.
 */
public interface ValueTable {
}
