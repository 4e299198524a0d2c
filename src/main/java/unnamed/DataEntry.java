package unnamed;

/**
 * An entry of the values a {@link DataSource} holds.
 */
public interface DataEntry {
}
