package unnamed;

/**
 * Holds the single shared {@link Registry} instance.
 */
public class SingletonHolder {

    private static final SerializableSingleton INSTANCE = new SerializableSingleton();

    /**
     * No instances.
     */
    private SingletonHolder() {
    }

    /**
     * @return the singleton
     */
    public static SerializableSingleton instance() {
        return INSTANCE;
    }
}
