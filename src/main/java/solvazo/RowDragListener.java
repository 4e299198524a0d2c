/*
 * While a drag has Control or Shift held, selects the table rows from an anchor row to the row
 * rowSpinner currently reports.
 */
package solvazo;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Used to capture control/shift click & drag events
 */
class RowDragListener implements MouseMotionListener {
	final MainWindow owner;
	int anchorRow;

	RowDragListener(MainWindow owner) {
		this.owner = owner;

		anchorRow = -1;
	}

	public void mouseDragged(MouseEvent e) {
		int originalRow = owner.rowSpinner.getValue();

		if (e.isControlDown() || e.isShiftDown()) {
			// The first modified drag event only records the anchor, and later ones extend the
			// selection from it. A plain drag clears the anchor, scrolls to the current row and
			// sets mode 1.
			if (anchorRow == -1) {
				anchorRow = owner.rowSpinner.getValue();
			} else {
				owner.table.getSelectionModel().setSelectionInterval(anchorRow,
						owner.rowSpinner.getValue());
			}
		} else {
			anchorRow = -1;
			owner.table.scrollRectToVisible(owner.table.getCellRect(originalRow, 0, true));
			owner.getPhotoTable().setMode(1);
		}
	}

	public void mouseMoved(MouseEvent e) {

	}
}
