/*
 * Checkbox listener that switches the main window's mode on or off and keeps the fallback panel's
 * toggle in step. Turning it on first checks that the required install is present and that the
 * photo list permits it. It then either hands the work to a reload task or applies the new state
 * at once through refreshState. Turning it off disables controls and applies the off state
 * directly. refreshState updates labels on the event thread, may load the selected row's
 * thumbnail, and records the final state on the window.
 */
package solvazo;

import com.twelvemonkeys.util.FilterIterator;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import unnamed.BackgroundTask;
import unnamed.BinaryRecord;
import unnamed.TaskManager;

class ModeToggleListener implements ItemListener {
    final MainWindow owner;

    ModeToggleListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        boolean newState = owner.modeCheckBox.isSelected();
        // An event that matches the state the window already reports does nothing.
        if (newState == owner.isModeActive()) return;

        if (newState) {
            if (!SolvaZoMain.checkInstalled()) {
                // The platform part of the error message depends on whether the system is Windows.
                String platformText = SolvaZoMain.isWindows() ? FilterIterator.H("") : BinaryRecord.decodeString("");
                owner.showError(Messages.translate(FilterIterator.H("")), Messages.translate(BinaryRecord.decodeString("")) + "" + platformText + "" + Messages.translate(FilterIterator.H("")));
                // On refusal the controls are disabled and the fallback toggle is unticked, which
                // leaves the mode off.
                owner.setControlsEnabled(false);
                owner.fallbackPanel.getToggle().setSelected(false);
                return;
            }

            // Refused when the list is non-empty and either all photos are of one type or the list
            // is locked; an empty list always passes this check.
            if (owner.getPhotoList().size() > 0 && (owner.getPhotoList().allSameType() || owner.getPhotoList().isLocked())) {
                owner.showError(Messages.translate(BinaryRecord.decodeString("")), Messages.translate(FilterIterator.H("")));
                Log.warn(BinaryRecord.decodeString(""));
                owner.setControlsEnabled(false);
                owner.fallbackPanel.getToggle().setSelected(false);
                return;
            }

            // setWorking(true) here pairs with the setWorking(false) at the end of refreshState.
            owner.setWorking(true);
            owner.prepareMode();

            int checkResult = owner.getPhotoList().hasAnyMarked() ? 1 : 0;

            if (checkResult == 1) {
                // When any photo is marked, the work goes to a background task that receives this
                // listener and the new state.
                BackgroundTask worker = new ReloadTask2(this, FilterIterator.H(""), Messages.translate(BinaryRecord.decodeString("")), false, newState);
                TaskManager.getInstance().submit(worker);
            } else if (checkResult == -1) {
                owner.modeCheckBox.setSelected(false);
                owner.fallbackPanel.getToggle().setSelected(false);
                this.refreshState(false);
            } else {
                owner.modeCheckBox.setSelected(true);
                owner.fallbackPanel.getToggle().setSelected(true);
                this.refreshState(newState);
            }
        } else {
            owner.setControlsEnabled(false);

            // Preview stays enabled when the window is busy or every photo has a key.
            if (!owner.isBusy() && !owner.getPhotoList().allHaveKey()) {
                owner.setPreviewEnabled(false);
            }

            refreshState(newState);
            owner.fallbackPanel.getToggle().setSelected(false);
        }

        // Reached on every path that does not return early.
        owner.getSidePanel().refreshLayout();
    }

    final void refreshState(boolean state) {
        int currentRowIndex = owner.getSelectedRow();

        // Label changes are queued with invokeLater, so this method can also be called from a
        // background task. The hint and info labels are cleared and shown only when the mode is
        // on.
        MainWindow.invokeLater(() -> {
            owner.statusLabel.setText(state ? Messages.translate(FilterIterator.H("")) : Messages.translate(BinaryRecord.decodeString("")));
            owner.hintLabel.setText("");
            owner.hintLabel.setVisible(state);
            owner.hintLabel2.setText("");
            owner.hintLabel2.setVisible(state);
            owner.infoLabel.setText("");
            owner.infoLabel.setVisible(state);
        });

        if (owner.getPhotoList() != null && !owner.getPhotoList().isEmpty()) {
            if (state && owner.getPhotoList().allHaveMetadata() && owner.isPreviewReady()) {
                MainWindow.invokeLater(() -> owner.fallbackPanel.getButton().setEnabled(true));
            }

            try {
                // Loads a thumbnail only for a valid selected row that has none, and only when no
                // load is running; column 3 of that row is then repainted.
                if (currentRowIndex >= 0 && currentRowIndex < owner.getPhotoList().size() && !owner.isLoading() && !owner.getPhotoList().get(currentRowIndex).hasThumb()) {
                    owner.getPhotoList().get(currentRowIndex).loadAndCache(owner.getPhotoList(), currentRowIndex, true);
                    MainWindow.invokeLater(() -> owner.getTableModel().fireTableCellUpdated(currentRowIndex, 3));
                }
            } catch (InterruptedException ignore) {
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        owner.updateControls();

        owner.modeEnabled = state;
        owner.setWorking(false);
    }
}
