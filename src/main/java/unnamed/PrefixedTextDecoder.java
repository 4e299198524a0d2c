/*
 * Checks that a byte array starts with the inherited prefix bytes, and decode returns the bytes
 * after that prefix as a string in the platform default charset. hasPrefix makes the same
 * comparison but answers with a boolean instead of throwing.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class PrefixedTextDecoder extends ByteArrayUtil implements Describable {

    public PrefixedTextDecoder() {
        setCode(77);
    }

    public String decode(byte[] data) throws DataException {
        // Input shorter than the prefix, a mismatching byte, or an unsupported charset name all
        // end in DataException.
        if (data.length >= prefix.length) {
            int i = 0;
            while (i < prefix.length) {
                if (data[i] == prefix[i]) {
                    i++;
                } else {
                    throw new DataException(com.drew.lang.nul.H(""));
                }
            }
            try {
                return new String(data, i, data.length - i, java.nio.charset.Charset.defaultCharset().name());
            } catch (UnsupportedEncodingException unused) {
                throw new DataException(com.drew.lang.nul.H(""));
            }
        } else {
            throw new DataException(CharsetNames.decode(""));
        }
    }

    public boolean hasPrefix(byte[] data) {
        if (data.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
