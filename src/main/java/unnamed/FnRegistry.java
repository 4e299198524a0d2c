/*
 * Keys each entry by the value a cell reports, not by the cell object, so cells reporting equal
 * values share one slot and a later register replaces the earlier entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The formula entries of a cache by cell (the cell's identity, {@link ComponentInfo#getValue()}).
 */
public final class FnRegistry {

    private final Map<Object, ScopeKey> entries = new HashMap<>();

    public ScopeKey get(ComponentInfo cell) {
        return entries.get(cell.getValue());
    }

    public void register(ComponentInfo cell, ScopeKey entry) {
        entries.put(cell.getValue(), entry);
    }

    public ScopeKey removeFor(ComponentInfo cell) {
        return entries.remove(cell.getValue());
    }

    public void clearAll() {
        entries.clear();
    }

    public void visitAll(ScopeAction action) {
        // Iterates over a copy, so the action may register or remove entries without breaking the
        // loop.
        for (ScopeKey entry : new ArrayList<>(entries.values())) {
            action.apply(entry);
        }
    }
}
