/*
 * Logical-not node: evaluates its first child, passes Lock.UNDEFINED through unchanged, and
 * otherwise returns the boxed negation of toBoolean of that value; getType always reports Boolean.
 */
package unnamed;

public final class UnaryOpNode extends TreeNode3 {
    public UnaryOpNode(int n) {
        super(n);
    }

    public Class getType(Context3 context3) throws StoreException {
        return Boolean.class;
    }

    public Object getValue(Context3 context3) throws StoreException {
        final Object value = this.children[0].getValue(context3);
        if (value == Lock.UNDEFINED) {
            return Lock.UNDEFINED;
        }
        final boolean b = !this.toBoolean(value);
        return b;
    }
}
