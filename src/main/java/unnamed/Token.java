/*
 * Fixed set of format tokens, each holding a text used as both name and display text, plus a flag
 * that only NONE has false. Instances come only from the private constructors in the static block;
 * the public aliases below share those instances, and values() returns them in a fresh array.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;
import com.twelvemonkeys.xml.XMLSerializer;

public class Token
    {
        private Token(String text)
        {
            this.text = text;
            displayText = text;
            flag = true;
        }

        private Token(String text, boolean flag)
        {
            this.text = text;
            displayText = text;
            this.flag = flag;
        }

        /**
         * Equality is identity: two Tokens are equal only if they are the same instance, while
         * hashCode is taken from text.
         */
        public boolean equals(Object obj)
        {
            if(!(obj instanceof Token))
                return false;
            Token token = (Token)obj;
            return token == this;
        }

        public int hashCode()
        {
            return text.hashCode();
        }

        public String toString()
        {
            // Joins text and displayText, which are the same string for every token.
            return "" + text + "" + displayText + "";
        }

        public final String text;
        public final String displayText;
        public final boolean flag;
        public static final Token NONE;
        public static final Token CODE_C;
        public static final Token CODE_D;
        public static final Token CODE_UPPER_L;
        public static final Token CODE_E;
        public static final Token CODE_F;
        public static final Token CODE_G;
        public static final Token CODE_H;
        public static final Token CODE_L;
        public static final Token CODE_LOWER_H;
        public static final Token CODE_J;
        public static final Token CODE_A;
        public static final Token CODE_B;
        public static final Token CODE_UPPER_F;

        /**
         * These assignments must run before the alias fields below are initialized, which Java's
         * textual order of static initialization guarantees; moving the aliases above this block
         * would make them copy nulls.
         */
        static 
        {
            NONE = new Token(XMLSerializer.H(""), false);
            CODE_C = new Token(UInt32ColorModel.H(""));
            CODE_D = new Token(XMLSerializer.H(""));
            CODE_UPPER_L = new Token(XMLSerializer.H(""));
            CODE_E = new Token("");
            CODE_F = new Token(UInt32ColorModel.H(""));
            CODE_G = new Token(UInt32ColorModel.H(""));
            CODE_H = new Token(UInt32ColorModel.H(""));
            CODE_L = new Token(XMLSerializer.H(""));
            CODE_LOWER_H = new Token(XMLSerializer.H(""));
            CODE_J = new Token(UInt32ColorModel.H(""));
            CODE_A = new Token(XMLSerializer.H(""));
            CODE_B = new Token(UInt32ColorModel.H(""));
            CODE_UPPER_F = new Token(XMLSerializer.H(""));
        }

        /** The names the front end ({@link ImageIo}) gives the formats, by their magic numbers. */
        public static final Token PNG = CODE_C, GIF = CODE_D, TIFF = CODE_UPPER_L, JPEG = CODE_E, BMP = CODE_H, PSD = CODE_L,
                PBM = CODE_G, PGM = CODE_A, PPM = CODE_B, JBIG2 = CODE_UPPER_F;

        // CODE_J is not part of this list
        public static final Token[] values()
        {
            // A new array is built on each call, so callers may change it without affecting other
            // callers.
            return (new Token[] {
                NONE, CODE_C, CODE_D, CODE_UPPER_L, CODE_E, CODE_H, CODE_L, 
                CODE_G, CODE_A, CODE_B, CODE_LOWER_H, CODE_F, CODE_UPPER_F
            });
        }

    }
