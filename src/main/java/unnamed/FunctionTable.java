package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The formula functions by their index in the file format's function table (the index a function call
 * token holds). An index that no function of this build stands for gives the #NAME? error.
 */
public final class FunctionTable {

    /**
     * The map is filled once in the static block and only read afterwards.
     */
    private static final Map<Integer, ArraySlicer> FUNCTIONS = new HashMap<Integer, ArraySlicer>();

    /**
     * Every unmapped index gives UNKNOWN_VALUE, whatever the arguments or cell, which is the
     * #NAME? error.
     */
    private static final ArraySlicer UNKNOWN = (args, row, column) -> Constants2.UNKNOWN_VALUE;

    static {
        FUNCTIONS.put(31, ExpressionOperator.DIVISION);         // MID
        FUNCTIONS.put(32, ExpressionOperator.SUBTRACTION);      // LEN
        FUNCTIONS.put(48, ExpressionOperator.POWER);            // TEXT
        FUNCTIONS.put(82, ExpressionOperator.FALSE_VALUE);      // SEARCH
        FUNCTIONS.put(112, ExpressionOperator.ADDITION);        // LOWER
        FUNCTIONS.put(113, ExpressionOperator.NEGATION);        // UPPER
        FUNCTIONS.put(115, ExpressionOperator.TRUE_CONSTANT);   // LEFT
        FUNCTIONS.put(116, ExpressionOperator.FALSE_CONSTANT);  // RIGHT
        FUNCTIONS.put(117, ExpressionOperator.NOT);             // EXACT
        FUNCTIONS.put(118, ExpressionOperator.NO_OP);           // TRIM
        FUNCTIONS.put(120, new ReplaceFunction());              // SUBSTITUTE
        FUNCTIONS.put(124, ExpressionOperator.TRUE_VALUE);      // FIND
        FUNCTIONS.put(336, ExpressionOperator.MULTIPLICATION);  // CONCATENATE
    }

    private FunctionTable() {
    }

    public static ArraySlicer getFunction(int index) {
        ArraySlicer function = FUNCTIONS.get(index);
        // This never returns null, so callers need no null check.
        return function == null ? UNKNOWN : function;
    }
}
