/*
 * Immutable record of a layout node and four ints that prints them as a labelled report, each
 * value in decimal and in hexadecimal.
 */
package unnamed;

import java.io.PrintWriter;

public class SizeReport {

    public final LayoutNode layout;

    public final int height;

    public final int x;

    public final int width;

    public final int depth;

    public SizeReport(final LayoutNode layout, final int height, final int x, final int width, final int depth) {
        this.layout = layout;
        this.height = height;
        this.x = x;
        this.width = width;
        this.depth = depth;
    }

    public void print() {
 		// Wraps System.out and flushes instead of closing, since closing the writer would also
 		// close System.out.
 		PrintWriter p = new PrintWriter(System.out);
		printTo(p);
		p.flush();
    }

    /**
     * Writes a blank line, a heading, then depth, height, x and width, one per line in that order,
     * each as decimal then hex between decoded labels; for example a depth of 255 appears as 255
     * and ff. Flushes but does not close the given writer.
     */
    public void printTo(PrintWriter p) {
        p.println("");
        p.println(RowTable2.decode(""));
        p.println(MessageFormatter.decode("") +depth + RowTable2.decode("")+ Integer.toHexString(depth) + 
           MessageFormatter.decode(""));
        p.println(RowTable2.decode("") + height + MessageFormatter.decode("") + 
           Integer.toHexString(height) + RowTable2.decode(""));
        p.println(MessageFormatter.decode("") + x + RowTable2.decode("") + 
           Integer.toHexString(x) + MessageFormatter.decode(""));
        p.println(RowTable2.decode("") + width + MessageFormatter.decode("") +
           Integer.toHexString(width) + RowTable2.decode(""));
        p.println("");
        p.flush();
    }

    /**
     * Decodes the string by XOR-ing its characters, from the end, with two
     * alternating keys.
     */
    public static String unscramble(final Object in) {
        Object source = in;
        int spareKey = 5 << 4 ^ (3 << 2 ^ 3);
        String strIn = (String) source;
        int length = strIn.length();
        char[] temp = new char[length];
        int evenKey = 4 << 3 ^ 2;
        int oddKey = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
        // Same backward walk as the other unscramble methods: the last index uses oddKey, the one
        // before evenKey, alternating down to index 0.
        int x = length - 1;
        while (x >= 0) {
            temp[x] = (char) (strIn.charAt(x) ^ oddKey);
            x--;
            if (x < 0) {
                break;
            }
            temp[x] = (char) (strIn.charAt(x) ^ evenKey);
            x--;
        }

        return new String(temp);
    }
}
