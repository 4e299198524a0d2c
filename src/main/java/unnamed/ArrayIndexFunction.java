/*
 * Searches an array for an evaluated lookup value, then returns the item at the match position
 * from a range picked by a zero-based index argument. combine fills the boolean search flag with
 * TRUE before delegating to evaluate.
 */
package unnamed;

public final class ArrayIndexFunction extends ArityDispatcher {
    private static final Value DEFAULT_ARGUMENT = Literal.TRUE;

    public Value combine(int a, int a1, Value a2, Value a3, Value a4) {

        return evaluate(a, a1, a2, a3, a4, DEFAULT_ARGUMENT);
    }

    public Value evaluate(int a, int a1, Value a2, Value a3, Value a4, Value a5) {

        // Any OperationException from the steps below becomes the function's result value, so the
        // first step that fails decides which error is returned.
        try {

            Value a6 = ArgumentEvaluator.evaluate(a2, a, a1);

            Array a7 = ValueEvaluator.asArray(a3);

            boolean a8 = ValueEvaluator.asBoolean(a5, a, a1);

            int a9 = ValueEvaluator.search(a6, ValueEvaluator.reverseRange(a7, 0), a8);

            int a10 = ValueEvaluator.toZeroBasedIndex(a4, a, a1);

            Operand a11 = getElementAt(a7, a10);

            return a11.fetch(a9);
        } catch (OperationException e) {
            return e.getResult();
        }
    }

    private Operand getElementAt(Array a, int a1) throws OperationException {
        if (a1 >= a.length()) {

            throw OperationException.outOfBounds();
        }
        return ValueEvaluator.reverseRange(a, a1);
    }
}
