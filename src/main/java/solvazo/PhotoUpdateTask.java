/*
 * Background task that updates a single photo through the window using the forced flag and the
 * given row. It then queues an update of column 2 of that row in the photo table, and marks itself
 * done whether the update completes or is interrupted.
 */
package solvazo;

import solvazo.photo.PhotoRecord;

import unnamed.BackgroundTask;
import unnamed.ProjectData;
import unnamed.ResultText;

class PhotoUpdateTask extends BackgroundTask
{
	
	final MainWindow app;
	final PhotoRecord photo;
	final int row;
	final boolean forced;
	
    PhotoUpdateTask(MainWindow app, String title, String desc, boolean ind, PhotoRecord photo, boolean forced, int row)
    {
    	super (title, desc, ind);
    	this.app = app;
    	this.photo = photo;
    	this.forced = forced;
    	this.row = row;
    }
    
	@Override
	protected String doInBackground() 
	{
		try 
		{
			this.app.updatePhoto(photo, forced, row);
			// The photo table's model must be a PhotoTableModel. The cell update is handed to
			// runLater rather than fired directly from this task.
			MainWindow.runLater(() -> ((PhotoTableModel)this.app.photoTable.getModel()).fireTableCellUpdated(this.row, 2));
			return ProjectData.decode((Object) "");
    	}
		catch (InterruptedException e1)
    	{
    		return ResultText.decode("");
    	}
    	finally
    	{
    		// The finally block sets done on both the normal path and the interrupted path.
    		this.setDone(true);
    	}
	}
}
