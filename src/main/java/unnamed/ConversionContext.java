package unnamed;

/**
 * What an {@link ObjectConverter} is handed while objects are turned into a JSON tree.
 */
public interface ConversionContext {
}
