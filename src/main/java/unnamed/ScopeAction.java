package unnamed;

/**
 * Something done to each formula entry of a cache.
 */
public interface ScopeAction {

    void apply(ScopeKey key);
}
