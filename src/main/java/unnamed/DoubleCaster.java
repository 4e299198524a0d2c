/*
 * Converts any object to a double. Numbers go through doubleValue, and anything else is parsed
 * from its toString with Double.valueOf; null input and unparseable text both surface as
 * MathException.
 */
package unnamed;

import java.io.Serializable;

public class DoubleCaster implements Evaluator4, Serializable
{
    private static final long serialVersionUID = 4019938025047800455L;
    
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        return obj instanceof DoubleCaster;
    }
    
    @Override
    public int hashCode() {
        return 401993047;
    }
    
    public double evaluate(final Object val) throws MathException {
        if (val == null) {
            throw new MathException(ErrorKeys.NULL_VALUE);
        }
        if (val instanceof Number) {
            return ((Number)val).doubleValue();
        }
        // Example: the String "2.5" yields 2.5, while "abc" throws NumberFormatException, which is
        // wrapped with its message.
        try {
            return Double.valueOf(val.toString());
        }
        catch (NumberFormatException e) {
            throw new MathException(e, ErrorKeys.UNPARSEABLE_VALUE, new Object[] { e.getMessage() });
        }
    }
}
