package unnamed;

/**
 * A handler that a lookup finds by keyword and that a codec hands its values to.
 */
public abstract class Handler {
}
