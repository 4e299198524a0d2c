/*
 * Turns a T value, given its reflected Type and a ConversionContext, into a Node4.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ObjectConverter<T> {
  Node4 convert(T value, Type type, ConversionContext context);
}
