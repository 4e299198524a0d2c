/*
 * Holds a 33-entry name array and the INDEX_n constants that point into it. The array is built
 * when the interface is initialized: even positions come from NameText.decode and odd positions
 * from the other helper, except positions 27 and 28, which are literal empty strings. decode and
 * get return their argument unchanged.
 */
package unnamed;

public interface Constants {

    public static final int INDEX_21 = 21;
    public static final int INDEX_12 = 12;
    public static final int INDEX_4 = 4;
    public static final int INDEX_22 = 22;
    /**
     * Each position from 0 to 32 is named by exactly one INDEX_n constant, where n is the
     * position.
     */
    public static final String[] NAMES = new String[] {
            NameText.decode(""), com.drew.imaging.pcx.NUL.H(""), NameText.decode(""), com.drew.imaging.pcx.NUL.H(""), 
            NameText.decode(""), com.drew.imaging.pcx.NUL.H(""), NameText.decode(""), com.drew.imaging.pcx.NUL.H(""), 
            NameText.decode(""), com.drew.imaging.pcx.NUL.H(""), NameText.decode(""), com.drew.imaging.pcx.NUL.H(""), 
            NameText.decode(""), com.drew.imaging.pcx.NUL.H(""), NameText.decode(""), com.drew.imaging.pcx.NUL.H(""), 
            NameText.decode(""), com.drew.imaging.pcx.NUL.H(""), NameText.decode(""), com.drew.imaging.pcx.NUL.H(""), 
            NameText.decode(""), com.drew.imaging.pcx.NUL.H(""), NameText.decode(""), com.drew.imaging.pcx.NUL.H(""), 
            NameText.decode(""), com.drew.imaging.pcx.NUL.H(""), 
            NameText.decode(""), "", "", 
            com.drew.imaging.pcx.NUL.H(""), NameText.decode(""),
            com.drew.imaging.pcx.NUL.H(""), NameText.decode("") };
    public static final int INDEX_5 = 5;
    public static final int INDEX_13 = 13;
    public static final int INDEX_31 = 31;
    public static final int INDEX_1 = 1;
    public static final int INDEX_10 = 10;
    public static final int INDEX_3 = 3;
    public static final int INDEX_2 = 2;
    public static final int INDEX_25 = 25;
    public static final int INDEX_27 = 27;
    public static final int INDEX_7 = 7;
    public static final int INDEX_30 = 30;
    public static final int INDEX_0 = 0;
    public static final int INDEX_14 = 14;
    public static final int INDEX_20 = 20;
    public static final int INDEX_15 = 15;
    public static final int INDEX_8 = 8;
    public static final int INDEX_16 = 16;
    public static final int INDEX_26 = 26;
    public static final int INDEX_23 = 23;
    public static final int INDEX_32 = 32;
    public static final int INDEX_17 = 17;
    public static final int INDEX_18 = 18;
    public static final int INDEX_6 = 6;
    public static final int INDEX_28 = 28;
    public static final int INDEX_29 = 29;
    public static final int INDEX_19 = 19;
    public static final int INDEX_11 = 11;
    public static final int INDEX_24 = 24;
    public static final int INDEX_9 = 9;

    // the node names under the names the nodes use
    public static final String[] TYPE_NAMES = NAMES;
    /**
     * All three names refer to the same array object, so a change to an element through one of
     * them shows through the others.
     */
    public static final String[] NODE_TYPE_NAMES = NAMES;

    /**
     * Returns its argument as it is, with no transformation; null returns null.
     */
    public static String decode(String s) {
        return s;
    }

    /**
     * Returns its argument unchanged, the same as decode.
     */
    public static String get(String s) {
        return s;
    }
}
