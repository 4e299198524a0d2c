package unnamed;

/**
 * Exception raised without arguments.
 *
 */
public class DefaultScalar extends LocalizedArgumentException2 {

    /**
     * Version identifier.
     */
    private static final long serialVersion = 1784999305030258247L;

    /**
     * Default contructor.
     */
    public DefaultScalar() {
        super(ErrorConstants.DEFAULT_SCALAR);
    }
}
