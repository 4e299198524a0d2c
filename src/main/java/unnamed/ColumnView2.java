/*
 * Exposes a fixed row of an Array as an Operand whose size is the array's column count. Each
 * element is read from the source on demand.
 */
package unnamed;

/**
 * Read-only access to one row of an {@link Array}
 */
public final class ColumnView2 implements Operand
{
    public ColumnView2( Array source, int i )
    {
        this.index = i;
        final int maxIndex = source.getRowCount() - 1;
        // The row index must lie in 0 to rowCount - 1, otherwise IllegalArgumentException is
        // thrown.
        if ( i >= 0 && i <= maxIndex )
        {
            this.source = source;
            length = source.getColumnCount();
        }
        else
        {
            throw new IllegalArgumentException( com.drew.metadata.gif.NUL.H("") + i + IndexStrings.decode("") + maxIndex + com.drew.metadata.gif.NUL.H("") );
        }
    }

    public Value get( int row )
    {
        // Positions at or past length throw ArrayIndexOutOfBoundsException. Other positions go to
        // source.getValue with the fixed row index first.
        if ( row >= length )
            throw new ArrayIndexOutOfBoundsException( IndexStrings.decode("") + row + com.drew.metadata.gif.NUL.H("") + ( length - 1 ) + IndexStrings.decode("") );

        return source.getValue( index, row );
    }

    @Override
    public int size()
    {
        return length;
    }

    private final int length;
    private final int index;
    private final Array source;
}
