package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A workbook's record side: its cell styles ({@link ViewInfo}), their named style records ({@link BR}), its
 * fonts ({@link PhotoSettings}), its palette ({@link Tag}s by index) and its own number formats ({@link NameEntry}), beside the built-in ones that {@link StringTable}
 * names; {@link StringTable2} reads and adds them. (The workbook model calls it a name table, a name
 * that here holds another class.)
 */
public final class Sheet {

    private final Map<Integer, Tag> palette = Tag.getAll();
    private final List<ViewInfo> views = new ArrayList<ViewInfo>();
    private final List<PhotoSettings> fonts = new ArrayList<PhotoSettings>();
    private final Map<Short, BR> records = new HashMap<Short, BR>();

    private final List<NameEntry> entries = new ArrayList<NameEntry>();

    public List<NameEntry> entries() {
        return entries;
    }

    /**
     * The index of a pattern: an entry's, or, when {@code create} is set, a new entry's from the first
     * index after the built-in formats ({@link StringTable#ENTRY_LIMIT}) that no entry has; else -1.
     */
    public int register(String name, boolean create) {
        int next = StringTable.ENTRY_LIMIT;
        for (NameEntry e : entries) {
            if (e.getName().equals(name)) {
                return e.getIndex();
            }
            next = Math.max(next, e.getIndex() + 1);
        }
        if (!create) {
            return -1;
        }
        entries.add(new NameEntry(next, name));
        return next;
    }

    /** The index of a number format's pattern, added when new. */
    public int findSheetIndex(String pattern) {
        return register(pattern, true);
    }

    public Map<Integer, Tag> getFormatTable() {
        return palette;
    }

    /** The style record of a cell style, or null. */
    public BR findRecord(short index) {
        return records.get(index);
    }

    public BR createRecord(short index) {
        BR record = new BR();
        records.put(index, record);
        return record;
    }

    public ViewInfo getViewInfo(int index) {
        return views.get(index);
    }

    public int getViewInfoCount() {
        return views.size();
    }

    public void removeViewInfo(ViewInfo view) {
        views.removeIf(v -> v == view);
    }

    /** A new cell style at the end of the table. */
    public ViewInfo createViewInfo() {
        ViewInfo view = new ViewInfo();
        views.add(view);
        return view;
    }

    public PhotoSettings createPhotoSettings() {
        return new PhotoSettings();
    }

    /** Adds a font; gives its index. */
    public int addFont(PhotoSettings font) {
        fonts.add(font);
        return fonts.size() - 1;
    }

    public PhotoSettings getSourceAt(short index) {
        return fonts.get(index);
    }

    /** The index of the last font. */
    public int getMaxEntryIndex() {
        return fonts.size() - 1;
    }

    public PhotoSettings getEntry(int index) {
        return fonts.get(index);
    }

    public void removeEntry(PhotoSettings font) {
        fonts.remove(font);
    }
}
