/*
 * Serves the HEADER and DEFAULT entry types as a serializable object whose shared instance lives
 * in SharedInstanceHolder. getInstance and resolveInstance both return that holder's object rather
 * than a new one.
 */
package unnamed;

import java.io.Serializable;

public class SerialSingleton implements TypeSource<EntryType>, Serializable
{
    private static final long SERIAL_VERSION = -1257768487499119313L;

    private Object resolveInstance() {
        return SharedInstanceHolder.getInstance();
    }

    public EntryType getHeaderType() {
        return EntryType.HEADER;
    }

    public EntryType getDefaultType() {
        return EntryType.DEFAULT;
    }

    public SerialSingleton(SingletonAccess access) {
        this();
    }

    private SerialSingleton() {
        /* empty */
    }

    public static SerialSingleton getInstance() {
        return SharedInstanceHolder.getInstance();
    }
}
