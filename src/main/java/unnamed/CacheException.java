package unnamed;

/**
 * Thrown when a property can't be resolved or its listeners can't be added.
 */
public class CacheException extends RuntimeException {

    /**
     * Unchecked; carries the cause of the failed lookup or listener step.
     */
    public CacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
