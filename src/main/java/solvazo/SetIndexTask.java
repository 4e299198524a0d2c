/*
 * Background task that hands the index it was built with to the window's applyIndex.
 */
package solvazo;

import com.twelvemonkeys.imageio.spi.ProviderInfo;

import unnamed.BackgroundTask;

class SetIndexTask extends BackgroundTask<String, Void> 
{
	final MainWindow app;
	final int index;
	
	SetIndexTask(MainWindow app, String title, String desc, boolean ind, int index)
	{
		super(title, desc, ind);
		this.app = app;
		this.index = index;
	}
	
	public String doInBackground() 
	{
		this.app.applyIndex(this.index);
		
		return ProviderInfo.H("");
	}
}
