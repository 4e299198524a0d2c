/*
 * Shows a tooltip for each column on a table header as the mouse moves over it. Callers register
 * text per TableColumn with setColumnTooltip. mouseMoved finds the column under the pointer and
 * changes the header's tooltip only when that column differs from the one remembered in
 * lastColumn. This avoids resetting the tooltip on every mouse move within the same column.
 */
package solvazo;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import unnamed.FilteredColumnModel;

class ColumnTooltipHandler extends MouseMotionAdapter 
{
	Map tooltips;
	TableColumn lastColumn;
	
	ColumnTooltipHandler(MainWindow app)
	{
		super();
		
		tooltips = new HashMap();
	}
	
    /**
     * Passing a null tooltip removes the column's entry, so the header later shows no tooltip for
     * that column.
     */
    public void setColumnTooltip(TableColumn column, String tooltip) 
    {
        if (tooltip == null) 
        {
            tooltips.remove(column);
        } 
        else 
        {
            tooltips.put(column, tooltip);
        }
    }
    
    public void mouseMoved(MouseEvent event) 
    {
    	TableColumn column = null;
        JTableHeader header = (JTableHeader) event.getSource();
        JTable table = header.getTable();
        // The header's table must use a FilteredColumnModel, or this cast throws.
        FilteredColumnModel columns = (FilteredColumnModel) table.getColumnModel();
        // A negative index means the pointer is past the last column. column then stays null, the
        // map lookup returns null, and the header's tooltip text is cleared.
        int index = columns.getColumnIndexAtX(event.getX());
        if (index >= 0) {
            column = columns.getColumn(index);
        }
        if (column != lastColumn) {
            header.setToolTipText((String) tooltips.get(column));
            lastColumn = column;
        }
    }
    
}
