/*
 * Static helpers that turn evaluated Values into booleans, 0-based indices from 1-based positions,
 * and arrays, and that search an Operand for a key. search builds a Handler2 test for the key with
 * createCursor. It then either scans linearly with indexOfFirst or runs findMatch, a bisection
 * over a SearchBounds. findMatch uses scanForward to step past entries the test skips and
 * scanBackward to extend a match to the last of a consecutive run. A negative result from either
 * path becomes an OperationException carrying NullValue.VALUE.
 */
package unnamed;

public final class ValueEvaluator
{
    /**
     * Walks upward from index past entries that the test skips, and returns the first later entry
     * that matches. Otherwise it narrows range and returns -1, so findMatch picks a new midpoint.
     * Reaching the upper limit sets the bound at the starting index with the flag true.
     */
    private static int scanForward(
        Handler2 test,
        Operand sequence,
        SearchBounds range,
        int index)
    {
        int result;
        int limit;
        HandleResult tr;

        result = index;
        limit = range.getUpper();

        while (true)
        {
            result++;

            if (result == limit)
            {
                range.setBound(index, true);
                result = -1;
                break;
            }

            tr = test.process(sequence.getAt(result));

            // On the last slot before the limit, a result with the limit flag set narrows at the
            // starting index rather than at this slot.
            if (tr.limitReached() && result == (limit - 1))
            {
                range.setBound(index, true);
                result = -1;
                break;
            }
            else if (tr.shouldSkip())
            {
                continue;
            }
            else if (tr.matched())
                break;

            // An entry that is neither skipped nor matched narrows the range at its own position,
            // and the test's limit flag is passed on to setBound.
            range.setBound(result, tr.limitReached());
            result = -1;
            break;
        }

        return result;
    }

    /**
     * Evaluates the argument at index and level first, then converts it. The unit value gives
     * false, and a Literal gives its own value. NamedToken text goes through BooleanParser, and
     * empty or unparsable text is invalid. A ConstantValue is compared with 0 as a double, so -0.0
     * gives false and NaN gives true. Any other value type raises a RuntimeException rather than
     * an OperationException.
     */
    public static boolean asBoolean(Value value, int index, int level)
        throws OperationException
    {
        boolean result;

        value = ArgumentEvaluator.evaluateAt(value, index, level);

        if (value instanceof UnitValue)
            result = false;
        else if (value instanceof Literal)
            result = ((Literal)value).getValue();
        else if (value instanceof NamedToken)
        {
            String s;
            Boolean a;

            s = ((NamedToken)value).getName2();

            if (s.length() < 1)
                throw OperationException.invalid();

            a = BooleanParser.parse(s);

            if (a != null)
                result = a;
            else
                throw OperationException.invalid();
        }
        else if (value instanceof ConstantValue)
            result = 0d != ((ConstantValue)value).asDouble();
        else
        {
            throw new RuntimeException(
                MessageStrings1.text("")
                + value.getClass().getName()
                + MessageStrings2.text("")
                );
        }

        return result;
    }

    /**
     * Steps upward from min+1 and returns the index before the first entry that does not match, or
     * max-1 when all entries up to max match. For example, min 3, max 8 and a mismatch at 6 return
     * 5.
     */
    private static int scanBackward(
        Handler2 test,
        Operand sequence,
        int min,
        int max)
    {
        for (int i = min + 1; i < max; i++)
            if (!test.process(sequence.getAt(i)).matched())
                return i - 1;

        return max - 1;
    }

    /**
     * Converts a 1-based position argument to a 0-based index, so 1 gives 0 and 0 is invalid.
     */
    public static int toZeroBasedIndex(Value value, int index, int level)
        throws OperationException
    {
        if (value == null)
        {
            throw new IllegalArgumentException(
                MessageStrings2.text(""));
        }

        try
        {
            // Any evaluation failure is reported as not-a-number; level is narrowed to short for
            // this call.
            value = ArgumentEvaluator.evaluateAt(value, index, (short)level);
        }
        catch (OperationException ex)
        {
            throw OperationException.notNumber();
        }

        if (value instanceof NamedToken)
        {
            String s;
            Double d;

            s = ((NamedToken)value).getName2();
            // A text token must parse as a number, but only the check is kept; asInt below
            // converts the token itself.
            d = ArgumentEvaluator.parseNumber(s);

            if (d == null)
                throw OperationException.notNumber();
        }

        index = ArgumentEvaluator.asInt(value);

        if (index < 1)
            throw OperationException.invalid();

        return index - 1;
    }

    /**
     * An Array is returned as it is, and a Marker is converted through getRange with all four
     * arguments 0; any other value is invalid.
     */
    public static Array asArray(Value v) throws OperationException
    {
        Array result;

        if (v instanceof Array)
        {
            result = (Array)v;
        }
        else if (v instanceof Marker)
        {
            Marker m;

            m = (Marker)v;
            result = m.getRange(0, 0, 0, 0);
        }
        else
        {
            throw OperationException.invalid();
        }

        return result;
    }

    /**
     * Picks the match test from the key's type: the unit value searches as the default
     * IntConstant, a NamedToken gets an IgnoreCaseStringTest, and IntConstant and Literal keys get
     * their own tests. Unsupported types throw IllegalArgumentException, which search passes
     * through unchanged.
     */
    public static Handler2 createCursor(Value v)
    {
        Handler2 result;

        if (v == UnitValue.INSTANCE)
            result = new DoubleValue(IntConstant.DEFAULT);
        else if (v instanceof NamedToken)
            result = new IgnoreCaseStringTest((NamedToken)v);
        else if (v instanceof IntConstant)
            result = new DoubleValue((IntConstant)v);
        else if (v instanceof Literal)
            result = new LiteralTest((Literal)v);
        else
        {
            throw new IllegalArgumentException(
                MessageStrings1.text("")
                + v.getClass().getName()
                + MessageStrings2.text("")
                );
        }

        return result;
    }

    /**
     * Forward arrays get a ColumnView and reverse ones a ColumnView2, both starting at 0; an array
     * that is neither gives null, which callers must check.
     */
    public static Operand defaultRange(Array array)
    {
        Operand result;

        if (array.isForward())
            result = ValueEvaluator.forwardRange(array, 0);
        else if (array.isReverse())
            result = ValueEvaluator.reverseRange(array, 0);
        else
            result = null;

        return result;
    }

    /**
     * Bisects the operand, testing the midpoint of the remaining bounds in each round. A skipped
     * midpoint is replaced by the next matching entry through scanForward. A match is extended to
     * the last entry of its run, and any other result narrows the bounds.
     */
    private static int findMatch(Operand o, Handler2 test)
    {
        SearchBounds range;
        int candidate;
        Value value;
        int index;
        HandleResult hr;

        index = -1;
        range = new SearchBounds(o.size());

        while (true)
        {
            candidate = range.midpoint();

            // A negative midpoint ends the search, and the lower bound is returned as the result
            // even though no entry matched.
            if (candidate < 0)
            {
                index = range.getLower();
                break;
            }

            value = o.getAt(candidate);
            hr = test.process(value);

            if (hr.shouldSkip())
            {
                candidate = scanForward(test, o, range, candidate);

                // scanForward has already narrowed the bounds, so a new round starts from the new
                // midpoint.
                if (candidate < 0)
                    continue;

                value = o.getAt(candidate);
                hr = test.process(value);
            }

            if (hr.matched())
            {
                // The run of matches is extended no further than the current upper bound.
                index = scanBackward(
                    test, 
                    o,
                    candidate,
                    range.getUpper());

                break;
            }

            range.setBound(candidate, hr.limitReached());
        }

        return index;
    }

    /**
     * inOrder selects the bisection, which relies on the operand being ordered for the test;
     * otherwise the first match by linear scan is used.
     */
    public static int search(Value key, Operand o, boolean inOrder)
        throws OperationException
    {
        Handler2 test;
        int result;

        test = createCursor(key);

        if (inOrder)
            result = findMatch(o, test);
        else
            result = indexOfFirst(test, o);

        // Only a negative index is an error; the lower bound that findMatch returns without a
        // match passes through as a result.
        if (result < 0)
            throw new OperationException(NullValue.VALUE);

        return result;
    }

    public static Operand reverseRange(Array array, int start)
    {
        return new ColumnView2(array, start);
    }

    public static Operand forwardRange(Array array, int start)
    {
        return new ColumnView(array, start);
    }

    /**
     * Returns the first matching index, or -1 when nothing matches or the operand is empty; the
     * loop stops as soon as a match is found.
     */
    private static int indexOfFirst(Handler2 t, Operand o)
    {
        int result;
        int length;

        result = -1;
        length = o.size();

        for (int i = 0; i < length && result < 0; i++)
            if (t.process(o.getAt(i)).matched())
                result = i;

        return result;
    }
}
