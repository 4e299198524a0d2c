package solvazo;

import java.awt.event.MouseEvent;

import javax.swing.table.TableModel;

import unnamed.BaseTableHandler;

/**
 * Mouse Handler to display the Right-Click Popup Menu and Adjust Selection
 */
class TablePopupHandler extends BaseTableHandler {
	
	final MainWindow control;
	
	TablePopupHandler(final MainWindow control, final TableModel model) {
		super(model);
		this.control = control;
	}
	
	@Override
    protected void handleMouse(final MouseEvent event) {
        final int rowUnderMouse = control.photoTable.rowAtPoint(event.getPoint());
        // right mouse click - first check this is inside selection; if not then define selection first.
        if (!control.photoTable.getSelectionModel().isSelectedIndex(rowUnderMouse)) {
            control.photoTable.changeSelection(rowUnderMouse, rowUnderMouse, false, false);
        }
        if (event.isPopupTrigger()) {
            control.popupMenu.pack();
            control.popupMenu.show(this, event.getX(), event.getY());
        }
        event.consume();
    }
}
