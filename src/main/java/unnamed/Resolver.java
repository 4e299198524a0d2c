package unnamed;

/**
 * Resolves references in metrics and tiles.
 */
public interface Resolver {

    boolean isStrict();

    /**
     * Resolves the references of {@code config}.
     * @param config the metric to resolve
     * @return the resolved metric
     * @throws ResolveException when a reference cannot be resolved
     */
    Metric resolve(Metric config) throws ResolveException;

    /**
     * @return the resolved environment
     * @throws ResolveException when a reference cannot be resolved
     */
    Metric resolveEnvironment() throws ResolveException;

    /**
     * Resolves the references of a tile.
     * @param lookup the tile to resolve
     * @return the resolved tile
     * @throws ResolveException when a reference cannot be resolved
     */
    Tile resolve(Tile lookup) throws ResolveException;

}
