/*
 * Builds a table, once when the class loads, from each RoundingStyle constant's ordinal to a fixed
 * case number from 1 to 8, so switch code can branch on these numbers rather than on ordinals.
 * Each assignment has its own try block that swallows NoSuchFieldError. A constant absent from the
 * enum at run time leaves its slot at 0 and does not stop the others.
 */
package unnamed;

public class EnumSwitchMap2
{
    /**
     * Sized to the enum's constant count; a slot that is never assigned keeps the default 0.
     */
    public static final int[] $SwitchMap$unnamed$RoundingStyle = new int[RoundingStyle.values().length];

    static
    {
        try
        {
            $SwitchMap$unnamed$RoundingStyle[RoundingStyle.DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            $SwitchMap$unnamed$RoundingStyle[RoundingStyle.UP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            $SwitchMap$unnamed$RoundingStyle[RoundingStyle.HALF_UP.ordinal()] = 3;
        } catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            $SwitchMap$unnamed$RoundingStyle[RoundingStyle.HALF_DOWN.ordinal()] = 4;
        } catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            $SwitchMap$unnamed$RoundingStyle[RoundingStyle.HALF_EVEN.ordinal()] = 5;
        } catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            $SwitchMap$unnamed$RoundingStyle[RoundingStyle.HALF_ODD.ordinal()] = 6;
        } catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            $SwitchMap$unnamed$RoundingStyle[RoundingStyle.CEIL.ordinal()] = 7;
        } catch (NoSuchFieldError ignored)
        {
        }
        try
        {
            $SwitchMap$unnamed$RoundingStyle[RoundingStyle.FLOOR.ordinal()] = 8;
        } catch (NoSuchFieldError ignored)
        {
        }
    }
}
