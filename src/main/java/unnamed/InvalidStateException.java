package unnamed;

/**
 * <p>An {@link IllegalStateException} thrown when an object
 * is in an invalid state.</p>
 */
public class InvalidStateException extends IllegalStateException
{
    /**
     * <p>Constructor that receives a message.</p>
     */
    public InvalidStateException(final String message)
    {
        super(message);
    }
}
