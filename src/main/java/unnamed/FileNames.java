package unnamed;

/**
 * Convenience routines for verifying and sanitizing file names.
 */

public class FileNames {

    /**
     * Verify whether a file name is valid.
     *
     * @param name The file name to check
     * @exception IllegalArgumentException If the name is null, has a length < 1,
     *    has invalid characters, or if it begins or ends with a single quote (').
     * @see #sanitize
     */
    public static void checkName(String name) {
        if (name == null)
            throw new IllegalArgumentException (MessageBundle.get(""));

        int len = name.length();
        if (len < 1)
            throw new IllegalArgumentException (MinMaxPyramid.get(""));

        for (int i = 0; i < len; i++) {
            char ch = name.charAt(i);
            switch (ch) {
                case '[':
                case ']':
                case '\\':
                case '/':
                case ':':
                case '*':
                case '?':
                    throw new IllegalArgumentException
                        (MessageBundle.get("")
                         + ch + MinMaxPyramid.get("")
                         + i + MessageBundle.get("")
                         + name + "");
            } // switch
        } // for

        if ( (name.charAt(0) == '\'') || (name.charAt(len-1) == '\'') )
            throw new IllegalArgumentException (MinMaxPyramid.get("")
                                                + name + MessageBundle.get(""));
    } // checkName ()


    /**
     * Verify that the given mode is one of the valid modes 0, 1 or 2.
     *
     * @param mode The mode to check
     * @exception IllegalArgumentException If the mode is not valid.
     */
    public static void checkMode(int mode) {
        switch (mode) {
        case 0:
        case 1:
        case 2:
            break;

        default:
            throw new IllegalArgumentException
                (MinMaxPyramid.get("")
                 + mode + "\n"
                 + MessageBundle.get(""));
        } // switch
    } // checkMode()


    /**
     * Get a valid file name. Sometimes we have a file name typed in by a user,
     * and we don't want an invalid name to cause a runtime exception. In that
     * case, use this method to ensure that only valid characters get used;
     * invalid characters are turned into spaces. Also, if the name is too
     * long, it is trimmed to 31 characters.
     *
     * @param name The possibly invalid file name
     * @return A valid name, possibly containing spaces, and 31 letters max.
     * @see #checkName
     */
    public static final String sanitize(String name) {
        if (name == null)
            return MessageBundle.get("");
        if (name.length() < 1)
            return MinMaxPyramid.get("");

        int len = Math.min(31, name.length());
        String subName = name.substring(0, len);
        StringBuilder sb = new StringBuilder(subName);

        for (int i = 0; i < len; i++) {
            char ch = sb.charAt(i);
            switch (ch) {
                case '[':
                case ']':
                case '\\':
                case '/':
                case ':':
                case '*':
                case '?':
                    sb.setCharAt(i, ' ');
                    break;

                case '\'':
                    // A name can't begin or end with a single quote.
                    if ((i == 0) || (i == len - 1))
                        sb.setCharAt(i, ' ');
                    break;

                default:
                    break;
            } // switch
        } // for

        return sb.toString();
    } // sanitize()

    public static String getExtension(java.io.File file) {
        return FileUtil.getExtension(file);
    }

    public static String getBaseName(java.io.File file) {
        return FileUtil.getBaseName(file);
    }
} // class FileName
