/*
 * Wraps the main window's initialize call in a background task built from the given title, message
 * and flag.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.StringDecoderA;

class StartupWorker extends BackgroundTask<String, Void> {
		
		final MainWindow frame;
		
		@Override
		protected String doInBackground() {
			frame.initialize();
			return StringDecoderA.decode("");
		}

		StartupWorker(MainWindow window, String title, String message, boolean flag)
		{
			super(title,message,flag);
			frame=window;
		}
	
	}
