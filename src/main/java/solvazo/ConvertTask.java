/*
 * Background task that converts one source file to a target file through the window's importer,
 * passing the overwrite, skip-existing and keep-original flags unchanged. It then updates the file
 * lists, waits one second, and rescans the current directory of both the source and target file
 * browser choosers. Finally it clears the status line with zero progress values and switches the
 * window to mode 1.
 */
package solvazo;

import com.twelvemonkeys.util.convert.ConversionException;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.StringCipherB;

class ConvertTask extends BackgroundTask<String, Void>
{
	final MainWindow app;
	final File sourceFile;
	final File targetFile;
	final boolean overwrite;
	final boolean skipExisting;
	final boolean keepOriginal;
	
    ConvertTask(MainWindow app, String title, String desc, boolean ind, File sourceFile, File targetFile, boolean overwrite, boolean skipExisting, boolean keepOriginal)
    {
    	super (title, desc, ind);
    	this.app = app;
    	this.sourceFile = sourceFile;
    	this.targetFile = targetFile;
    	this.overwrite = overwrite;
    	this.skipExisting = skipExisting;
    	this.keepOriginal = keepOriginal;
    }
    
    protected String doInBackground() 
    {
    	app.importer.convert(sourceFile, targetFile, overwrite, skipExisting, keepOriginal);
    	
        app.updateFileLists();
        try
		{ 
			// Because of this pause, the two rescans start about a second after the file lists
			// update. An interruption only cuts the wait short; the rescans still run.
			Thread.sleep(1000); 
		} 
        catch(InterruptedException e)
        { 
        
        }

        MainWindow.fileBrowser.getSourceChooser().rescanCurrentDirectory();
        
        MainWindow.fileBrowser.getTargetChooser().rescanCurrentDirectory();
        
        
        app.updateStatus(ConversionException.H(""), "", 0, 0);
        app.setMode(1);
        
        return StringCipherB.decode("");
    }
}
