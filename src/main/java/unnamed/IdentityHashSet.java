package unnamed;

public final class IdentityHashSet
{
    private static final StoredElement[] EMPTY = new StoredElement[0];
    private StoredElement[] table = EMPTY;
    private int size;

    public void add(Element element) {
        if (size * 3 >= table.length * 2) {
            StoredElement[] old = table;
            table = new StoredElement[4 + table.length * 3 / 2];
            for (int i = 0; i < old.length; i++) {
                StoredElement object = old[i];
                if (object != null) {
                    insert(table, object);
                }
            }
        }
        if (insert(table, element)) {
            size++;
        }
    }

    private static boolean insert(Element[] t, Element object) {
        int h = object.hashCode() % t.length;
        for (int i = h; i < t.length; i++) {
            Element e = t[i];
            if (e == object) {
                return false;
            }
            if (e == null) {
                t[i] = object;
                return true;
            }
        }
        for (int i = 0; i < h; i++) {
            Element e = t[i];
            if (e == object) {
                return false;
            }
            if (e == null) {
                t[i] = object;
                return true;
            }
        }
        throw new IllegalStateException(TableMessages.decode(""));
    }

    public boolean remove(Element object) {
        StoredElement[] t = table;
        if (size * 3 < t.length && t.length > 8) {
            boolean removed = false;
            StoredElement[] old = table;
            table = new StoredElement[t.length / 2];
            for (int i = 0; i < old.length; i++) {
                StoredElement e = t[i];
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
            StoredElement e = t[i];
            if (e == object) {
                t[i] = null;
                size--;
                return true;
            }
        }
        for (int i = 0; i < h; i++) {
            StoredElement e = t[i];
            if (e == object) {
                t[i] = null;
                size--;
                return true;
            }
        }
        return false;
    }

    public StoredElement[] toArray() {
        int n = size;
        if (n < 1) {
            return EMPTY;
        }
        StoredElement[] result = new StoredElement[n];
        int c = 0;
        for (int i = 0; i < table.length; i++) {
            StoredElement o = table[i];
            if (o != null) {
                result[c++] = o;
            }
        }
        if (c != n) {
            throw new IllegalStateException(ArrayMessages.decode(""));
        }
        return result;
    }
}
