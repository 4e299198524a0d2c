/*
 * Holds a set of Element objects compared by reference, in an open-addressing array. add grows the
 * array once it reaches two-thirds full, remove shrinks it by half when it is under one-third full
 * and longer than 8, and toArray copies out the occupied slots.
 */
package unnamed;

public final class IdentityHashSet
{
    private static final Element[] EMPTY = new Element[0];
    private Element[] table = EMPTY;
    private int size;

    public void add(Element element) {
        // The empty table always grows, because 0 >= 0, so the first add makes 4 slots. At size 3
        // with length 4, 9 >= 8 holds, so the next add regrows to 4 + 4*3/2 = 10 slots.
        if (size * 3 >= table.length * 2) {
            Element[] old = table;
            table = new Element[4 + table.length * 3 / 2];
            for (int i = 0; i < old.length; i++) {
                Element object = old[i];
                if (object != null) {
                    insert(table, object);
                }
            }
        }
        if (insert(table, element)) {
            size++;
        }
    }

    /**
     * Scans every slot, starting at the home slot and wrapping around. It remembers the first
     * empty slot but keeps going, so an object already present by reference is still found and
     * false is returned. Because the whole table is checked, remove can simply null a slot without
     * hiding later entries.
     */
    private static boolean insert(Element[] t, Element object) {
        int h = object.hashCode() % t.length;
        int free = -1;
        for (int i = h; i < t.length; i++) {
            Element e = t[i];
            if (e == object) {
                return false;
            }
            if (e == null && free < 0) {
                free = i;
            }
        }
        for (int i = 0; i < h; i++) {
            Element e = t[i];
            if (e == object) {
                return false;
            }
            if (e == null && free < 0) {
                free = i;
            }
        }
        if (free >= 0) {
            t[free] = object;
            return true;
        }
        throw new IllegalStateException(TableMessages.decode(""));
    }

    public boolean remove(Element object) {
        Element[] t = table;
        // Shrinking rehashes into a half-size table and drops the object on the way; for example,
        // 16 slots holding 5 elements (15 < 16) become 8 slots.
        if (size * 3 < t.length && t.length > 8) {
            boolean removed = false;
            Element[] old = table;
            table = new Element[t.length / 2];
            for (int i = 0; i < old.length; i++) {
                Element e = t[i];
                if (e != null) {
                    if (e == object) {
                        removed = true;
                        size--;
                    } else {
                        insert(table, e);
                    }
                }
            }
            return removed;
        }
        if (t.length == 0) {
            return false;
        }
        int h = object.hashCode() % t.length;
        for (int i = h; i < t.length; i++) {
            Element e = t[i];
            if (e == object) {
                t[i] = null;
                size--;
                return true;
            }
        }
        for (int i = 0; i < h; i++) {
            Element e = t[i];
            if (e == object) {
                t[i] = null;
                size--;
                return true;
            }
        }
        return false;
    }

    public Element[] toArray() {
        int n = size;
        if (n < 1) {
            return EMPTY;
        }
        Element[] result = new Element[n];
        int c = 0;
        for (int i = 0; i < table.length; i++) {
            Element o = table[i];
            if (o != null) {
                result[c++] = o;
            }
        }
        // Reached when size no longer matches the number of occupied slots.
        if (c != n) {
            throw new IllegalStateException(ArrayMessages.decode(""));
        }
        return result;
    }
}
