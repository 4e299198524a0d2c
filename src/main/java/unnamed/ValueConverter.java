package unnamed;

import java.security.NoSuchAlgorithmException;

/**
 * Utility class for static method.
 */
public class ValueConverter {

    /**
     * Constructor.
     */
    private ValueConverter() {
    }

    /**
     * Delegates to {@link ConfigCopier}.
     */
    public static void copyTo(Config2 s, Config2 dest) throws FlagException {
        ConfigCopier.copyTo(s, dest);
    }

    /**
     * Same as {@link #copyWithFlags} with the last flag set to false.
     */
    public static void copyWith(Config2 s, Config2 dest, boolean deep, boolean t) throws FlagException {
        copyWithFlags(s, dest, deep, t, false);
    }

    /**
     * Delegates to {@link ConfigCopier}.
     */
    public static void copyWith(Config2 s, Config2 dest, CopyOptions flags) throws FlagException {
        ConfigCopier.copyWith(s, dest, flags);
    }

    /**
     * Delegates to {@link ConfigCopier}.
     */
    public static void copyWithFlags(Config2 s, Config2 dest, boolean deep, boolean t, boolean save) throws FlagException {
        ConfigCopier.copyWithFlags(s, dest, deep, t, save);
    }

    /**
     * Delegates to {@link ConfigCopier}.
     */
    public static void apply(Config2 s, String prefix, String name, boolean deep, boolean t) throws FlagException {
        ConfigCopier.apply(s, prefix, name, deep, t);
    }

    /**
     * Delegates to {@link ConfigCopier}.
     */
    public static void apply(Config2 s, Config2 dest, String docPrefix, 
                             String ceProp, String keyProp, String valueProp, 
                             OptionFlags flags)
        throws FlagException {
        ConfigCopier.apply(s, dest, docPrefix, ceProp, keyProp, valueProp, flags);
    }

    /**
     * Delegates to {@link ConfigCopier}.
     */
    public static void apply(Config2 s, String propPrefix, 
                             String keyProp, String valueProp, OptionFlags flags, boolean resolveEnums) 
        throws FlagException {
        ConfigCopier.apply(s, propPrefix, keyProp, valueProp, flags, resolveEnums);
    }

    /**
     * Delegates to {@link ConfigCopier}.
     * @return String with properties.
     */
    public static String applyToString(Config2 s, String propString, 
                                       String keyProp, String valueProp, 
                                       String flags, boolean resolveEnums) 
        throws FlagException {
        return ConfigCopier.applyToString(s, propString, keyProp, valueProp, flags, resolveEnums);
    }

    /**
     * Delegates to {@link ConfigCopier}.
     */
    public static void apply(Config2 s, StringBuilder key, StringBuilder value, StringBuilder attrPrefix) throws NoSuchAlgorithmException, FlagException {
        ConfigCopier.apply(s, key, value, attrPrefix);
    }

    /**
     * Convert to text content.
     * @param value Value.
     * @return String.
     */
    public static String toText(DateTime value) {
        return StringDecoder4.toText(value);
    }

    /**
     * Convert to bytes.
     * @param stringValue String value.
     * @return Bytes.
     */
    public static byte[] toBytes(String stringValue) throws FlagException {
        try {
            return Base64Codec.decode(stringValue.getBytes());
        } catch (Throwable e) {
            throw new FlagException(MinMaxPyramid.unscramble(""), 5, e);
        }
    }

    /**
     * Convert boolean value to string.
     * @param value Boolean value.
     */
    public static String booleanToString(boolean value) {
        return value ? "" : "";
    }

    /**
     * Parse boolean value.
     * @param value String value,
     */
    public static boolean parseBoolean(String value) throws FlagException {
        if (value != null && !value.isEmpty()) {
            value = value.toLowerCase();
            try {
                // Try to parse int.
                return Integer.parseInt(value) != 0;
            } catch(NumberFormatException ne) {
                // Try to parse text.       
                return MessageTable.unscramble("").equals(value) ||
                       MinMaxPyramid.unscramble("").equals(value) ||
                       MessageTable.unscramble("").equals(value) ||
                       MinMaxPyramid.unscramble("").equals(value);
            }
        } else {
            throw new FlagException(MinMaxPyramid.unscramble(""), 5);
        }
    }

    /**
     * Convert numeric value to string.
     * @param value Numeric value.
     */
    public static String intToString(int value) {
        return String.valueOf(value);
    }

    /**
     * Parse int value.
     * @param value String value,
     * @throws FlagException If value has invalid format.
     */
    public static int parseInt(String value) throws FlagException {
        int result = 0;
        try {
            if ((value == null) || (value.isEmpty())) {
                throw new FlagException(MessageTable.unscramble(""), 5);
            }

            if (value.startsWith(MinMaxPyramid.unscramble(""))) {
                result = Integer.parseInt(value.substring(2), 16);
            } else { 
                result = Integer.parseInt(value);
            }
        } catch (NumberFormatException e) {
            throw new FlagException(MessageTable.unscramble(""), 5);
        }
        return result;
    }

    /**
     * Convert numeric value to string.
     * @param value Numeric value.
     */
    public static String longToString(long value) {
        return String.valueOf(value);
    }

    /**
     * Parse long value.
     * @param value String value,
     * @throws FlagException If value has invalid format.
     */
    public static long parseLong(String value) throws FlagException {
        long result = 0;
        try {
            if ((value == null) || (value.isEmpty())) {
                throw new FlagException(MinMaxPyramid.unscramble(""), 5);
            }

            if (value.startsWith(MessageTable.unscramble(""))) {
                result = Long.parseLong(value.substring(2), 16);
            } else { 
                result = Long.parseLong(value);
            }
        } catch (NumberFormatException e) {
            throw new FlagException(MinMaxPyramid.unscramble(""), 5);
        }
        return result;
    }

    /**
     * Convert numeric value to string.
     * @param value Numeric value.
     */
    public static String doubleToString(double value) {
        return String.valueOf(value);
    }

    /**
     * Parse double value.
     * @param value String value,
     * @throws FlagException If value has invalid format.
     */
    public static double parseDouble(String value) throws FlagException {
        double result = 0;
        try {
            if ((value == null) || (value.isEmpty())) {
                throw new FlagException(MessageTable.unscramble(""), 5);
            }
            result = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new FlagException(MinMaxPyramid.unscramble(""), 5);
        }
        return result;
    }

    /**
     * Convert bytes to string.
     * @param byteValue Byte value.
     */
    public static String bytesToString(byte[] byteValue) {
        return new String(Base64Codec.encode(byteValue));
    }

    /**
     * Parse a {@link DateTime} value.
     * @param value String value,
     * @throws FlagException If value is null or empty.
     */
    public static DateTime parseSource(String value) throws FlagException {
        if ((value == null) || (value.isEmpty())) {
            throw new FlagException(MessageTable.unscramble(""), 5);
        }
        return StringDecoder4.parse(value);
    }

    public static String decode(Object object) {
        String text = (String) object;
        int length = text.length();
      char[] chars = new char[length];
        int secondKey = 5 << 3 ^ 1;
        int index = length - 1;
        int firstKey = 4 << 4 ^ 1;
        while(index >= 0) {
          char current = text.charAt(index);
            chars[index] = (char)(((char)firstKey) ^ current);
            --index;
            if(index < 0) {
                break;
            }

            chars[index] = (char)(((char)secondKey) ^ text.charAt(index));
            --index;
        }

      return new String(chars);
    }
}
