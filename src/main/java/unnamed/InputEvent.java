package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * A cached value of a cell that formulas read: it knows the formula entries that used it, so that a
 * change clears their results too.
 */
public abstract class InputEvent implements ResultSource {

    public static final InputEvent[] EMPTY_ARRAY = {};

    private final Set<ScopeKey> consumers = new HashSet<>();
    private Value value;

    /** Sets the value; true where it differs from the one before. */
    public final boolean updateValue(Value value) {
        // The first value always counts as a change. After that, sameValue decides.
        boolean changed = this.value == null || !ShapeTracker.sameValue(this.value, value);
        this.value = value;
        return changed;
    }

    public final Value getValue() {
        return value;
    }

    protected final void clearValue() {
        value = null;
    }

    public final void addConsumer(ScopeKey formula) {
        consumers.add(formula);
    }

    public final void removeConsumer(ScopeKey formula) {
        consumers.remove(formula);
    }

    /** Tells the sink of this change and clears the results of the formulas that used this value. */
    public final void publish(CommandSink sink) {
        // A null sink skips the notices, but the formulas' results are still cleared.
        if (sink != null) {
            sink.submit(this);
        }
        clearConsumers(sink, 1);
    }

    private void clearConsumers(CommandSink sink, int depth) {
        // The loop runs over a copy, not the live set.
        ScopeKey[] formulas = consumers.toArray(new ScopeKey[0]);
        if (sink != null && formulas.length > 0) {
            sink.submit(formulas);
        }
        for (ScopeKey formula : formulas) {
            if (sink != null) {
                sink.submit(formula, depth);
            }
            formula.reset();
            ((InputEvent) formula).clearConsumers(sink, depth + 1);
        }
    }
}
