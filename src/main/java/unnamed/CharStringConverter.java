/*
 * Converts between a one-character String and a Character; parse rejects any other length, empty
 * included, with IllegalArgumentException.
 */
package unnamed;

public final class CharStringConverter
extends
    StringConverter
{
    @Override
    public Object parse(Object source) {
        String sourceStr = (String)source;
        if (sourceStr.length() != 1) {
            throw new IllegalArgumentException(FlagErrorMessages.decode(""));
        }
        return sourceStr.charAt(0);
    }

    @Override
    public Object format(Object value) {
        return ((Character)value).toString();
    }
}
