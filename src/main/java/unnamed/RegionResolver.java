/*
 * Index lookup into a range. evaluate picks a handler by argument count, and each handler turns
 * its first argument into an Array, evaluates the index arguments at the given cell, and lets
 * subView cut out one row, one column or a single cell. Errors raised while indexing come back as
 * error values, and argument counts other than two to four give VALUE_ERROR.
 */
package unnamed;

public final class RegionResolver
    implements ResultFunction, ThreeWayOperator, MultiArgFunction
{

    public RegionResolver()
    {
    }

    private static int toIndex(Value idxOp, int srcX, int srcY)
        throws OperationException
    {
        Value index = ArgumentEvaluator.evaluate(idxOp, srcX, srcY);
        // An empty or unit result counts as 0, meaning the whole dimension is kept; a negative
        // index gives VALUE_ERROR.
        if(index == EmptyValue.INSTANCE)
            return 0;
        if(index == UnitValue.INSTANCE)
            return 0;
        int i = ArgumentEvaluator.toInt(index);
        if(i < 0)
            throw new OperationException(Constants2.VALUE_ERROR);
        else
            return i;
    }

    public Value evaluate(Value parms[], int srcX, int srcY)
    {
        switch(parms.length)
        {
        default:
            return Constants2.VALUE_ERROR;

        case 2: // '\002'
            return combine2(srcX, srcY, parms[0], parms[1]);

        case 3: // '\003'
            return combine(srcX, srcY, parms[0], parms[1], parms[2]);

        case 4: // '\004'
            return combine(srcX, srcY, parms[0], parms[1], parms[2], parms[3]);
        }
    }

    public Value combine(int srcX, int srcY, Value arg, Value idxBase, Value idxOffset)
    {
        int size = 0;
        Array array = asView(arg);
        try
        {
            // The column index is evaluated before the row index, so its error wins when both
            // fail; asView runs outside the try, so its RuntimeException escapes.
            size = toIndex(idxOffset, srcX, srcY);
            int base = toIndex(idxBase, srcX, srcY);
            return subView(array, base, size);
        }
        catch(OperationException ex)
        {
            return ex.getErrorValue();
        }
    }

private static Value subView(Array array, int base, int k)
    throws OperationException
{
    assert base >= 0 : base;
    assert k >= 0 : k;
    Array region = array;
    // Indexes are 1-based and 0 keeps the dimension: on a 3x4 array, base 2 and k 3 give
    // row(1).column(2), while base 4 gives REFERENCE_ERROR.
    if (base != 0) {
        if (base > array.getRowCount()) {
            throw new OperationException(Constants2.REFERENCE_ERROR);
        }
        region = region.row(base - 1);
    }
    if (k != 0) {
        if (k > array.getColumnCount()) {
            throw new OperationException(Constants2.REFERENCE_ERROR);
        }
        region = region.column(k - 1);
    }
    return region;
}

    public Value combine(int srcX, int srcY, Value idxRow, Value idxCol, Value arg1, Value arg2)
    {
        throw new RuntimeException(FileNameSequence.decode(""));
    }


    public Value combine2(int srcX, int srcY, Value arg, Value idxOffset)
    {
        int size = 0;
        Array array = asView(arg);
        try
        {
            int base = 0;
            size = toIndex(idxOffset, srcX, srcY);
            // Single column is tested first, so a one-cell array treats the index as a row; for
            // example, index 2 on a five-row column gives row(1).
            if(array.isSingleColumn())
            {
                base = size;
                size = 0;
            } else
            if(array.isSingleRow())
            {
                base = 0;
            } else
            {
                return Constants2.REFERENCE_ERROR;
            }
            return subView(array, base, size);
        }
        catch(OperationException ex)
        {
            return ex.getErrorValue();
        }
    }

    private static Array asView(Value arg)
    {
        Value operand = arg;
        // Marker references are turned into an Array through toArray(0, 0, 0, 0).
        if(operand instanceof Marker)
        {
            Marker ref = (Marker)operand;
            return ref.toArray(0, 0, 0, 0);
        }
        if(operand instanceof Array)
        {
            return (Array)operand;
        } else
        {
            throw new RuntimeException((new StringBuilder()).append(RegionText.decode("")).append(operand.getClass().getName()).append(FileNameSequence.decode("")).toString());
        }
    }

}
