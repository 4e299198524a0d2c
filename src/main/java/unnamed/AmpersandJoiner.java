package unnamed;

/**
 * "AmpersandJoiner" joins its two operands with "&".
 *
 */
public final class AmpersandJoiner extends FixedByteField {

    /**
     * Single shared instance, see {@link #INSTANCE}.
     */
    private AmpersandJoiner()
    {

    }

    @Override
    public byte getFixedByte()
    {
        return TYPE_CODE;
    }

    private static final String SEPARATOR = "&";

    /**
     * Returns the first two strings joined by the separator
     */
    @Override
    public String join( String[] joins )
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append(joins[0]);
        buffer.append(SEPARATOR);
        buffer.append(joins[1]);
        return buffer.toString();
    }

    @Override
    public int getArity( )
    {
        return 2;
    }

    public static final byte TYPE_CODE = 8;
    public static final FixedByteField INSTANCE = new AmpersandJoiner();
}
