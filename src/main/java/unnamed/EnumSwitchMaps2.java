/*
 * Maps the ordinals of two enums to fixed case numbers: PRIMARY to 1 and SECONDARY to 2 in each
 * table, while every other constant's entry stays 0.
 */
package unnamed;

public class EnumSwitchMaps2
{
    public static final int[] $SwitchMap$unnamed$Category = new int[Category.values().length];
    public static final int[] $SwitchMap$unnamed$Kind2;
    
    static {
        // Each assignment catches NoSuchFieldError on its own, so a constant missing at run time
        // leaves its entry 0 and the class still loads.
        try {
            EnumSwitchMaps2.$SwitchMap$unnamed$Category[Category.PRIMARY.ordinal()] = 1;
        }
        catch (NoSuchFieldError ex) {}
        try {
            EnumSwitchMaps2.$SwitchMap$unnamed$Category[Category.SECONDARY.ordinal()] = 2;
        }
        catch (NoSuchFieldError ex2) {}
        $SwitchMap$unnamed$Kind2 = new int[Kind2.values().length];
        try {
            EnumSwitchMaps2.$SwitchMap$unnamed$Kind2[Kind2.PRIMARY.ordinal()] = 1;
        }
        catch (NoSuchFieldError ex3) {}
        try {
            EnumSwitchMaps2.$SwitchMap$unnamed$Kind2[Kind2.SECONDARY.ordinal()] = 2;
        }
        catch (NoSuchFieldError ex4) {}
    }
}
