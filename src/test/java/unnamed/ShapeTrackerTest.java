/*
 * Checks that ShapeTracker clears a formula's stored result when a cell the formula read changes.
 * It also checks that NamedInstanceRegistry binds evaluators to names and stops answering once a
 * newer registry replaces it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ShapeTrackerTest {

    /** A cell of sheet 0 of book 0: kind 0 a number, 2 a formula, 3 blank. */
    private static ComponentInfo cell(int kind, int row, int column, double number) {
        // A row:column string is the cell's value, and the accessors hand back its row, column,
        // kind and number.
        Object identity = row + ":" + column;
        return new ComponentInfo() {
            public String getName() { return null; }
            public Lookup getLookup() { return null; }
            public int getCount() { return 0; }
            public int getIndex() { return row; }
            public int getOffset() { return column; }
            public int getKind() { return kind; }
            public double getRatio() { return number; }
            public boolean isEnabled() { return false; }
            public Object getValue() { return identity; }
        };
    }

    // a formula reads the number in (1,1) and the blank (2,2); a change of either clears its result
    private static ScopeKey evaluate(ShapeTracker cache, ScopeStack stack, double read) {
        ScopeKey formula = cache.getShapeState(cell(2, 0, 0, 0));
        assertTrue(stack.pushScope(formula));
        // A scope that is already on the stack cannot be pushed again.
        assertFalse(stack.pushScope(formula));
        stack.dispatchRequest(0, 0, 1, 1, new IntConstant(read));
        stack.dispatchRequest(0, 0, 2, 2, UnitValue.INSTANCE);
        // 10 becomes the formula's result, which getValue then returns.
        stack.dispatchState(new IntConstant(10));
        stack.popScope(formula);
        return formula;
    }

    @Test
    void formulaResultsAreClearedWhenWhatTheyReadChanges() {
        ShapeTracker cache = new ShapeTracker(null);
        ScopeStack stack = new ScopeStack(cache);
        ScopeKey formula = evaluate(cache, stack, 5);
        assertEquals(10.0, ((IntConstant) formula.getValue()).getNumber());
        // Adding the same value for a cell twice gives back the same entry, while a different
        // value conflicts.
        assertSame(cache.addStroke(0, 0, 1, 1, new IntConstant(5)), cache.addStroke(0, 0, 1, 1, new IntConstant(5)));
        assertThrows(IllegalStateException.class, () -> cache.addStroke(0, 0, 1, 1, new IntConstant(6)));

        // Changing cell (1,1), which the formula read, clears the formula's result.
        cache.updateShape(0, 0, cell(0, 1, 1, 6));
        assertNull(formula.getValue());

        // The formula is evaluated again reading the new 6, and then turning the blank (2,2) into
        // a number clears its result too.
        formula = evaluate(cache, new ScopeStack(cache), 6);
        cache.updateShape(0, 0, cell(0, 2, 2, 1));
        assertNull(formula.getValue());
        // Popping a scope from an empty stack is refused.
        assertThrows(IllegalStateException.class, () -> new ScopeStack(cache).popScope(null));
    }

    @Test
    void registryNamesBooksAndIsFrozenByTheNextOne() throws ProcessingException2 {
        SheetEvaluator a = new SheetEvaluator(null);
        SheetEvaluator b = new SheetEvaluator(null);
        NamedInstanceRegistry.create(new String[] {"a", "b"}, new SheetEvaluator[] {a, b});
        NamedInstanceRegistry registry = a.getOwnerRegistry();
        assertSame(registry, b.getOwnerRegistry());
        assertSame(b, registry.lookup("b"));
        assertThrows(ProcessingException2.class, () -> registry.lookup("c"));
        // Duplicate names are refused.
        assertThrows(IllegalArgumentException.class,
                () -> NamedInstanceRegistry.create(new String[] {"a", "a"}, new SheetEvaluator[] {a, b}));
        NamedInstanceRegistry.create(new String[] {"x"}, new SheetEvaluator[] {a});
        // The newer registry does not name b, so b is left on EMPTY, and the old registry refuses
        // a lookup even for a.
        assertSame(NamedInstanceRegistry.EMPTY, b.getOwnerRegistry());
        assertThrows(IllegalStateException.class, () -> registry.lookup("a"));
    }
}
