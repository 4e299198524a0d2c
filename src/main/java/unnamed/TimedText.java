/*
 * Pairs a mutable text with a timestamp and owns a RollingAverage created with 50, which getBuffer
 * exposes. toString returns the text. A static decode helper reverses a character XOR that uses
 * two keys.
 */
package unnamed;

public class TimedText {
private String text;
private long timestamp=0L;
private final RollingAverage buffer = new RollingAverage(50);

public String toString() {
    return this.text;
}

public RollingAverage getBuffer() {
    return buffer;
}

public void setTimestamp(final long pref) {
    this.timestamp = pref;
}

public void setText(final String text) {
    this.text = text;
}

public long getTimestamp() {
    return this.timestamp;
}

public String getText() {
    return this.text;
}

public TimedText(final String text, final long delay) {
    super();
    this.timestamp = delay;
    this.text = text;

}

/**
 * Ignores this instance's state and returns a new object that gets its own fresh buffer.
 */
public TimedText withText(final String text, final long delay) {
    return new TimedText(text, delay);
}

// XORs the characters from the last one backwards, alternating two keys
public static String decode(final Object encoded) {
    // A non-String argument makes this cast throw ClassCastException.
    final String source = (String) encoded;
    final int length = source.length();
    final char[] chars = new char[length];
    final int firstKey = 119;
    final int secondKey = 16;
    int index = length - 1;
    while (index >= 0) {
        chars[index] = (char) (source.charAt(index) ^ firstKey);
        index--;
        // For length 3, indices 2 and 0 use 119 and index 1 uses 16. The break ends the loop after
        // index 0 when the length is odd.
        if (index < 0) {
            break;
        }
        chars[index] = (char) (source.charAt(index) ^ secondKey);
        index--;
    }
    return new String(chars);
}
}
