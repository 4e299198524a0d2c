/*
 * Reacts to row selection in the main table. Work is deferred with runLater and pending edits are
 * committed first. Once the selection settles, the row spinner follows the lead row and the
 * affected rows repaint. When syncing is enabled and nothing is busy, a missing thumbnail is
 * loaded for the lead. A single selection in mode 0 goes to onSingleSelection; otherwise the sync
 * button is disabled.
 */
package solvazo;

import javax.swing.DefaultListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.Labels;

class SelectionListener implements ListSelectionListener {

	final MainWindow owner;

	@Override
	public void valueChanged(ListSelectionEvent event) {
		MainWindow.runLater(() -> {
			if (owner.hasPendingChanges()) {
				owner.commitPending();
			}

			int lead = ((DefaultListSelectionModel) event.getSource()).getLeadSelectionIndex();
			// The commit runs for every event, but the rest waits until the user stops adjusting.
			if (!event.getValueIsAdjusting()) {
				if (owner.rowSpinner.getValue() != lead) {
					owner.rowSpinner.setValue(lead);
				}

				int j;
				// The range is inclusive: first 2 and last 5 fire column 1 for rows 2, 3, 4 and 5.
				for (j = event.getFirstIndex(); j <= event.getLastIndex(); ++j) {
					final int rowIdx = j;
					owner.getTableModel().fireTableCellUpdated(rowIdx, 1);
				}

				if (lead >= 0 && lead < owner.getTableModel().getRowCount()) {
					owner.getTableModel().fireTableRowsUpdated(lead, lead);
				}

				if (owner.isSyncEnabled() && !owner.isBusy() && !owner.getPhotos().isEmpty() && lead >= 0 && lead < owner.getPhotos().size() && !owner.getPhotos().get(lead).hasThumb()) {
					try {
						owner.getPhotos().get(lead).loadAndCache(owner.getPhotos(), lead, true);
					} catch (InterruptedException ignored) {
					} catch (Exception ex) {
						Log.logError(Labels.text(""), ex);
					}

					owner.getTableModel().fireTableCellUpdated(lead, 3);
				}

				if (owner.selectionMode == 0 && owner.getTable().getSelectedRowCount() == 1) {
					owner.onSingleSelection(lead);
				} else {
					if (owner.getSyncButton().isEnabled()) {
						owner.getSyncButton().setEnabled(false);
					}

				}
			}
		});
	}

	SelectionListener(MainWindow owner) {
		this.owner = owner;
	}
}
