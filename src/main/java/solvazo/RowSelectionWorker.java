/*
 * Selects every table row whose item is not excluded, as a background task that hands the
 * selection work to the event thread.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.StringDecoderD;

class RowSelectionWorker extends BackgroundTask<String, Void> {
			@Override
			protected String doInBackground() {
	        	
        		MainWindow.runOnEdt(new Runnable(){
					public void run() {
						// Clearing first means rows selected earlier, including excluded ones, do
						// not stay selected.
						frame.table.clearSelection();
						for (int j=0;j<frame.getTableModel().size(); j++)
						{
								if (!frame.getTableModel().get(j).isExcluded())
									frame.table.addRowSelectionInterval(j, j);
						}
					}
	        		});
        		return StringDecoderD.decode("");
		     }


			RowSelectionWorker(MainWindow window, String title, String message, boolean flag) {
				super(title, message, flag);
				frame=window;
			}
			
			final MainWindow frame;
		}
