package unnamed;

/**
 * The handler that {@link ModelTypeResolver} gives the models it lists under it.
 */
public class SecondaryModelHandler extends ModelHandler {
}
