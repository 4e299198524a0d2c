package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * A lookup backed by a set of objects.
 */
public class ObjectSetLookup extends AbstractLookup {

  private static final String CLASS_NAME = ObjectSetLookup.class.getName();

  private final Set<Object> objects = new HashSet<>();
  private static final Logger2 LOG = Logger2.getLogger(CLASS_NAME);

  /**
   * Create a lookup backed by objects.
   *
   * @param objects objects to be returned by this look-up; {@code null} entries are skipped.
   */
  public ObjectSetLookup(@Nonnull Object... objects) {
    for (Object o : objects) {
      if (o != null) {
        this.objects.add(o);
      }
    }
  }

  /**
   * Returns an instance of a type.
   *
   * @param <T>  the type to fetch
   * @param type the type, cannot be {@code null}
   * @return the instance, cannot be {@code null}
   * @throws LookupFailedException if no object of the type was found
   */
  @Override
  @Nonnull
  public <T> T getInstance(@Nonnull Class<T> type) throws LookupFailedException {
    for (Object o : objects) {
      if (type.isAssignableFrom(o.getClass())) {
        LOG.trace(LookupText.decode(""), type, o);
        return (T) o;
      }
    }

    LOG.trace(LookupMessages.decode(""), type);
    throw new LookupFailedException(type);
  }

  /**
   * Returns an instance of a type, or the given default if none was found.
   *
   * @param <T>          the type to fetch
   * @param type         the type, cannot be {@code null}
   * @param defaultValue the value returned when no object of the type was found
   * @return the instance or {@code defaultValue}
   */
  @Override
  @Nonnull
  public <T> T getInstanceOrDefault(@Nonnull Class<T> type, @Nonnull T defaultValue) {
    try {
      return getInstance(type);
    } catch (LookupFailedException e) {
      return defaultValue;
    }
  }

  /**
   * Gets the description of this.
   *
   * @return {@link #objects} as a string
   */
  @Override
  public String describe() {
    return objects.toString();
  }

  /**
   * Returns the representation of this lookup.
   */
  @Override
  @Nonnull
  public String toString() {
    return String.format(LookupText.decode(""), objects);
  }
}
