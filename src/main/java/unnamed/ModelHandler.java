package unnamed;

/**
 * The handler of a camera model, that {@link ModelTypeResolver#forModel(String)} picks by the model's name.
 */
public class ModelHandler {
}
