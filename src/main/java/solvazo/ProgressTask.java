/*
 * Background task that steps a progress display labelled with the given text from 0 toward 100,
 * one step every 10 milliseconds, which takes about a second. The progress display is cleared
 * again in done.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.ProgressText;
import unnamed.StatusText;

class ProgressTask extends BackgroundTask<String, Void>
{
	final MainWindow app;
	final String label;
	
	
    ProgressTask(MainWindow app, String title, String desc, boolean ind, String label)
    {
    	super (title, desc, ind);
    	this.app = app;
    	this.label = label;
    }
    
    @Override
    protected String doInBackground() 
    {
        int progress = 0;
        // The reported values run 0, 1, and so on up to 99, each with a maximum of 100. The value
        // 100 itself is never reported, because the loop ends first.
        while (progress < 100) 
        {
            app.setProgress(ProgressText.decode(""), this.label, progress, 100);
            try 
            {
                Thread.sleep(10);
            } 
            catch (InterruptedException ignore) 
            {
                //cancel progress			   
            	app.setProgress(StatusText.decode(""), "", 0, 0);
            	// An interruption clears the display and leaves the loop at once, skipping the
            	// remaining steps.
            	break;
            }
            progress += 1;
        }
        return ProgressText.decode("");
    }
    
    @Override
    protected void done() 
    {
    	// The display is cleared here as well, so it ends up cleared both after a full run and
    	// after an interrupted one.
    	app.setProgress(StatusText.decode(""), "", 0, 0);
    }
}
