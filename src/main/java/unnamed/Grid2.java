/*
 * Grid view that exposes cells by row and column, plus its dimensions.
 */
package unnamed;

public interface Grid2 extends GridLike
{
    BlockPosition getCell(int row, int col);
    
    int getRowCount();
    
    int getColumnCount();
}
