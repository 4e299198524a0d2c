package unnamed;

import java.lang.reflect.Type;

public interface Deserializer<T> {

    T deserialize(JsonValue json, Type typeOfT, DeserializerContext context)
            throws JsonReadException;
}
