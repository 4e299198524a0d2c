package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The listeners of an {@link ArchiveReader}: those that see every stream, and those that see one
 * stream (by its folder path and name).
 */
public class ListenerRegistry {

    private final List<Visitor3> all = new ArrayList<Visitor3>();
    private final List<Object[]> filtered = new ArrayList<Object[]>();

    public void add(Visitor3 listener) {
        all.add(listener);
    }

    public void addFiltered(Visitor3 listener, PropertyKeys path, String name) {
        filtered.add(new Object[] { listener, path, name });
    }

    /** The listeners of the stream {@code name} in the folder {@code path}, each once. */
    public Iterator<Visitor3> matching(PropertyKeys path, String name) {
        // Listeners that see every stream come first, in the order added. The set drops a filtered
        // listener that is already there, so none hears a stream twice.
        Set<Visitor3> result = new LinkedHashSet<Visitor3>(all);
        for (Object[] entry : filtered) {
            // Path and name are compared with equals on the stored values.
            if (entry[1].equals(path) && entry[2].equals(name)) {
                result.add((Visitor3) entry[0]);
            }
        }
        return result.iterator();
    }
}
