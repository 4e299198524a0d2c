/*
 * Reacts to a numeric cell editor. When an edit finishes, it sets edit state 4 on the edited row's
 * photo, unless that photo is locked, and then refreshes the row selection. The photo table is
 * repainted whether the edit was finished or cancelled.
 */
package solvazo;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import solvazo.photo.PhotoRecord;

import unnamed.NumberCellEditor;

// Updates the edited photo and repaints the table when a cell edit ends
class CellEditorHandler implements CellEditorListener
{
	final MainWindow app;
	
	CellEditorHandler(MainWindow app)
	{
		this.app = app;
	}

	@Override
	public void editingCanceled(ChangeEvent e)
	{
		app.photoTable.repaint();
	}
	@Override
	public void editingStopped(ChangeEvent e)
	{
		// The event source is cast to NumberCellEditor, so this listener may only be registered on
		// that editor type. Its edited row is used directly as an index into the window's photo
		// list.
		int RowNum = ((NumberCellEditor)e.getSource()).getEditedRow();
		PhotoRecord photo = app.getPhotos().get(RowNum);
		if(!photo.isLocked())
		{
			photo.setEditState(4);
			app.getRowSelection().refresh();
		}
		app.photoTable.repaint();
	}
}
