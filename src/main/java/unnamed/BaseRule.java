package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * Collects what the TIFF reader finds: the header, each directory and each entry, reading the
 * image data and following the pointers to other directories.
 */
public class BaseRule implements Matcher2 {
    private SizedRecord header;
    private final ArrayList directories = new ArrayList();
    private final ArrayList entries = new ArrayList();

    public BaseRule() {
    }

    /** The map holds the reading options; the hidden names of its keys cannot be looked up here. */
    public BaseRule(Map options) {
    }

    /**
     * Every matches method accepts what it is given by returning true.
     */
    public boolean matches(SizedRecord header) {
        // Only the last header is kept; each call replaces the one before.
        this.header = header;
        return true;
    }

    public boolean matches(IfdDirectory directory) {
        directories.add(directory);
        return true;
    }

    public boolean matches(DataValue tag) {
        entries.add(tag);
        return true;
    }

    /** Whether the image data of the directories is read. */
    public boolean matchesAll() {
        // Image data is read whenever getFlag is true, which it always is here.
        return getFlag();
    }

    /** Whether the directories that entries point to are read. */
    public boolean matchesNothing() {
        return true;
    }

    public boolean getFlag() {
        return true;
    }

    public FileIndex build() {
        // The index gets the last header and the directories in the order they were matched.
        return new FileIndex(header, directories);
    }
}
