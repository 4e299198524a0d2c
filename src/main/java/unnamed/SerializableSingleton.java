/*
 * Serializable descriptor whose shared instance comes from SingletonHolder. readResolve swaps any
 * deserialized copy for SingletonHolder.instance().
 */
package unnamed;

import java.io.Serializable;

public class SerializableSingleton
        implements Serializable, ValueDescriptor
{
    private static final long serialVersionUID = 6249091865814886817L;

    public static SerializableSingleton getInstance()
    {
        return SingletonHolder.instance();
    }

    public int getKind()
    {
        return 3;
    }
    public ValueType getValueType() {
        return ValueType.defaultType();
    }

    private Object readResolve()
    {
        return SingletonHolder.instance();
    }

    SerializableSingleton()
    {
    }
}
