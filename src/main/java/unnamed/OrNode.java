/*
 * Evaluates an OR: a true first child returns at once without evaluating the second, and an
 * UNKNOWN from whichever child is evaluated is returned as UNKNOWN.
 */
package unnamed;

public final class OrNode extends BooleanColumnType {
    @Override
    public Object getValue(Context3 c) throws StoreException {
        Object v = this.children[0].getValue(c);
        if (v == Lock.UNKNOWN) return Lock.UNKNOWN;
        Boolean b = this.toBoolean(v);
        if (b) {
            return b;
        }
        v = this.children[1].getValue(c);
        if (v == Lock.UNKNOWN) return Lock.UNKNOWN;
        b = this.toBoolean(v);

        return b;
    }

    public OrNode(int a) {
        super(a);
    }
}
