/*
 * Maps a camera model string to a handler. The model is upper-cased and trimmed, then looked up in
 * a static table filled once at class load, then tested against a prefix, and otherwise answered
 * by a fresh instance of this class. Table entries share three singleton handlers, so many models
 * receive the same object, while each fallback call creates a new one.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Chooses the model-specific handler for a camera model.
 */
public class ModelTypeResolver extends ModelHandler {

  private static final String CLASS_NAME = ModelTypeResolver.class.getName();

  private static final Map<String, ModelHandler> handlersByModel;

  private static final PrimaryModelHandler primaryHandler = new PrimaryModelHandler();
  private static final TertiaryModelHandler tertiaryHandler = new TertiaryModelHandler();
  private static final SecondaryModelHandler secondaryHandler = new SecondaryModelHandler();

  // Used for models matched by prefix
  private static final PrefixModelHandler prefixHandler = new PrefixModelHandler();
  private static final Logger2 LOG = Logger2.getLogger(CLASS_NAME);

  static {
    // Keys are found only if stored in upper-case, trimmed form, since forModel normalizes before
    // the lookup; putting the same key twice keeps the later handler.
    handlersByModel = new HashMap<>();
    handlersByModel.put(ModelKeys.decode(""), primaryHandler);
    handlersByModel.put(MessageText.decode(""), primaryHandler);
    handlersByModel.put(ModelKeys.decode(""), tertiaryHandler);
    handlersByModel.put(MessageText.decode(""), tertiaryHandler);

    handlersByModel.put(ModelKeys.decode(""), primaryHandler);
    handlersByModel.put(MessageText.decode(""), tertiaryHandler);
    handlersByModel.put(ModelKeys.decode(""), tertiaryHandler);

    handlersByModel.put(MessageText.decode(""), secondaryHandler);
    handlersByModel.put(ModelKeys.decode(""), secondaryHandler);
    handlersByModel.put(MessageText.decode(""), secondaryHandler);

    handlersByModel.put(ModelKeys.decode(""), tertiaryHandler);

  }

  /**
   * Gets a model-specific strategy instance.
   *
   * @param model   the camera model
   * @return the handler for the model
   */
  @Nonnull
  public static ModelHandler forModel(@Nonnull String model) {
    PrefixModelHandler resolver = prefixHandler;

    LOG.debug(MessageText.decode(""), model);

    // Normalizing happens after logging, so the log shows the model as it was passed; a null model
    // fails here.
    model = model.toUpperCase().trim();

    ModelHandler ret = handlersByModel.get(model);

    if (ret != null) {
      return ret;
    }

    if (model.startsWith(ModelKeys.decode(""))) {
      ret = resolver;
    }
    else {
      ret = new ModelTypeResolver();
    }

    return ret;
  }

  /**
   * Returns the representation of this strategy.
   */
  @Override
  @Nonnull
  public String toString() {
    // The identity hash tells apart the separate fallback instances that forModel creates.
    return String.format(MessageText.decode(""), System.identityHashCode(this));
  }

}
