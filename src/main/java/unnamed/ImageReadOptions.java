package unnamed;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageTypeSpecifier;

/**
 * A set of options for decoding an image, based on {@link ImageReadParam}.
 */
public final class ImageReadOptions extends ImageReadParam implements Serializable {

  /**
   * The source options.
   */
  private final OptionSet source;

  /**
   * The default image reading options.
   */
  public static final ImageReadOptions DEFAULT = new ImageReadOptions();

  /**
   * Returns the source options.
   *
   * @return The source options.
   */
  @Nonnull
  public final OptionSet getSource() {
    return source;
  }
  
  /**
   * Creates a new set of options.
   * 
   * @param options
   *          The options.
   */
  public ImageReadOptions(@Nonnull final Object... options) {
    this.source = new DefaultOptionSet(OptionSet.of(options));

    try {
      this.setDestinationType(this.source.get(ImageTypeSpecifier.class));
    } catch (final OptionException e) {
    }
  }


  /**
   * Converts the options to an instance of the given class.
   *
   * @param type
   *          The class to convert the options to.
   *
   * @return The instance of the given class.
   *
   * @throws RuntimeException
   *           if the instance cannot be obtained from the options.
   */
  @Nonnull
  public <T> T convertTo(@Nonnull final Class<T> type) {
    try {
      return source.get(type);
    } catch (final OptionException e) {
      throw new RuntimeException(e);
    }
  }

  @Nonnull
  @Override
  public String toString() {
    return String.format(FormatStrings.decode(""), source.entries());
  }
}
