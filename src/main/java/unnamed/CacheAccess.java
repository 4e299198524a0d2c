package unnamed;

/**
 * The marker type of {@link CacheEntry}'s constructor that its {@link BeanPropertyCache} calls.
 */
final class CacheAccess {

    /**
     * The private constructor lets only this class make an instance.
     */
    private CacheAccess() {
    }
}
