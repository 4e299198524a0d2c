package unnamed;

public class EnumSwitchMaps
{
    public static final int[] $SwitchMap$unnamed$Category = new int[Category.values().length];
    public static final int[] $SwitchMap$unnamed$Kind;
    
    static {
        try {
            EnumSwitchMaps.$SwitchMap$unnamed$Category[Category.PRIMARY.ordinal()] = 1;
        }
        catch (NoSuchFieldError ex) {}
        try {
            EnumSwitchMaps.$SwitchMap$unnamed$Category[Category.SECONDARY.ordinal()] = 2;
        }
        catch (NoSuchFieldError ex2) {}
        $SwitchMap$unnamed$Kind = new int[Kind.values().length];
        try {
            EnumSwitchMaps.$SwitchMap$unnamed$Kind[Kind.PRIMARY.ordinal()] = 1;
        }
        catch (NoSuchFieldError ex3) {}
        try {
            EnumSwitchMaps.$SwitchMap$unnamed$Kind[Kind.SECONDARY.ordinal()] = 2;
        }
        catch (NoSuchFieldError ex4) {}
    }
}
