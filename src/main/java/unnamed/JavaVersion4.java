package unnamed;

/**
 * Parses runtime version strings in both numbering schemes.
 * For the old scheme &ldquo;1.x&rdquo; only the second number is used; otherwise the leading
 * number is the version.
 */
public final class JavaVersion4
{
    /**
     * version in this runtime
     */
    private static final int VERSION = readVersion();

    private JavaVersion4() {}

    /**
     * @return the version of this runtime, encoded as a number. For &ldquo;1.x&rdquo; it is {@code x};
     *         otherwise it is the leading number.
     */
    public static int getVersion()
    {
        return VERSION;
    }

    /**
     * @return true if the version is 9 or later.
     */
    public static boolean isJava9OrLater()
    {
        return VERSION>=9;
    }

    private static int parseDottedVersion( String version )
    {
        try
        {
            String[] numbers = version.split( LiteralDecoder.decodeString( "" ) );
            int num1 = Integer.parseInt( numbers[0] );
            int num2 = 0;
            if ( num1==1 && numbers.length>1 )
            {
                num2 = Integer.parseInt( numbers[1] );
                num1 = num2;
            }
            return num1;
        }
        catch ( NumberFormatException e )
        {
            return -1;
        }
    }

    private static int parseLeadingDigits( String version )
    {
        try
        {
            StringBuilder prefix = new StringBuilder();
            for (int i = 0; i<version.length(); i++)
            {
                char ch = version.charAt( i );
                if ( ! Character.isDigit( ch ) )
                {
                    break;
                }
                prefix.append( ch );
            }
            return Integer.parseInt( prefix.toString() );
        }
        catch ( NumberFormatException e )
        {
            return -1;
        }
    }

    /**
     * Parse the numeric part of a version string.
     *
     * @param version string containing version number
     * @return parsed integer, or {@code 6} if nothing could be parsed
     */
    public static int parseVersion( String version )
    {
        int result = parseDottedVersion( version );
        if ( result==-1 )
        {
            result = parseLeadingDigits( version );
        }
        if ( result==-1 )
        {
            result = 6; // fallback
        }
        return result;
    }

    /**
     * Reads the version from a system property and parses it.
     *
     * @return the parsed version.
     */
    private static int readVersion()
    {
        String version = System.getProperty( com.drew.metadata.nul.H( "" ) );
        return parseVersion( version );
    }
}
