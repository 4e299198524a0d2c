/*
 * Pairs a numeric code with a label, and the three-argument constructor also checks the code
 * against an expected value, refusing a mismatch with CodeMismatchException.
 */
package unnamed;

import java.io.IOException;

public class CodedLabel
{
    public final int code;
    public final String label;

    public CodedLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public CodedLabel(int code, int expectedCode, String label)
            throws CodeMismatchException, IOException {
        this(code, label);
        // The fields are already set by this(...), but the throw means the caller never receives
        // the object; for example, code 3 checked against expected 4 throws.
        if (code != expectedCode) {
            throw new CodeMismatchException(
                    CodeLabelText.decode("") + code +
                    CodeLabelDetail.decode("") + expectedCode);
        }
    }

    /**
     * Uses the same backward, alternating XOR scheme as ChannelSpec.decodeString, with its own two
     * masks.
     */
    public static String decodeString(Object encoded) {
        String source = (String) encoded;
        int len = source.length();
        char[] result = new char[len];
        final int oddMask = (3 ^ 5) << 3 ^ 3;
        final int evenMask = (2 ^ 5) << 4 ^ (2 ^ 5);
        for (int i = len - 1; i >= 0; ) {
            result[i] = (char) (source.charAt(i--) ^ evenMask);
            if (i < 0) {
                break;
            }
            result[i] = (char) (source.charAt(i--) ^ oddMask);
        }
        return new String(result);
    }
}
