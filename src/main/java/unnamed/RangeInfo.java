/*
 * Mutable holder of public grid fields (row, column, their offsets, a span and a cells array). Its
 * constructor takes the column before the row.
 */
package unnamed;

public class RangeInfo
{
    public int[] cells;
    public int row;
    public int col;
    public int span;
    public int rowOffset = 0;
    public int colOffset;

    public String toString()
    {
        return TypeCode2.unmask("") + this.row + ParseException2.decode("") + this.col + TypeCode2.unmask("") + this.rowOffset + ParseException2.decode("") + this.colOffset + TypeCode2.unmask("") + this.span + ParseException2.decode("");
    }

    public RangeInfo(int column, int row)
    {
        this.col = column;
        this.row = row;
    }
}
