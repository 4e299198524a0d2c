/*
 * Splits an input stream into whitespace-separated tokens and skips comments that run from '#' to
 * the end of the line; nextToken builds on nextChar, which builds on readChar.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class HeaderTokenizer  {
   
    private final InputStream input;
    public int position;

    private char readChar() throws IOException {
       int c = input.read();
       if (c < 0) throw new IOException (Messages.get(""));
       return (char) c;
    }
    
    public char nextChar() throws IOException {
        char c = readChar();
        // The comment's line terminator is returned, so callers treat it as whitespace.
        if (c == '#') {
            do {
                c = readChar();
            } while ((c != '\n') && (c != '\r'));
        }
        return c;
    }

    public String nextToken() throws IOException {
        char c = nextChar();
        while (Character.isWhitespace(c)) {
            c = nextChar();
        }
        StringBuffer token = new StringBuffer();
        // The whitespace that ends a token is read and dropped; end of stream throws here, so the
        // last token needs whitespace after it.
        while (!Character.isWhitespace(c)) {
            token.append(c);
            c = nextChar();
        }
        return token.toString();
    }

    public HeaderTokenizer(InputStream input) {
        this.input = input;
        position = 0;
    }
}
