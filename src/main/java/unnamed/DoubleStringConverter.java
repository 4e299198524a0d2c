package unnamed;

/**
 * A converter for the <code>java.lang.Double</code> type.
 */
public final class DoubleStringConverter
    extends StringConverter
{
    /** Create new converter. */
    public DoubleStringConverter()
    {
    }
    
    /** {@inheritDoc} */
    public Object parse(Object defensiveCopy) {
        return Double.parseDouble((String)defensiveCopy);
    }

    /** {@inheritDoc} */
    public Object format(Object copy) {
        return Double.toString(((Double)copy).doubleValue());
    }
}
