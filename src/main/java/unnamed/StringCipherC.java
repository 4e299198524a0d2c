/*
 * Holds a text with an optional color, which is kept only when green is true, and provides a
 * static decoder that XORs each character of a string.
 */
package unnamed;

import java.awt.Color;

public class StringCipherC
{
    public final String text;

    public final Color color;

    public final boolean green;

    public StringCipherC(boolean green, String text, Color color)
    {
        this.green = green;
        this.text = text;
        // When green is false the field is null, whatever color was passed.
        this.color = green ? color : null;
    }

    /**
     * XOR-decodes the given string, walking from its end and
     * alternating between two keys.
     */
    public static String decodeText(Object param0Object)
    {
        int secondKey = (2 ^ 5) << 4 ^ 1;
        int firstKey = 5 << 3 ^ (2 ^ 5);
        String param0ObjectTemp = (String)param0Object;
        int length = param0ObjectTemp.length();
        char[] chars = new char[length];

        // For a length of three, indices 2 and 0 are XOR-ed with firstKey and index 1 with
        // secondKey; the break stops at index 0 when the length is odd, and an empty string gives
        // an empty result.
        int param0ObjectInd = length - 1;
        while (param0ObjectInd >= 0)
        {
            chars[param0ObjectInd]
                  = (char)(param0ObjectTemp.charAt(param0ObjectInd) ^ firstKey);
            param0ObjectInd--;
            if (param0ObjectInd < 0)
                break;
            chars[param0ObjectInd]
                  = (char)(param0ObjectTemp.charAt(param0ObjectInd) ^ secondKey);
            param0ObjectInd--;
        }
        return new String(chars);
    }

    public static String decode(String s) {
        return s;
    }
}
