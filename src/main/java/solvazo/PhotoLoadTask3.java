/*
 * Background task that prepares one PhotoRecord at position index of a PhotoList. It creates the
 * record's metadata document if missing, saves through saveAll, writes the sidecar, clears the
 * loading flag, then loads the preview or falls back to an asynchronous slot load. Only when
 * updateTable is false does it refresh columns 1 and 3 of that row and the view.
 */
package solvazo;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;
import unnamed.BackgroundTask;
import unnamed.Errors;
import unnamed.FlagException;
import unnamed.Labels;
import unnamed.MetadataDocument;
import unnamed.MetadataKeys;

class PhotoLoadTask3 extends BackgroundTask<String, Void> {

	final int index;
	final PhotoList photo;
	final PhotoRecord cache;
	final MainWindow owner;
	final boolean updateTable;

	PhotoLoadTask3(MainWindow owner, String s, String s1, boolean b, PhotoRecord cache,
						PhotoList photo,
						int index, boolean updateTable) {
		super(s, s1, b);
		this.owner = owner;
		this.cache = cache;
		this.photo = photo;
		this.index = index;
		this.updateTable = updateTable;
	}

	@Override
	protected String doInBackground() {
		MetadataDocument db = this.cache.getMetadataDb();
		// db is re-read after initMetadata so the sidecar write uses the document it left.
		if (db == null) {
			this.cache.initMetadata(this.photo);
			db = this.cache.getMetadataDb();
		}
		try {
			this.cache.saveAll(this.photo, SolvaZoMain.getInstance().collectAllItems(), true);
		} catch (FlagException ignored) {
			Log.info("" + this.cache.getFileName());
		}

		MetadataKeys.writeSidecar(this.cache.getSidecarFile(), db);
		this.cache.setLoading(false);

		try {
			if (!this.cache.loadPreviewFile(this.photo, this.index)) {
				this.cache.loadSlotAsync(this.photo, this.index, false, true);
			}
		} catch (InterruptedException ignored) {
			return Labels.text("");
		} catch (Exception ex) {
			Log.info(Errors.text(""));
		}

		if (!this.updateTable) {
			final int row = this.index;
			MainWindow.runOnEventThread(() -> {
				this.owner.getTableModel().fireTableCellUpdated(row, 1);
				this.owner.getTableModel().fireTableCellUpdated(row, 3);
			});
			this.owner.refreshView();
		}

		return Labels.text("");
	}
}
