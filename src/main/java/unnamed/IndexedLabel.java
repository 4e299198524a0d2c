package unnamed;

/**
 * A label associated with an {@code int} order.
 */
public class IndexedLabel extends CodeTable {

    /**
     * A zero-ordered label.
     */
    public static final IndexedLabel ZERO = new IndexedLabel(0, Strings2.decode(""));

    /**
     * A one-ordered label.
     */
    public static final IndexedLabel ONE = new IndexedLabel(1, LabelText.decode(""));

    private IndexedLabel(int order, String label) {
        super(order, label);
    }

    /**
     * Gets an IndexedLabel to describe {@code order}.
     *
     * @param order the order number
     * @return an IndexedLabel
     */
    public static IndexedLabel of(int order) {
        if (order == 0) {
            return ZERO;
        }
        if (order == 1) {
            return ONE;
        }

        return new IndexedLabel(order, LabelText.decode(""));
    }
}
