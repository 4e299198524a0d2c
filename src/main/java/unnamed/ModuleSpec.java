package unnamed;

import jj2000.j2k.NotImplementedError;

/**
 * Holds a default value and a second default value, plus values that can be
 * set for single indices. An index without values of its own returns the
 * default values.
 */
public class ModuleSpec {
    /**
     * Default value
     */
    private int defaultValue;

    /**
     * Second default value
     */
    private int fallbackValue;

    /**
     * Type code for each index: <tt>DEFAULT_TYPE</tt>, <tt>TILE_TYPE</tt>,
     * <tt>COMPONENT_TYPE</tt> or <tt>TILE_COMPONENT_TYPE</tt>.
     */
    private byte[] types;

    /**
     * Value set for each index. This field is initialized the first time a
     * value is set.
     */
    private int[] specifiedValues;

    /**
     * The second value set for each index
     */
    private int[] secondValues;

    /**
     * Type code 2; the getters throw for it
     */
    public static final byte COMPONENT_TYPE = 0x02;

    /**
     * Type code 3; the getters throw for it
     */
    public static final byte TILE_COMPONENT_TYPE = 0x03;

    /**
     * Type code of an index that holds its own values
     */
    public static final byte TILE_TYPE = 0x01;

    /**
     * Type code of an index that uses the default values
     */
    public static final byte DEFAULT_TYPE = 0x00;

    public static final int DEFAULT_KIND = 0;

    public static final int SPECIFIED_KIND = 1;

    public static final int EXTRA_KIND = 2;


    /**
     * Returns the default value that was set for this module
     *
     * @return The default value
     */
    public int getDefaultValue() {
        return defaultValue;
    }

    /**
     * Construct a new ModuleSpec with the given default values.
     *
     * @param tiles     The number of indices
     * @param dVal      The default value
     * @param spftvalue The second default value
     */
    public ModuleSpec(int tiles, int dVal, int spftvalue) {
        defaultValue = dVal;
        fallbackValue = spftvalue;
        types = new byte[tiles];
    }


    /**
     * Stores the values for an index and marks it with <tt>TILE_TYPE</tt>.
     * A negative value is replaced by the matching default value. After the
     * values are stored the method always throws.
     *
     * @param c The index
     * @param t The value, or a negative number to use the default value
     * @param v The second value, or a negative number to use the second default value
     * @throws IllegalArgumentException if both values are negative
     */
    public void set(int c, int t, int v) {

        if ((t < 0) && (v < 0)) {
            throw new IllegalArgumentException();
        }
        types[c] = TILE_TYPE;

        // The field "specifiedValues" has not been initialized yet
        if (specifiedValues == null) {
            specifiedValues = new int[types.length];
            secondValues = new int[types.length];
        }
        specifiedValues[c] = (t >= 0) ? t : defaultValue;
        secondValues[c] = (v >= 0) ? v : fallbackValue;
        throw new NotImplementedError(ClassFileDumper.unscramble((Object) ""));
    }

    public byte getType(int t) {
        return types[t];
    }

    public int getValueAt(int t) {
        switch (types[t]) {
            case DEFAULT_TYPE:
                return defaultValue;
            case TILE_TYPE:
                return specifiedValues[t];
            case COMPONENT_TYPE:
                throw new NotImplementedError();
            case TILE_COMPONENT_TYPE:
                throw new NotImplementedError();
            default:
                throw new Error(TextTable.decode(""));
        }
    }

    public int getFallbackValue() {
        return fallbackValue;
    }

    public int getSecondValueAt(int t) {
        switch (types[t]) {
            case DEFAULT_TYPE:
                return fallbackValue;
            case TILE_TYPE:
                return secondValues[t];
            case COMPONENT_TYPE:
                throw new NotImplementedError();
            case TILE_COMPONENT_TYPE:
                throw new NotImplementedError();
            default:
                throw new Error(ClassFileDumper.unscramble((Object) ""));
        }
    }
}
