/*
 * Keeps the table selection in step with rowSpinner. A click always selects just that row, while a
 * release does so only when at most one row is selected; the release also sets photo table mode 1.
 */
package solvazo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseAdapter extends MouseAdapter {
	final MainWindow owner;
	TableMouseAdapter(MainWindow mainWindow) {
		this.owner = mainWindow;
	}
	public void mouseReleased(MouseEvent e) {
		int originalRow = owner.rowSpinner.getValue();
		if (owner.table.getSelectedRowCount() <= 1) {
			owner.table.getSelectionModel().setSelectionInterval(originalRow, originalRow);
		}
		owner.getPhotoTable().setMode(1);
	}

	public void mouseClicked(MouseEvent e) {
		int originalRow = owner.rowSpinner.getValue();
		if(e.getClickCount()==2) {
		}
		owner.table.getSelectionModel().setSelectionInterval(originalRow, originalRow);
	}
}
