package unnamed;

import java.util.Map;
import java.util.TreeMap;

/**
 * A rich text: a string with formatting runs, each the index of the font that holds from its first
 * character to the next run (font 0 where no run is set).
 */
public class ShortValue implements Codec {

    private static final short NO_FONT = 0;

    private final String text;
    private final TreeMap<Integer, Short> runs = new TreeMap<Integer, Short>();

    public ShortValue(String text) {
        // A null text is held as an empty one, so lengths never need a null check.
        this.text = text == null ? "" : text;
    }

    /** The whole text in the font. */
    public void setCode(short font) {
        setRange(0, text.length(), font);
    }

    /** The characters from {@code start} up to {@code end} in the font. */
    public void setRange(int start, int end, short font) {
        if (start > end || start < 0 || end > text.length()) {
            throw new IllegalArgumentException(start + ".." + end + " of " + text.length());
        }
        if (start == end) {
            return;
        }
        // The font in effect at end is saved before clearing, so the text after the range keeps
        // its font.
        Map.Entry<Integer, Short> atEnd = runs.floorEntry(end);
        short after = atEnd == null ? NO_FONT : atEnd.getValue();
        // Both ends inclusive: a run starting exactly at end goes too and is put back below.
        runs.subMap(start, true, end, true).clear();
        runs.put(start, font);
        // No run is put at the text's end, where it would cover no characters. Text of 10 with
        // runs {0:1}, then setRange(2, 5, 7), gives {0:1, 2:7, 5:1}.
        if (end < text.length()) {
            runs.put(end, after);
        }
    }

    public void setHandler(FontInfo font) {
        setCode(font.getSize());
    }

    public void setRangeHandler(int start, int end, FontInfo font) {
        setRange(start, end, font.getSize());
    }

    /** No formatting runs. */
    public void reset() {
        runs.clear();
    }

    public String getName() {
        return text;
    }

    /** The first character of the formatting run at {@code index}. */
    public int getValue(int index) {
        // Copies the keys on each call; an index at or past the run count throws
        // ArrayIndexOutOfBoundsException.
        return runs.keySet().toArray(new Integer[0])[index];
    }

    /** The count of formatting runs. */
    public int getFlags() {
        return runs.size();
    }

    public int getSize() {
        return text.length();
    }

    @Override
    public String toString() {
        return text;
    }

    /** The text as the string table stores it, sharing this text's runs. */
    public Symbol getSymbol() {
        // The runs map is passed as is, not copied here.
        return new Symbol(text, runs);
    }
}
