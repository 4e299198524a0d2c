/*
 * Immutable row and column position whose equality and hash code both depend on the two values, so
 * it can key hash maps.
 */
package unnamed;

public class Coordinate
{
    private final int row, column;

    @Override
    public boolean equals( Object other )
    {
        if( other == null || !( other instanceof Coordinate ))
        {
            return false;
        }
        Coordinate coordinate = (Coordinate) other;
        return this.row == coordinate.row && this.column == coordinate.column;
    }

    @Override
    public int hashCode()
    {
        // Row 1, column 2 gives (1 << 16) ^ 2 = 65538.
        return row << 16 ^ column;
    }

    public Coordinate( int row, int column )
    {
        this.row = row;
        this.column = column;
    }

    public int getX()
    {
        // X maps to the row, and Y maps to the column.
        return row;
    }

    public int getY()
    {
        return column;
    }

    /** The cell as A1 text. */
    public String describe()
    {
        return new Pair( row, column ).toA1();
    }
}
