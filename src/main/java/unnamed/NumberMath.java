/*
 * Floating-point arithmetic: appliesTo claims a pair of operands when either is a Double or a
 * Float, or is a String that NumberText recognizes as floating point. add, subtract and multiply
 * switch to BigDecimal whenever either operand already is one, converting the other through its
 * double value. Otherwise, like divide and remainder, they compute in double and return a Double.
 * convert returns a Double unchanged, turns a BigInteger into a BigDecimal and turns anything else
 * into a Double.
 */
package unnamed;

import java.math.BigDecimal;

public final class NumberMath extends NumberArithmetic
{

    @Override
    public boolean appliesTo(Object left, Object right)
    {
        // A null operand can only match through the other side, since null is never an instance of
        // Double, Float or String.
        return left instanceof Double  || right instanceof Double || left instanceof Float || right instanceof Float ||
            left != null && (double.class == left.getClass() || float.class == left.getClass()) ||
            right != null && (double.class == right.getClass() || float.class == right.getClass()) ||
            (left instanceof String) && NumberText.isFloatingPoint((String)left)  ||
            right instanceof String && NumberText.isFloatingPoint((String)right);
    }

    @Override
    public Number add(Number left, Number right)
    {
        if(left instanceof java.math.BigDecimal)
        {
            // new BigDecimal(double) keeps the exact binary value, so adding 0.1 adds
            // 0.1000000000000000055511151231257827021181583404541015625 rather than 0.1.
            return ((java.math.BigDecimal)left).add(new BigDecimal(right.doubleValue()));
        }
        if(right instanceof java.math.BigDecimal)
        {
            return (new BigDecimal(left.doubleValue())).add((java.math.BigDecimal)right);
        } else
        {
            return new Double(left.doubleValue() + right.doubleValue());
        }
    }

    @Override
    public Number remainder(Number left, Number right)
    {
        // Remainder and divide always work in double, even when an operand is a BigDecimal.
        return new Double(left.doubleValue() % right.doubleValue());
    }

    @Override
    public Number multiply(Number left, Number right)
    {
        if(left instanceof java.math.BigDecimal)
        {
            return ((java.math.BigDecimal)left).multiply(new BigDecimal(right.doubleValue()));
        }
        if(right instanceof java.math.BigDecimal)
        {
            return (new BigDecimal(left.doubleValue())).multiply((java.math.BigDecimal)right);
        } else
        {
            return new Double(left.doubleValue() * right.doubleValue());
        }
    }

    @Override
    public Number convert(Number number)
    {
        if(number instanceof Double)
        {
            return number;
        } else
        if(number instanceof java.math.BigInteger)
        {
            // A BigInteger becomes an exact BigDecimal instead of a possibly rounded double.
            return new BigDecimal((java.math.BigInteger)number);
        } else
        {
            return new Double(number.doubleValue());
        }
    }

    @Override
    public Number subtract(Number left, Number right)
    {
        if(left instanceof java.math.BigDecimal)
        {
            return ((java.math.BigDecimal)left).subtract(new BigDecimal(right.doubleValue()));
        }
        if(right instanceof java.math.BigDecimal)
        {
            return (new BigDecimal(left.doubleValue())).subtract((java.math.BigDecimal)right);
        } else
        {
            return new Double(left.doubleValue() - right.doubleValue());
        }
    }

    @Override
    public Number divide(Number left, Number right)
    {
        return new Double(left.doubleValue() / right.doubleValue());
    }

    @Override
    public Number parse(String text)
    {
        // Uses Double's string constructor, so text that is not a valid double throws
        // NumberFormatException.
        return new Double(text);
    }

    public NumberMath()
    {
    }
}
