/*
 * Holds int constants for a set of codes and two lookup tables keyed by Long: one maps a value to
 * a name string from a decoding call, the other maps it to a boxed code. The static initializer
 * fills one scratch HashMap and copies it into a HashMap sized to fit, then wraps that copy as
 * unmodifiable. It then clears the scratch map and refills it the same way for the codes table.
 * codeFor and nameFor only read these finished maps, so both tables are fixed once the class has
 * loaded.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Lookup tables of names and codes for numeric constants.
 */
public class ConstantsTable {

    /**
     * The small values run 0–14, 16–31 and 64–72, the same keys both maps use; 15 has no constant
     * and no map entry.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_16 = 16;
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    public static final int CODE_20 = 20;
    public static final int CODE_21 = 21;
    public static final int CODE_22 = 22;
    public static final int CODE_23 = 23;
    public static final int CODE_24 = 24;
    public static final int CODE_25 = 25;
    public static final int CODE_26 = 26;
    public static final int CODE_27 = 27;
    public static final int CODE_28 = 28;
    public static final int CODE_29 = 29;
    public static final int CODE_30 = 30;
    public static final int CODE_31 = 31;
    public static final int CODE_64 = 64;
    public static final int CODE_65 = 65;
    public static final int CODE_66 = 66;
    public static final int CODE_67 = 67;
    public static final int CODE_68 = 68;
    public static final int CODE_69 = 69;
    public static final int CODE_70 = 70;
    public static final int CODE_71 = 71;
    public static final int CODE_72 = 72;
    /**
     * None of these larger values is a key in either map, so codeFor returns -2 and nameFor
     * returns the default text for each; CODE_4095 and CODE_4095_ALT share the value 4095.
     */
    public static final int CODE_4095 = 4095;
    public static final int CODE_16384 = 16384;
    public static final int CODE_32768 = 32768;
    public static final int CODE_4096 = 4096;
    public static final int CODE_8192 = 8192;
    public static final int CODE_4095_ALT = 4095;
    public static final int CODE_65535 = 65535;

    
    /**
     * These boxed instances are the values stored in the codes map.
     */
    public static final Integer CODE_0_BOXED = 0;
    public static final Integer CODE_2_BOXED = 2;
    public static final Integer CODE_4_BOXED = 4;
    public static final Integer CODE_8_BOXED = 8;
    public static final Integer CODE_NEG1_BOXED = -1;
    public static final Integer CODE_NEG2_BOXED = -2;
    
    /**
     * Unmodifiable map from constant value (as Long) to its name.
     */
    private static Map unmodifiableNames;
    
    
    /**
     * Unmodifiable map from constant value (as Long) to its boxed code.
     */
    private static Map unmodifiableCodes;

    static {
        // Keys use the L suffix so they box to Long. Lookups must also box a long, because an
        // Integer key never equals a Long of the same number.
        Map map = new HashMap();
        map.put(0L, MessageTable.decodeText(""));
        map.put(1L, Labels.decrypt(""));
        map.put(2L, MessageTable.decodeText(""));
        map.put(3L,  Labels.decrypt(""));
        map.put(4L, MessageTable.decodeText(""));
        map.put(5L, Labels.decrypt(""));
        map.put(6L,  MessageTable.decodeText(""));
        map.put(7L, Labels.decrypt(""));
        map.put(8L,  MessageTable.decodeText(""));
        map.put(9L, Labels.decrypt(""));
        map.put(10L,  MessageTable.decodeText(""));
        map.put(11L, Labels.decrypt(""));
        map.put(12L, MessageTable.decodeText(""));
        map.put(13L, Labels.decrypt(""));
        map.put(14L,  MessageTable.decodeText(""));
        map.put(16L, Labels.decrypt(""));
        map.put(17L, MessageTable.decodeText(""));
        map.put(18L, Labels.decrypt(""));
        map.put(19L,  MessageTable.decodeText(""));
        map.put(20L, Labels.decrypt(""));
        map.put(21L,  MessageTable.decodeText(""));
        map.put(22L, Labels.decrypt(""));
        map.put(23L, MessageTable.decodeText(""));
        map.put(24L,  Labels.decrypt(""));
        map.put(25L, MessageTable.decodeText(""));
        map.put(26L, Labels.decrypt(""));
        map.put(27L,  MessageTable.decodeText(""));
        map.put(28L,  Labels.decrypt(""));
        map.put(29L, MessageTable.decodeText(""));
        map.put(30L,  Labels.decrypt(""));
        map.put(31L, MessageTable.decodeText(""));
        map.put(64L,  Labels.decrypt(""));
        map.put(65L, MessageTable.decodeText(""));
        map.put(66L, Labels.decrypt(""));
        map.put(67L,  MessageTable.decodeText(""));
        map.put(68L,  Labels.decrypt(""));
        map.put(69L, MessageTable.decodeText(""));
        map.put(70L, Labels.decrypt(""));
        map.put(71L, MessageTable.decodeText(""));
        map.put(72L, Labels.decrypt(""));
        // The copy is sized to map.size() with load factor 1.0, so it holds every entry without
        // resizing. The unmodifiable wrapper is taken over the copy, so clearing map below leaves
        // unmodifiableNames untouched.
        Map copy = new HashMap(map.size(), 1.0f);
        copy.putAll(map);
        unmodifiableNames = Collections.unmodifiableMap(copy);
        map.clear();
        // For example, codeFor(3) gives 4, codeFor(5) and codeFor(64) give 8, and codeFor(30)
        // gives -1. Most other keys map to -2, the same result as an absent key, so a caller
        // cannot tell a stored -2 from a missing entry.
        map.put(0L, CODE_0_BOXED);
        map.put(1L, CODE_NEG2_BOXED);
        map.put(2L, CODE_2_BOXED);
        map.put(3L, CODE_4_BOXED);
        map.put(4L, CODE_4_BOXED);
        map.put(5L, CODE_8_BOXED);
        map.put(6L, CODE_NEG2_BOXED);
        map.put(7L, CODE_NEG2_BOXED);
        map.put(8L, CODE_NEG2_BOXED);
        map.put(9L, CODE_NEG2_BOXED);
        map.put(10L, CODE_NEG2_BOXED);
        map.put(11L, CODE_NEG2_BOXED);
        map.put(12L, CODE_NEG2_BOXED);
        map.put(13L, CODE_NEG2_BOXED);
        map.put(14L, CODE_NEG2_BOXED);
        map.put(16L, CODE_NEG2_BOXED);
        map.put(17L, CODE_NEG2_BOXED);
        map.put(18L, CODE_NEG2_BOXED);
        map.put(19L, CODE_NEG2_BOXED);
        map.put(20L, CODE_NEG2_BOXED);
        map.put(21L, CODE_NEG2_BOXED);
        map.put(22L, CODE_NEG2_BOXED);
        map.put(23L, CODE_NEG2_BOXED);
        map.put(24L, CODE_NEG2_BOXED);
        map.put(25L, CODE_NEG2_BOXED);
        map.put(26L, CODE_NEG2_BOXED);
        map.put(27L, CODE_NEG2_BOXED);
        map.put(28L, CODE_NEG2_BOXED);
        map.put(29L, CODE_NEG2_BOXED);
        map.put(30L, CODE_NEG1_BOXED);
        map.put(31L, CODE_NEG2_BOXED);
        map.put(64L, CODE_8_BOXED);
        map.put(65L, CODE_NEG2_BOXED);
        map.put(66L, CODE_NEG2_BOXED);
        map.put(67L, CODE_NEG2_BOXED);
        map.put(68L, CODE_NEG2_BOXED);
        map.put(69L, CODE_NEG2_BOXED);
        map.put(70L, CODE_NEG2_BOXED);
        map.put(71L, CODE_NEG2_BOXED);
        map.put(72L, CODE_NEG2_BOXED);
        copy = new HashMap(map.size(), 1.0f);
        copy.putAll(map);
        unmodifiableCodes = Collections.unmodifiableMap(copy);
    }

    /**
     * Return the code of the specified value.
     *
     *
     * @param value the codeValue of the constant
     * @return the code of the specified value or <code>-2</code> if the
     *         value is undefined.
     */
    public static int codeFor(final long value) {
        // Casting to int and back keeps only the low 32 bits, sign-extended. For example,
        // 4294967298L (2^32 + 2) becomes 2 and returns code 2. nameFor does no such cast.
        Long code = (long) (int) value;
        Integer mapped = (Integer) unmodifiableCodes.get(code);
        return mapped == null ? -2 : mapped.intValue();
    }

    /**
     * Return a symbolic representation of this constant.
     *
     * @param value the codeValue of the constant.
     * @return the name of this constant or a default text if the value is undefined.
     */
    public static String nameFor(final long value) {
        // The long is boxed to Long with no truncation, so nameFor(4294967298L) finds no entry
        // even though codeFor(4294967298L) does.
        final String name = (String) unmodifiableNames.get(value);
        // A value with no entry, such as 15 or 4095, gets this default text instead of null.
        return name != null ? name : Labels.decrypt("");
    }
}
