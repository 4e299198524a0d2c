/*
 * Maps characters to integer widths for one named, sized entry, and measure adds up the width of
 * each character. A character without an entry takes the width of 'W'. load builds a table from
 * three properties whose keys wrap the table name, pairing a list of characters with a list of
 * widths by position.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Datatype for storing char widths
 */
public class CharWidthTable {

	private String name;
	private int size;
	private final Map<Character,Integer> widths = new HashMap<Character,Integer>();

	public CharWidthTable(String name, int size) {
		this.name = name;
		this.size = size;
	}

	/**
	 * An empty string measures 0.
	 */
	public int measure(String string) {
		int w = 0;

		for (int i=0; i < string.length(); i++)
			w += widthOf(string.charAt(i));

		return w;
	}

	public int widthOf(char ch) {
		Integer w = widths.get(new Character(ch));
		// The fallback goes only one level: if 'W' has no entry, w stays null and w.intValue()
		// throws NullPointerException, so a table needs a 'W' width.
		return 	w == null && ch != 'W' ? widthOf('W') : w.intValue();
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return size;
	}

	public static String sizeKey(String n) {
		return IncompleteBeta.decode("") + n + TextDecoder.decode("");
	}

	public static String widthKey(String n) {
		return IncompleteBeta.decode("") + n + TextDecoder.decode("");
	}

	public static String widthsKey(String n) {
		return IncompleteBeta.decode("") + n + TextDecoder.decode("");
	}

	// add limit property to JDK split
	private static String[] split(String s, String delim, int max) {
		// With max of -1 every token is returned trimmed. Otherwise at most max entries are
		// returned, the last holding all remaining tokens rejoined with delim, so "a,b,c,d" split
		// on "," with max 2 gives "a" and "b,c,d".
		StringTokenizer t = new StringTokenizer(s, delim);
		int num = t.countTokens();
		if (max != -1 && num > max) num = max;
		String[] result = new String[num];
		int i=0;
		while (t.hasMoreTokens()) {
		    if (max == -1 || i != num-1) {
				result[i] = t.nextToken().trim();
				i ++;
			} else { // max defined && i == max-1
				// num is at least 1 here because a token remains, so the capacity estimate does
				// not divide by zero.
				StringBuffer remaining = new StringBuffer(s.length() * (num-i) / num);
				while (t.hasMoreTokens()) {
					remaining.append(t.nextToken());
					if (t.hasMoreTokens()) remaining.append(delim);
				}
				result[i] = remaining.toString().trim();
				break;
			}
		}
		return result;
	}

	public static CharWidthTable load(String name, Properties properties) {
		// The size comes from the widthKey property, the character list from sizeKey and the
		// widths from widthsKey; a size that is not an integer makes parseInt throw
		// NumberFormatException.
		String sizeDef = properties.getProperty(widthKey(name));
		String charWidthPairs = properties.getProperty(widthsKey(name));
		String charOrder = properties.getProperty(sizeKey(name));

		if (sizeDef == null || charWidthPairs == null || charOrder == null)
			throw new IllegalArgumentException(IncompleteBeta.decode("") + name
				+ TextDecoder.decode(""));

		int size = Integer.parseInt(sizeDef);
		CharWidthTable widthTable = new CharWidthTable(name, size);

		String[] chars  = split(charOrder,     "", -1);
		String[] widths = split(charWidthPairs,"", -1);

		if (chars.length != widths.length)
			throw new RuntimeException(IncompleteBeta.decode("") + name);

		// Blank character entries are skipped, but their width position is still consumed, which
		// keeps both lists aligned by index.
		for (int i=0; i < widths.length; i++)
			if (chars[i].length() != 0)
				widthTable.putWidth(chars[i].charAt(0), Integer.parseInt(widths[i]));

		return widthTable;
	}

	public void putWidth(char ch, int width) {
		widths.put(new Character(ch), width);
	}

	/**
	 * The arrays are parallel, so widths must be at least as long as chars; a repeated character
	 * keeps the last width given.
	 */
	public void putWidths(char[] chars, int[] widths) {
		for (int i=0; i < chars.length; i++)
			this.widths.put(new Character(chars[i]), widths[i]);
	}

	/**
	 * Rebuilds the string from the end backward. The last character and every second one before it
	 * are XORed with evenMask (24), and the others with oddMask (109). A non-String argument
	 * throws ClassCastException.
	 */
	public static String unscramble(Object o) {
		Object input = o;
		int key0 = 5 << 3 ^ (2 ^ 5);
		String text;
		int length = (text = (String) input).length();
		char[] chars = new char[length];
		int oddMask = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
		int remaining;
		int cursor = remaining = length - 1;
		int evenMask = 3 << 3;
		for (; cursor >= 0; cursor = remaining) {
			int current = remaining--;
			char ch = text.charAt(current);
			chars[current] = (char) (ch ^ evenMask);
			if (remaining < 0)
				break;
			int next = remaining--;
			chars[next] = (char) (text.charAt(next) ^ oddMask);
		}
		return new String(chars);
	}
}
