package unnamed;

/**
 * A stream of a compound document's tree: its entry ({@link ListenerRecord}) and, through it, its bytes.
 */
public class FileEntry extends EntryAction implements ChunkedSource {

    public FileEntry(ListenerRecord entry, ArchiveFolder parent) {
        super(entry, parent);
    }

    /** A stream can always be removed. */
    @Override
    public boolean canRemove() {
        return true;
    }

    @Override
    public boolean isStream() {
        return true;
    }

    /** The stream's size in bytes. */
    public int getCount() {
        // The size comes from the entry's attribute.
        return getEntry().getAttribute();
    }

    public Listener getListener() {
        // The constructor takes only a ListenerRecord, which is what this cast relies on.
        return ((ListenerRecord) getEntry()).getListener();
    }
}
