package unnamed;

/**
 * The handler that {@link ModelTypeResolver} gives the models that begin with its prefix.
 */
public class PrefixModelHandler extends ModelHandler {
}
