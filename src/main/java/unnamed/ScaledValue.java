package unnamed;

/**
 * Exception raised with a double value.
 *
 */
public class ScaledValue extends LocalizedArgumentException2 {
    /**
     * Version identifier.
     */
    private static final long serialVersion = -7883263944530490135L;

    /**
     * Creates the exception for the given value.
     *
     * @param scale the value
     */
    public ScaledValue(final double scale){
        super(ErrorConstants.SCALED_VALUE, scale);
    }
}
