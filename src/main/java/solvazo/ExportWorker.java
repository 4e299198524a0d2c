/*
 * Runs in the background over the chosen photos, reporting progress through the window. For each
 * photo it clears the history and several adjustment values, and re-renders with defaults where
 * the mask check calls for it. After the loop it reselects the processed rows, refreshes the table
 * and layout, and shows a message if any photo was inconsistent with the list. Busy state is
 * cleared even on failure. Then, when photos exist, the preview and curve set are reset and the
 * run button is re-enabled on the event thread.
 */
package solvazo;

import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.ProgressTexts;
import unnamed.StatusTexts;
import unnamed.PhotoHistory;

class ExportWorker extends BackgroundTask<String, Void> {
    final MainWindow window;

    ExportWorker(MainWindow d, String status, String text, boolean modal) {
        super(status, text, modal);
        window = d;
    }

    @Override
    protected String doInBackground() {
        try {
            window.updateProgress(StatusTexts.decodeString(""), "", 0, 0);

            boolean reloadRequired = false;
            // With zero or one table row selected, every index from the model's getSelectedIndices
            // is processed; otherwise only the selected rows are.
            int[] selection = window.photoTable.getSelectedRowCount()<=1?((PhotoTableModel)window.photoTable.getModel()).getSelectedIndices(): window.photoTable.getSelectedRows();
            window.getPhotoList().setMaskVersion(LRTSettings.getInstance().defaultMaskVersion);
            for (int i = 0; i < selection.length; i++) {
                // Cancellation is checked only before each photo, so a photo already started is
                // finished.
                if (Thread.currentThread().isInterrupted() || isCancelled()) {
                    break;
                }

                window.updateProgress(ProgressTexts.decodeString(""), Messages.translate(StatusTexts.decodeString("")), i, selection.length);
                final solvazo.photo.PhotoRecord photo = window.getPhotoList().get(selection[i]);
                solvazo.photo.ReferencePoints match = new solvazo.photo.ReferencePoints(photo.getMaskState().getX1(), photo.getMaskState().getY1(),
                        photo.getMaskState().getX2(), photo.getMaskState().getY2(), photo.isSlotLoaded());
                // This is only recorded here; the message is shown once, after the loop.
                if(!photo.isConsistentWith(window.getPhotoList())) {
                    reloadRequired=true;
                }

                if(!match.sameAs(photo.getMaskState())) {
                    photo.renderWithDefaults(window.getPhotoList());
                }
                photo.setHistory((PhotoHistory) null);
                photo.setTemperature(null);
                photo.setNoiseReduction(null);
                photo.setHighlightLevel(null);
                photo.setFrameNumber(null);
                photo.setSharpness(null);
                photo.resetEdits();
                final int row = selection[i];
                // The row is copied to a final local so that the lambda fires for this iteration's
                // row on the event thread.
                Runnable event2 =() -> ((PhotoTableModel) window.photoTable.getModel()).fireTableRowsUpdated(row, row);
                MainWindow.runOnEventThread(event2);
                window.refreshState();
            }

            window.updateProgress(ProgressTexts.decodeString(""), "", 0, 0);
            window.selectRows(window.getPhotoList().selectIndices(selection), false);
            window.refreshTable();
            window.updateLayout();
            if(reloadRequired)
                window.showMessage(Messages.translate(StatusTexts.decodeString("")), Messages.translate(ProgressTexts.decodeString(""))+""+Messages.translate(StatusTexts.decodeString("")), true);
        } catch (Throwable e) {
            Log.logError(ProgressTexts.decodeString(""), e);
        } finally {
            // Runs whether or not the loop threw, so the window leaves its busy state after the
            // task.
            window.clearBusyState();
            window.setBusy(false);
        }
        if (window.getPhotoList().size() > 0) {
            // Mode 4 is the value the table model stores when a row's selection box is ticked.
            window.getPhotoList().get(0).setMode(4);
            window.resetPreview();

            window.setOption(window.optionCheckBox.isSelected());
            window.getPhotoList().getCurveSet().clear();
            window.getPhotoList().getCurveSet().setLevel(1);
            window.refreshDisplay();

            MainWindow.runOnEventThread( () -> window.actionPanel.runButton.setEnabled(true) );
        }
        return StatusTexts.decodeString("");
    }

}
