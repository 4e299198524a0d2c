/*
 * Keeps an insertion-ordered list of ExecutionContext entries, each unique by slot, and finds,
 * adds, removes and prints the Material fields they hold. Get-or-create methods build prerequisite
 * entries first: the slot -3 entry ensures slot -2, which ensures slot 0, and adding a slot -4
 * entry also ensures -2 and 0. addEntry throws WrappedException when an entry with the same slot
 * already exists. The byteOrder value is passed to every Material created here and printed in the
 * dump.
 */
package unnamed;

import com.twelvemonkeys.image.CopyDither;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered set of directories, each identified by its type and holding tagged fields.
 */
public final class IfdChain implements ImageConstants {

    /**
     * Insertion order decides which entry wins in findField and the order of the dump.
     */
    private final ArrayList entries;
    /**
     * Read once, when the class loads, from a system property whose key comes from StringTableD.
     */
    private static final String lineSeparator
            = System.getProperties().getProperty(StringTableD.decode(""));
    public final int byteOrder;


    /**
     * Builds a multi-line dump in which every line starts with s, and null is treated as empty. It
     * writes a header, the byte order, one line per entry with its index, name and slot, one line
     * per field with its entry index and description, and a closing line.
     */
    public String format(String s) {

        if (s == null) {
            s = "";
        }
        StringBuffer builder = new StringBuffer();
        builder.append(s);
        builder.append(StringTableD.decode(""));
        builder.append(lineSeparator);
        builder.append(s);
        builder.append(new StringBuffer().append(CopyDither.H("")).append(this.byteOrder).toString());
        builder.append(lineSeparator);

        for (int i = 0; i < this.entries.size(); ++i) {
            ExecutionContext entry = (ExecutionContext) this.entries.get(i);
            builder.append(s);
            builder.append(new StringBuffer().append(StringTableD.decode("")).append(i).append("")
                    .append(entry.name()).append(CopyDither.H(""))
                    .append(entry.slot).append(StringTableD.decode("")).toString());
            builder.append(lineSeparator);
            ArrayList fields = entry.copyChildren();

            for (int j = 0; j < fields.size(); ++j) {
                Material field = (Material) fields.get(j);
                builder.append(s);
                builder.append(new StringBuffer().append(CopyDither.H("")).append(i).append("")
                        .append(field.description).toString());
                builder.append(lineSeparator);
            }
        }

        builder.append(s);
        builder.append("");
        builder.append(lineSeparator);
        return builder.toString();
    }


    /**
     * Adds the slot -3 entry without ensuring slots 0 and -2, unlike getOrCreateEntry, and throws
     * if a slot -3 entry already exists.
     */
    public ExecutionContext addInfoEntry()
            throws WrappedException {
        ExecutionContext entry = new ExecutionContext(-3);
        this.addEntry(entry);
        return entry;
    }

    public IfdChain(int byteOrder) {
        this.entries = new ArrayList();
        this.byteOrder = byteOrder;
    }


    /**
     * Searches entries in list order and returns the match from the earliest entry that holds the
     * id, or null if none does.
     */
    public Material findField(int id) {
        for (int i = 0; i < entries.size(); i++) {
            ExecutionContext entry = (ExecutionContext) entries.get(i);
            Material field = entry.findChild(id);
            if (null != field) {
                return field;
            }
        }

        return null;
    }

    /**
     * The prerequisite entries are ensured before the lookup, so after this call the slot 0, -2
     * and -3 entries all exist.
     */
    public ExecutionContext getOrCreateEntry()
            throws WrappedException {
        this.getOrCreateEntryType2();
        ExecutionContext entry = this.findEntry(-3);
        if (null != entry) {
            return entry;
        } else {
            entry = this.addInfoEntry();
            return entry;
        }
    }

    public String toString() {
        return this.format((String) null);
    }

    public IfdChain() {
        this(73);
    }

    public ExecutionContext findEntryOfType3() {
        return this.findEntry(-3);
    }

    public ExecutionContext addNewEntryType4()
            throws WrappedException {
        this.getOrCreateEntryType2();
        ExecutionContext entry = new ExecutionContext(-4);
        this.addEntry(entry);
        return entry;
    }

    /**
     * Delegates with the segment's id; see removeEntry.
     */
    public void removeByKey(Segment segment) {
        this.removeEntry(segment.id);
    }


    public ExecutionContext findEntry(int slot) {
        for (int i = 0; i < entries.size(); i++) {
            ExecutionContext entry = (ExecutionContext) entries.get(i);
            if (entry.slot == slot) {
                return entry;
            }
        }
        return null;
    }

    public ExecutionContext addEntryType2()
            throws WrappedException {
        ExecutionContext entry = new ExecutionContext(-2);
        this.addEntry(entry);
        return entry;
    }

    public ExecutionContext findRootEntry() {
        return this.findEntry(0);
    }

    /**
     * Returns a new list, so callers cannot reorder or resize the chain, though the entry objects
     * themselves are shared.
     */
    public List getEntries() {
        return new ArrayList(this.entries);
    }


    public ExecutionContext getOrCreateRootEntry()
            throws WrappedException {
        ExecutionContext entry = this.findEntry(0);
        if (null != entry) {
            return entry;
        } else {
            entry = this.addRootEntry();
            return entry;
        }
    }

    /**
     * Calls removeChildrenBySlot on every entry, so the id is dropped from all of them; the entry
     * list itself is left unchanged.
     */
    public void removeEntry(int slot) {
        for (int i = 0; i < this.entries.size(); ++i) {
            ExecutionContext entry = (ExecutionContext) this.entries.get(i);
            entry.removeChildrenBySlot(slot);
        }
    }

    /**
     * Concatenates each entry's collectEntries result in entry order; an exception from any entry
     * propagates, and the partial result is discarded.
     */
    public List collectAll(MessageBroadcaster broadcaster)
            throws WrappedException {
        ArrayList result = new ArrayList();

        for (int i = 0; i < this.entries.size(); ++i) {
            ExecutionContext entry = (ExecutionContext) this.entries.get(i);
            result.addAll(entry.collectEntries(broadcaster));
        }

        return result;
    }

    // Stores each coordinate as a direction reference plus degrees, minutes and seconds
    public void setLatLong(double latitude, double longitude)
            throws WrappedException {
        // Creates the slot 0, -2 and -3 chain as needed, so the fields below always have an entry
        // to go into.
        ExecutionContext entry = this.getOrCreateEntry();
        // The reference string is chosen by sign, and the sign is then dropped, so the degree
        // values below are never negative.
        String latitudeRef = latitude < 0.0D ? "" : "";
        latitude = Math.abs(latitude);
        String longitudeRef = longitude < 0.0D ? "" : "";
        longitude = Math.abs(longitude);
        Material field = Material.create(LATITUDE_REF, this.byteOrder, latitudeRef);
        // The old field is removed before the new one is added, so each id appears once in the
        // entry after repeated calls.
        entry.removeChildrenBySlot(LATITUDE_REF);
        entry.addChild(field);
        field = Material.create(LONGITUDE_REF, this.byteOrder, longitudeRef);
        entry.removeChildrenBySlot(LONGITUDE_REF);
        entry.addChild(field);
        double value = latitude;
        // The long cast truncates toward zero, which is floor here because the value is
        // non-negative. For example, 37.7749 gives 37 degrees; 0.7749 × 60 = 46.494 gives 46
        // minutes; 0.494 × 60 = 29.64 seconds.
        double degrees = (double) ((long) value);
        double fraction = value % 1.0D;
        fraction *= 60.0D;
        double minutes = (double) ((long) fraction);
        fraction %= 1.0D;
        fraction *= 60.0D;
        double seconds = fraction;
        Double[] parts = new Double[]{new Double(degrees), new Double(minutes), new Double(seconds)};
        field = Material.create(LATITUDE, this.byteOrder, parts);
        entry.removeChildrenBySlot(LATITUDE);
        entry.addChild(field);
        value = longitude;
        // Longitude goes through the same degrees, minutes and seconds split as latitude.
        degrees = (double) ((long) value);
        fraction = value % 1.0D;
        fraction *= 60.0D;
        minutes = (double) ((long) fraction);
        fraction %= 1.0D;
        fraction *= 60.0D;
        seconds = fraction;
        parts = new Double[]{new Double(degrees), new Double(minutes), new Double(seconds)};
        field = Material.create(LONGITUDE, this.byteOrder, parts);
        entry.removeChildrenBySlot(LONGITUDE);
        entry.addChild(field);
    }

    public void logDump() {
        Logger.log(this.toString());
    }

    public ExecutionContext findEntryType4() {
        return this.findEntry(-4);
    }

    /**
     * The root entry is ensured before slot -2 is looked up or added.
     */
    public ExecutionContext getOrCreateEntryType2()
            throws WrappedException {
        this.getOrCreateRootEntry();
        ExecutionContext entry = this.findEntry(-2);
        if (null != entry) {
            return entry;
        } else {
            entry = this.addEntryType2();
            return entry;
        }
    }

    public ExecutionContext addRootEntry()
            throws WrappedException {
        ExecutionContext entry = new ExecutionContext(0);
        this.addEntry(entry);
        return entry;
    }

    public ExecutionContext findEntryType2() {
        return this.findEntry(-2);
    }

    /**
     * The linear search by slot keeps slots unique; a duplicate throws, and the list stays
     * unchanged.
     */
    public void addEntry(ExecutionContext entry)
            throws WrappedException {
        if (null != this.findEntry(entry.slot)) {
            throw new WrappedException(CopyDither.H(""));
        } else {
            this.entries.add(entry);
        }
    }

    public Material findFieldByKey(Segment segment) {
        return this.findField(segment.id);
    }
}
