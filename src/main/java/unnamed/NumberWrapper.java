package unnamed;

/**
 * Exception reporting an offending number.
 */
public class NumberWrapper extends DimensionException {

    private static final long SERIAL_VERSION_ID = -2250556892093726375L;

    /**
     * Simple constructor.
     * @param wrapped the offending number
     * @param specific specific pattern
     */
    public NumberWrapper(final MessagePattern specific, final Number wrapped) {
        super(specific, wrapped, LIMIT, true);
    }

    /**
     * Simple constructor.
     *
     * @param wrapped the offending number
     */
    public NumberWrapper(final Number wrapped) {
        super(wrapped, LIMIT, true);
    }

}
