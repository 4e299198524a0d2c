package unnamed;

/**
 * What a {@link Deserializer} is handed while a JSON tree is turned into objects.
 */
public interface DeserializerContext {
}
