package unnamed;

/**
 * Converts a value by dividing it by a divisor, optionally restricting it
 * with a modulus and rounding or truncating the result.
 */
public class UnitConverter
{
    public final int decimals;
    public final char roundingMode;
    public final int width;

    /**
     * Modulus applied after the division.
     *
     * 0.0 -> no modulus restriction
     */
    public double modulus;
    public final double divisor;

    public long convert(double value)
    {
        double adjusted;

        if (modulus == 0.0)
            adjusted = value / divisor;
        else
            adjusted = (value / divisor) % modulus;

        if (roundingMode == '0')
        {
            return Math.round(adjusted);
        }
        else
        {
            return (long)adjusted;
        }
    }

    /**
     * This creates the unit converter object with a definition for rounding mode
     *
     * @param roundMode  '0' rounds to nearest, any other value truncates
     * @param divisor    value the input is divided by
     */
    public UnitConverter(final char roundMode, final int width, final int decimals, final double divisor)
    {
        this.roundingMode = roundMode;
        this.width = width;
        this.decimals = decimals;
        this.divisor = divisor;
        this.modulus = 0.0;
    }
}
