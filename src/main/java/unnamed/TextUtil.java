/*
 * Runs a filter loaded from a file over some text, either on a string through filterFile or from
 * the command line with a filter file, an input file and an output file. main loads the filter,
 * opens the input and output files, and passes all three to the same processing call that
 * filterFile uses. Each failure while opening one of the three files prints a message and exits
 * with status 0. The two xorText overloads return a string of the same length, with each character
 * XORed by one of two computed keys.
 */
package unnamed;

import com.allatori.IiiIIIIIii;
import com.allatori.iIIIiiiIII;
import com.allatori.iIiiIIiiII;
import com.allatori.iIiiiiiiIi;
import com.allatori.iiIiiiIIiI;
import com.allatori.iiIiiiIiII;
import com.allatori.iiiiiiIiIi;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * TextUtil applies a filter, read from a file, to a text. It can be run from the command line with
 * a filter file, an input file and an output file.
 *
 */
public class TextUtil {

  /**
   * Casts its argument to String, so any other type throws ClassCastException; it builds its keys
   * from its own expressions, separate from the String overload.
   */
  public static String xorText(final Object obj) {
    final String s = (String) obj;
    final int length = s.length();
    final char[] c = new char[length];
    final int i = (3 ^ 5) << 4 ^ (2 << 2 ^ 1);
    final int l = (2 ^ 5) << 3;
    final int j = (3 ^ 5) << 3 ^ (3 ^ 5);

    // Characters are XORed from the end, alternating between two keys
    for (int k = length - 1; k >= 0; k--) {
      // The last character, and every second one counting back from it, uses key j and the
      // characters between use key l; with length 5, indexes 4, 2 and 0 take j and 3 and 1 take l.
      c[k] = (char) (s.charAt(k) ^ j);

      // The pre-decrement moves to the partner character, and it ends the loop when an odd length
      // leaves index 0 with no partner; the loop's own k-- then steps past the pair.
      if (--k < 0) {
        break;
      }

      c[k] = (char) (s.charAt(k) ^ l);
    }

    return new String(c);
  }

  /**
   * Applies the filter read from a file to a text
   *
   * @param source The File holding the filter
   * @param qualifier The text to be filtered
   * @return The filtered text
   */
  public static String filterFile(final File source, final String qualifier) throws Exception {

    // InputStreamReader without a charset decodes the filter file with the platform default
    // charset.
    final IiiIIIIIii qual = iiIiiiIiII
            .IIiIIIIIIi(new InputStreamReader(new FileInputStream(source)));
    final BufferedReader in = new BufferedReader(new StringReader(qualifier));
    final StringWriter output = new StringWriter();
    final PrintWriter out = new PrintWriter(output);

    iiIiiiIIiI.IIiIIIIIIi(in, qual, out);
    in.close();
    // Closing the PrintWriter flushes it into the StringWriter before the text is read out.
    out.close();

    return output.toString();
  }

  /**
   * Same alternating scheme with different key expressions; a null argument throws
   * NullPointerException at length().
   */
  public static String xorText(final String s) {
    final int length = s.length();
    final char[] c = new char[length];
    final int i = 5 << 3 ^ (2 ^ 5);
    final int l = 4 << 4 ^ (2 ^ 5) << 1;
    final int j = 4 << 4 ^ (2 << 2 ^ 1);

    // Characters are XORed from the end, alternating between two keys
    for (int k = length - 1; k >= 0; k--) {
      c[k] = (char) (s.charAt(k) ^ j);

      if (--k < 0) {
        break;
      }

      c[k] = (char) (s.charAt(k) ^ l);
    }

    return new String(c);
  }

  /**
   * Prints the "help"
   */
  private static void printBanner() {
    System.out.println(iIiiiiiiIi.IIiIIIIIIi(TextDecoder.decode("")));
    System.out.println(iIiiIIiiII.IIiIIIIIIi(StringDecoder.decode("")));
    System.out.println(iIiiiiiiIi.IIiIIIIIIi(TextDecoder.decode("")));
  }

  /**
   * Main.
   *
   * @param args cmdline arguments
   */
  public static void main(final String[] args) {
    System.out.println(iiiiiiIiIi.IIiIIIIIIi());

    try {
      String filter;
      final String inFile;
      final String outFile;

      // Any argument count other than three prints the banner and exits, so the args reads below
      // never go out of bounds.
      if (args.length != 3) {
        printBanner();
        System.exit(0);
      }

      IiiIIIIIii qual = null;
      BufferedReader in = null;
      PrintWriter out = null;
      filter = args[0];

      try {
        qual = iiIiiiIiII
                .IIiIIIIIIi(new InputStreamReader(new FileInputStream(filter)));
      } catch (final FileNotFoundException e) {
        // A missing filter file and any other load failure get different message prefixes; both
        // exit before the input or output file is opened.
        iIIIiiiIII.iIIIIIIIiI(new StringBuilder()
                .insert(0, iIiiiiiiIi.IIiIIIIIIi(TextDecoder.decode("")))
                .append(e.getMessage()).toString());
        System.exit(0);
      } catch (final Exception e) {
        iIIIiiiIII.iIIIIIIIiI(new StringBuilder()
                .insert(0, iIiiIIiiII.IIiIIIIIIi(StringDecoder.decode("")))
                .append(e.getMessage()).toString());
        System.exit(0);
      }

      inFile = args[1];
      outFile = args[2];

      try {
        in = new BufferedReader(new FileReader(inFile));
      } catch (final FileNotFoundException e) {
        iIIIiiiIII.iIIIIIIIiI(new StringBuilder()
                .insert(0, iIiiiiiiIi.IIiIIIIIIi(TextDecoder.decode("")))
                .append(e.getMessage()).toString());
        System.exit(0);
      }

      try {
        // FileWriter creates outFile or truncates an existing one.
        out = new PrintWriter(new BufferedWriter(new FileWriter(outFile)));
      } catch (final IOException e) {
        iIIIiiiIII.iIIIIIIIiI(new StringBuilder()
                .insert(0, iIiiIIiiII.IIiIIIIIIi(StringDecoder.decode("")))
                .append(e.getMessage()).toString());
        System.exit(0);
      }

      iiIiiiIIiI.IIiIIIIIIi(in, qual, out);
      in.close();
      out.close();
    } catch (final Exception e) {
      // A failure while filtering or closing only prints a message, and main returns normally
      // instead of calling System.exit.
      System.out.println(new StringBuilder()
              .insert(0, iIiiiiiiIi.IIiIIIIIIi(TextDecoder.decode("")))
              .append(e.getMessage()).toString());
    }
  }
}
