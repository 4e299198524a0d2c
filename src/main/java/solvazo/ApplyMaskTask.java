/*
 * Background task that resets the mask and edits of the selected photos and then asks whether to
 * open the result. It resets each chosen photo, re-renders those whose reference points moved, and
 * has the EDT refresh each row. A finally block clears progress and busy state even on error. It
 * then refreshes view and export and re-enables the toolbar on the EDT. There it shows a yes/no
 * dialog and waits for the answer that picks the return value.
 */
package solvazo;

import javax.swing.JOptionPane;

import solvazo.settings.LRTSettings;

import solvazo.photo.PhotoRecord;
import solvazo.photo.ReferencePoints;

import unnamed.BinaryRecord;
import unnamed.MaskTaskText;
import unnamed.OptionDialog;
import unnamed.NameTable;
import unnamed.BackgroundTask;

class ApplyMaskTask extends BackgroundTask<String, Void> {

	final MainWindow mainFrame;

	@Override
	protected String doInBackground() {
		try {
			mainFrame.setProgress(BinaryRecord.decode(""), "", 0, 0);
			// With more than one table row selected, the table selection wins; otherwise the
			// selection helper supplies the indices, and an empty array simply skips the loop.
			int selection[];
			if (mainFrame.table.getSelectedRowCount() > 1)
				selection = mainFrame.table.getSelectedRows();
			else
				selection = mainFrame.selectionHelper.getSelectedIndices();

			mainFrame.controls.getSelectBox().setSelected(false);
			mainFrame.getPhotoList().setMaskVersion(LRTSettings.getInstance().defaultMaskVersion);

			for (int i = 0; i < selection.length; i++) {
				mainFrame.setProgress(MaskTaskText.decode(""), Messages.translate(BinaryRecord.decode("")), i, selection.length);
				PhotoRecord photo = mainFrame.getPhotoList().get(selection[i]);
				// Snapshot of the mask coordinates and slot flag taken before the reset, so the
				// comparison below can tell whether the reset moved the mask and a re-render is
				// needed.
				ReferencePoints old = new ReferencePoints(photo.getMaskState().getX1(), photo.getMaskState().getY1(), photo.getMaskState().getX2(), photo.getMaskState().getY2(), photo.isSlotLoaded());

				photo.resetAll(mainFrame.getPhotoList(), false);
				photo.setNotes((String) null);
				photo.resetEdits();

				if (!old.sameAs(photo.getMaskState()))
					photo.renderWithDefaults(mainFrame.getPhotoList());

				// The loop variable changes, so the row is copied into a final local for the
				// lambda that runs later on the EDT.
				final int row = selection[i];
				MainWindow.runOnEdt(() -> {
					((PhotoTableModel) mainFrame.table.getModel()).fireTableRowsUpdated(row, row);
				});
			}

		} catch (Throwable e) {
			Log.logError(BinaryRecord.decode(""), e);
		} finally {
			mainFrame.setProgress(MaskTaskText.decode(""), "", 0, 0);
			mainFrame.updateControls();
			mainFrame.setBusy(false);
		}

		mainFrame.refreshView();
		mainFrame.getPhotoList().getCurveSet().reset();
		mainFrame.refreshExport();

		mainFrame.setExporting(false);

		// holds the dialog answer given on the EDT
		final NameTable result = new NameTable(-1);
		// Blocks until the EDT has run the dialog, so result holds the answer before it is
		// compared below.
		MainWindow.runOnEdtAndWait(() -> {
			mainFrame.toolbar.cancelButton.setEnabled(false);
			mainFrame.startButton.setEnabled(true);
			mainFrame.toolbar.previewButton.setEnabled(true);
			mainFrame.toolbar.saveButton.setEnabled(true);
			mainFrame.toolbar.openButton.setEnabled(true);
			mainFrame.toolbar.closeButton.setEnabled(true);
			mainFrame.exportButton.setEnabled(true);
			mainFrame.cancelItem.setEnabled(true);

			int defaultResult = -1;
			result.setValue(OptionDialog.show(mainFrame, Messages.translate(MaskTaskText.decode("")), Messages.translate(BinaryRecord.decode("")),
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[] { Messages.translate("YES"), Messages.translate("") }, Messages.translate("")));

		});

		if (result.getValue() == JOptionPane.YES_OPTION) {
			mainFrame.openResult();
			return BinaryRecord.decode("");
		}

		return MaskTaskText.decode("");
	}

	ApplyMaskTask(MainWindow mainFrame, String taskName, String taskDescription, boolean enableProgress) {
		super(taskName, taskDescription, enableProgress);
		this.mainFrame = mainFrame;
	}

}
