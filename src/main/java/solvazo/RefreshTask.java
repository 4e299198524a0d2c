/*
 * Background task that marks the window busy, runs the window's refresh with this task passed
 * along, and then clears the busy flag. Afterwards, on the UI thread, it enables or disables the
 * process, save and edit buttons according to the state of the photo list.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.RefreshText;
import unnamed.TextKeyTable;

class RefreshTask extends BackgroundTask<String, Void>
{
	final MainWindow app;
	final boolean refresh;
	
	RefreshTask(MainWindow app, String title, String desc, boolean ind, boolean refresh)
	{
		super(title, desc, ind);
    	this.app = app;
    	this.refresh = refresh;
	}

	protected String doInBackground() 
	{
		app.setBusy(true);
		
		try
		{
			// Any Throwable from the refresh is caught and only logged, so the busy flag below is
			// cleared even when the refresh fails.
			app.refresh(refresh, this);	

		}
		catch (Throwable ex) 
		{
			Log.logError(RefreshText.decode(""),ex);
		}
		
		app.setBusy(false);

		//update the GUI
		MainWindow.runLater(new Runnable()
		{
			@Override
			public void run()
			{
				// The process and edit buttons need a non-null, non-empty photo list. The save
				// button additionally needs that list to be modified.
				app.processButton.setEnabled(app.getPhotos() != null && app.getPhotos().size() > 0);
				app.toolbar.saveButton.setEnabled(app.getPhotos() != null && app.getPhotos().size() > 0 && app.getPhotos().isModified());
				app.toolbar.editButton.setEnabled(app.getPhotos() != null && app.getPhotos().size() > 0);
			}
		});
				
		return TextKeyTable.decode("");
	}
}
