package unnamed;

/**
 * One end of an {@link EndpointPair}.
 */
public interface Endpoint {
}
