/*
 * Background task that re-renders the previews of the selected table rows after resetting their
 * retries and edits. It repaints columns 2 and 3 of each row and advances progress as it goes. At
 * the end it clears the progress display and the busy flag.
 */
package solvazo;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.PreviewText;

class PreviewRenderWorker extends BackgroundTask<String, Void> {
    final MainWindow owner;

    PreviewRenderWorker(MainWindow owner, String name, String caption, boolean canCancel) {
        super(name, caption, canCancel);

        this.owner = owner;
    }

    @Override
    protected String doInBackground() {
        int[] indices;
        // With at most one row selected the indices come from the table model; with several, they
        // come from the table's own selection.
        if (owner.photoTable.getSelectedRowCount() <= 1) {
            PhotoTableModel model2 = (PhotoTableModel)owner.photoTable.getModel();
            indices = model2.getSelectedIndices();
        } else {
            indices = owner.photoTable.getSelectedRows();
        }
        PhotoList list = owner.getPhotoList().selectIndices(indices);
        for (int i = 0; i < list.size(); i++) {
            PhotoRecord photo = list.get(i);
            photo.resetRetries();
            photo.resetEdits();
            // Height is width / 1.5, so a width of 900 gives 600. The loop position i is passed as
            // the last argument.
            photo.reloadPreview(owner.getPhotoList(), LRTSettings.getInstance().previewWidth, (int)((float)LRTSettings.getInstance().previewWidth / 1.5F), true, i);
            owner.updateControls();

            // indices[i] relies on selectIndices returning photos in the same order as indices.
            int rowNo = indices[i];
            MainWindow.invokeLater(() -> {
                owner.photoModel.fireTableCellUpdated(rowNo, 3);
                owner.photoModel.fireTableCellUpdated(rowNo, 2);
            });

            owner.updateProgress(de.schlichtherle.xml.aUX.H(""), Messages.translate(PreviewText.decodeString("")), i, list.size());
        }
        owner.setProgress(0);
        owner.updateControls();
        owner.updateProgress(de.schlichtherle.xml.aUX.H(""), "", 0, 0);
        owner.setBusy(false);

        return PreviewText.decodeString("");
    }
}
