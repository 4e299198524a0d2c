/*
 * Callback that converts a Node4 tree into a T for the requested type. It signals failure with
 * Labels.
 */
package unnamed;

import java.lang.reflect.Type;

public interface Deserializer<T> {

    T deserialize(Node4 json, Type typeOfT, DeserializerContext context)
            throws Labels;
}
