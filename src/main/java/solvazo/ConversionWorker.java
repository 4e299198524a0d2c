/*
 * Runs a folder deflicker export as a background task and records the outcome when it ends.
 * doInBackground hands the stored quality, count, interval, limit and overwrite settings to the
 * processor and keeps whether it failed. done then unmarks the folder, refreshes the main window
 * only after a clean, uncancelled finish, writes folder metadata, and resets the status line.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.DeflickerPanel;
import unnamed.FolderMetadata;
import unnamed.StringDecoderB;
import unnamed.StringDecoderC;

class ConversionWorker extends BackgroundTask<String, Void> {


		@Override
		protected String doInBackground() {
        	 // The worker passes itself to the export; failed is the negation of the returned
        	 // success flag and is read later in done.
        	 failed=!exporter.deflickerFolder(output, this, quality, count, interval,limit, overwrite);
        	 return StringDecoderB.decode("");
	     }

	     @Override
	     protected void done()
	     {
	    	 exporter.app.setMarked(output, false);
	    	 if (!exporter.app.state.isRunning() && exporter.app.state.getFailureCount()==0 && !failed && !exporter.app.state.isCancelled())
				SolvaZoMain.mainWindow.refresh();
			 if (!exporter.app.state.isCancelled())
			 {
				 FolderMetadata.setProperty(output, StringDecoderC.decode(""), StringDecoderB.decode(""));
				 if (options.isIncreaseRating())
					 FolderMetadata.setProperty(output, StringDecoderC.decode(""), StringDecoderB.decode(""));
				 if (options.isMarkAsFinished())
				 {
					 String s=FolderMetadata.getProperty(output, StringDecoderC.decode(""));
					 int last=0;
					 try
					 {
						 // A missing or non-numeric value leaves last at 0, because parseInt
						 // throws NumberFormatException for null too; for example "12" stores
						 // getItem(12).
						 last=Integer.parseInt(s);
					 }
					 catch (NumberFormatException ignore)
					 {
						 
					 }
					 FolderMetadata.setProperty(output, StringDecoderB.decode(""), ""+exporter.app.getItem(last));
				 }
			 }

	    	 exporter.app.setStatus(StringDecoderC.decode(""), "", 0, 0);
	     }

		ConversionWorker(TimelapseProcessor processor, String title,String message, boolean flag, File folder, float quality, int count, int interval, int limit, boolean overwrite, DeflickerPanel options){
			super(title, message, flag);
			exporter=processor;
			output=folder;
			this.quality=quality;
			this.count=count;
			this.interval=interval;
			this.limit=limit;
			this.overwrite=overwrite;
			this.options=options;
		}
		
		final boolean overwrite;
		final DeflickerPanel options;
		final float quality;
		final int interval;
		boolean failed=false;
		final int limit;
		final File output;
		final TimelapseProcessor exporter;
		final int count;

	}
