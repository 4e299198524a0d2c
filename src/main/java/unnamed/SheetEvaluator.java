package unnamed;

/**
 * The evaluator of one book's formulas as its {@link NamedInstanceRegistry} sees it: it hands its
 * changes to a sink and is linked to the registry, the cache that the registry's books share and its
 * place there; and it gives the value of a cell that holds no formula.
 */
public final class SheetEvaluator {

    private final CommandSink sink;
    /**
     * Starts with the empty registry and a cache of its own until link is called.
     */
    private NamedInstanceRegistry registry = NamedInstanceRegistry.EMPTY;
    private ShapeTracker cache;
    private int index;

    public SheetEvaluator(CommandSink sink) {
        this.sink = sink;
        this.cache = new ShapeTracker(sink);
    }

    public CommandSink getSink() {
        return sink;
    }

    public NamedInstanceRegistry getOwnerRegistry() {
        return registry;
    }

    public void link(NamedInstanceRegistry registry, ShapeTracker cache, int index) {
        this.registry = registry;
        this.cache = cache;
        this.index = index;
    }

    /** Leaves the registry: the evaluator has a cache of its own again. */
    public void onFreeze() {
        // The same state as a new evaluator: empty registry, fresh cache, index 0.
        link(NamedInstanceRegistry.EMPTY, new ShapeTracker(sink), 0);
    }

    /** The value of a cell of kind number (0), text (1), blank (3), boolean (4) or error (5). */
    public static Value valueFor(ComponentInfo cell) {
        // A missing cell counts as blank.
        if (cell == null) {
            return UnitValue.INSTANCE;
        }
        switch (cell.getKind()) {
            case 0:
                return new IntConstant(cell.getRatio());
            case 1:
                return new NamedToken(cell.getName());
            case 3:
                return UnitValue.INSTANCE;
            case 4:
                return Literal.valueOf(cell.isEnabled());
            case 5:
                // Codes are tried in this order; the first error whose code equals the cell's
                // count is given.
                for (Constants2 error : new Constants2[] {NullValue.NULL, NullValue.ZERO_OPERAND, NullValue.INSTANCE,
                        NullValue.REFERENCE_ERROR, Constants2.UNKNOWN_VALUE, Constants2.NUM_ERROR, NullValue.VALUE}) {
                    if (error.getCode() == cell.getCount()) {
                        return error;
                    }
                }
        }
        // Kind 2, any kind not listed, and an error code that matches none all end here.
        throw new IllegalArgumentException(String.valueOf(cell.getKind()));
    }
}
