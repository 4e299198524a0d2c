/*
 * Background task that copies each loaded photo into the window's photo list at the same index. It
 * resets that photo's edits and queues a table row update, reporting progress per photo. After the
 * loop, even if copying failed, it replaces the list's properties with a new store built from the
 * loaded photos' properties. It then reloads settings, updates the view, applies tags and saves,
 * and finally restores the table selection, refreshes the GUI and clears the progress display.
 */
package solvazo;

import com.twelvemonkeys.imageio.spi.ProviderInfo;

import unnamed.BackgroundTask;
import unnamed.PropertyStore;

class PhotoLoadTask extends BackgroundTask<String, Void>
{
	final MainWindow app;
	
    PhotoLoadTask(MainWindow app, String title, String desc, boolean ind)
    {
    	super (title, desc, ind);
    	this.app = app;
    }
    
	@Override
	protected String doInBackground() 
	{
		try
		{
			// Photo i is paired with loadedPhotos entry i, so both lists must be in the same
			// order. loadedPhotos must also have at least as many entries as the photo list.
			for (int i = 0; i < app.getPhotos().size(); i++)
			{
				app.setProgress(ProviderInfo.H(""),
						Messages.translate(com.drew.metadata.iptc.NUL.H("")), i, app.getPhotos().size());
				app.copyPhoto(app.getPhotos().get(i), app.loadedPhotos.get(i), true, true);
				
				app.getPhotos().get(i).resetEdits();
				// The loop index is copied to a final local because a lambda can only capture
				// effectively final values. The row update itself runs later through runLater.
				final int a = i;
				MainWindow.runLater(() -> 
				{
					app.getTableModel().fireTableRowsUpdated(a, a);
				});
			}

		}
		catch (Exception ex)
		{
			// An exception stops the loop at the failing photo, so later photos are not copied.
			// All the steps after the catch still run.
			app.showError(Messages.translate(ProviderInfo.H("")), 
					Messages.translate(com.drew.metadata.iptc.NUL.H("")) + ""+ Messages.translate(ProviderInfo.H("")), true);
			Log.logError(com.drew.metadata.iptc.NUL.H(""), ex);
		}
		
        app.getPhotos()
				.setProperties(
				new PropertyStore(app.loadedPhotos.getProperties()));
								
		app.setRegenerate(false);
		
		app.getPhotos().getProperties().put(ProviderInfo.H(""), "");
	
		SolvaZoMain.loadSettings(null, app.getPhotos(), false);

		app.updateView();
		
		app.main.applyTags(app.getPhotos());
		app.save(); 
		
		
		//update table selection
		app.getRowSelection().select(SolvaZoMain.mainWindow.getSelectedIndices());
		
		//update gui
		app.updateGui();
		
        app.setProgress(com.drew.metadata.iptc.NUL.H(""), 
        		Messages.translate(ProviderInfo.H("")), 0, 0);
        
        Log.log("" + app.getPhotos().size() + "");
       
		return com.drew.metadata.iptc.NUL.H("");
	}
}
