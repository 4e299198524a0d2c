package unnamed;

import java.lang.reflect.Type;

public interface ObjectConverter<T> {
  TreeValue convert(T value, Type type, ConversionContext context);
}
