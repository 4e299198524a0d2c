package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Additional popup handling.
 * 
 * Mouse events selected by {@link PopupFilter} are not passed on
 * to JTable: popup triggers go to {@link #handlePopup(MouseEvent)},
 * the rest are consumed.
 */
public abstract class PopupTable extends JTable{
	
	public PopupTable(TableModel dm)
    {
        super(dm);
    }

	/**
	 * Subclasses override this method to handles
	 * popup menus.
	 * 
	 * @param e the click event.
	 */
	 public abstract void handlePopup(MouseEvent e);
	
	 @Override
	public void processMouseEvent(MouseEvent e)
    {
	 	if (PopupFilter.shouldIntercept(e)) {
	 		if (e.isPopupTrigger()) {
	 			handlePopup(e);
	 		} else {
	 			e.consume();
	 		}
	 	} else {
	 		super.processMouseEvent(e);
	 	}
    }
}
