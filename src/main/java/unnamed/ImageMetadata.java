package unnamed;

import java.util.ArrayList;

/**
 * The metadata of an image: a list of items (fields, records or directories of them), printed one a line.
 */
public class ImageMetadata implements TokenSource {
    private final ArrayList entries = new ArrayList();

    public void add(Object item) {
        entries.add(item);
    }

    public ArrayList getEntries() {
        // Returns a copy, so callers cannot change the entries through it.
        return new ArrayList(entries);
    }

    public ArrayList tokens() {
        return getEntries();
    }

    /** The items, each on a line after the prefix. */
    public String transform(String prefix) {
        StringBuilder text = new StringBuilder();
        ArrayList items = tokens();
        for (int i = 0; i < items.size(); i++) {
            // Each item is written by its toString and ends with a newline; no items give an empty
            // string.
            text.append(prefix).append(items.get(i)).append('\n');
        }
        return text.toString();
    }
}
