package unnamed;

public class BooleanColumnType extends TreeNode3
{
    public BooleanColumnType(int timelapse)
    {
        super(timelapse);
    }

    @Override
    public Class getType(Context3 timelapses) throws StoreException
    {
        return Boolean.class;
    }

    /**
     * Compares the values of the two children for the comparison nodes: the marker when one has
     * none, false when one is null, else whether their order is one the node accepts.
     */
    public Object compare(Context3 context, boolean less, boolean equal, boolean greater) throws StoreException
    {
        Object a = children[0].getValue(context);
        if (a == Lock.NO_VALUE) return a;
        Object b = children[1].getValue(context);
        if (b == Lock.NO_VALUE) return b;
        if (a == b) return equal;
        if (a == null || b == null) return Boolean.FALSE;
        int order;
        if (a instanceof Number || b instanceof Number || a instanceof Character || b instanceof Character) {
            order = NumberOperations.compare(a, b);
        } else if (a instanceof String || b instanceof String) {
            order = a.toString().compareTo(b.toString());
        } else if (a instanceof Comparable) {
            order = ((Comparable) a).compareTo(b);
        } else if (b instanceof Comparable) {
            order = -((Comparable) b).compareTo(a);
        } else {
            throw new StoreException(a.getClass().getName());
        }
        return order < 0 ? less : order == 0 ? equal : greater;
    }
}
