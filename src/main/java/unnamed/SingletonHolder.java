package unnamed;

/**
 * Holds the single shared {@link Registry} instance.
 */
public class SingletonHolder {

    private static final Registry INSTANCE = new Registry(null);

    /**
     * No instances.
     */
    private SingletonHolder() {
    }

    /**
     * @return the singleton
     */
    public static Registry getInstance() {
        return INSTANCE;
    }
}
