package unnamed;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Utility class for the generation of MessageFormatted {@code String} values out of
 * a variety of pre-configured {@code LocalizedString} references.
 */
public class MessageBuilder2 {

    /**
     * A private constructor, to disallow the creation of any objects from
     * this class.
     */
    private MessageBuilder2() {}

    /**
     * A method for the formatting of a body (with optional prefix) messageText.
     *
     * @param currentLocale The current client's locale
     * @param messageText Text representing the body of the composed message
     * @param messageHeader Text representing some optional prefix to the composed message
     * @param messageParameters Text representing some set of parameters to the composed message
     * @return A MessageFormatted {@code String} value combining all of the above
     */
    public static String format(final Locale currentLocale,
    		/* nullable */ final LocalizedString messageText,
    		/* nullable */ final LocalizedString messageHeader,
    		final Object... messageParameters) {

    	// Open a new messageText buffer
        final StringBuilder messageBuffer = new StringBuilder();

    	// Append the header's messageText
        if (messageHeader != null) {
            final MessageFormat description = new MessageFormat(messageHeader.resolve(currentLocale), currentLocale);
            messageBuffer.append(description.format(messageParameters));
        }

        // Append the body, if any
        if (messageText != null) {

        	// If we appended a header, close it
            if (messageHeader != null) {
                messageBuffer.append(": ");
            }
            // Append the body
            final MessageFormat description = new MessageFormat(messageText.resolve(currentLocale), currentLocale);
            messageBuffer.append(description.format(messageParameters));
        }

        // A MessageFormatted string for the provided inputs
        return messageBuffer.toString();
    }

    /**
     * This is a convenience implementation for the more complicated format method
     @param currentLocale The current client's locale
     @param messageText Text representing the body of the composed message
     @param messageParameters Text representing some set of parameters to the composed message
     @return A MessageFormatted {@code String} value combining all of the above
    */
    public static String format(final Locale currentLocale, final LocalizedString messageText, final Object... messageParameters) {
        return format(currentLocale, (LocalizedString) null, messageText, messageParameters);
    }

    // XOR-decodes the string from its end, alternating two keys
    public static String decodeString(Object o) {
        final String input = (String) o;
        final int length = input.length();
        final char[] chars = new char[length];
        final int firstKey = 48;
        final int secondKey = 52;
        for (int index = length - 1; index >= 0; index -= 2) {
            chars[index] = (char) (input.charAt(index) ^ firstKey);
            if (index - 1 >= 0) {
                chars[index - 1] = (char) (input.charAt(index - 1) ^ secondKey);
            }
        }
        return new String(chars);
    }

    public static String decode(String s) {
        return s;
    }
}
