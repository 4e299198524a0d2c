/*
 * Wraps another Lookup and keeps one CachedElement for each row and column requested through
 * getOrCreate. Later resolve calls for those cells return the cached wrapper instead of asking the
 * delegate again. applyAll writes every cached element into a Table in sorted key order, creating
 * any rows and cells that are missing.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class CachingFactory implements Lookup {

    private final Lookup delegate;
    private final Map<CellKey, CachedElement> cache;

    /**
     * A null from the delegate is never cached and raises UnsupportedOperationException instead,
     * so a later call for that cell asks the delegate again.
     */
    public CachedElement getOrCreate(int row, int column) {
        CellKey key = new CellKey(row, column);
        CachedElement result = cache.get(key);
        if (result == null) {
            Element target = delegate.resolve(row, column);
            if (target == null) {
                throw new UnsupportedOperationException(MessageDecoder.decode("") +
                                                        new Pair(row, column).toA1() + com.drew.metadata.bmp.NUL.H(""));
            }
            result = new CachedElement(this, target);
            cache.put(key, result);
        }
        return result;
    }

    public int lookupId(ObjectResolver g) {
        return g.resolveIndexOf(delegate);
    }

    public void applyAll(Table registry) {
        CellKey[] idxs = new CellKey[cache.size()];
        cache.keySet().toArray(idxs);
        // Sorting needs CellKey to be Comparable, and it fixes the order in which rows and cells
        // are added and bound.
        Arrays.sort(idxs);
        for (int i = 0; i < idxs.length; ++i) {
            CellKey idx = idxs[i];
            TableRow r = registry.getRow(idx.getRow());
            if (r == null) {
                r = registry.addRow(idx.getRow());
            }
            TableCell d = r.getCell(idx.getColumn());
            if (d == null) {
                d = r.addCell(idx.getColumn());
            }
            CachedElement s = cache.get(idx);
            s.bindTo(d);
        }

    }

    public CachingFactory(Lookup delegate) {
        this.delegate = delegate;
        this.cache = new HashMap<CellKey, CachedElement>();
    }

    @Override
    public Element resolve(int row, int column) {
        CellKey key = new CellKey(row, column);
        CachedElement result = cache.get(key);
        return result == null
                ? delegate.resolve(row, column)
                : result;
    }

    /** Writes the copy's cells into the sheet (as {@link #applyAll}). */
    public void refresh(Table sheet) {
        applyAll(sheet);
    }
}
