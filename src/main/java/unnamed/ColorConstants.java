/*
 * Tag subtype that reports fixed values: type code 13, a label constant and the RGB components
 * {255, 255, 0}, each getter returning its matching static field.
 */
package unnamed;

public final class ColorConstants extends Tag
{
    //ידיעת סוג התג
    @Override
    public short getCode()
    {
        return typeId;
    }
    
    //קבלת תווית
    @Override
    public String getLabel()
    {
        return label;
    }
    
    //ידיעת ערך RGB
    @Override
    public short[] getRgb()
    {
        return rgbComponents;
    }

    public static final short typeId = 13;

    public static final short defaultSize = 34;

    public static final String label = "";

    public static final short[] rgbComponents = { 255, 255, 0};
}
