/*
 * Moves the photo slider, as a background task, to the index the main window computes. It may
 * first ask the user to confirm, then marks the window busy. After that it either finishes the
 * progress handle at once or sets the slider value on the event thread.
 */
package solvazo;

import com.twelvemonkeys.io.NullOutputStream;

import javax.swing.JOptionPane;
import javax.swing.JSlider;

import unnamed.BackgroundTask;
import unnamed.Dialogs;
import unnamed.ProgressHandle;
import unnamed.StringDecoderE;

class SliderUpdateWorker extends BackgroundTask<String, Void> {
			@Override
			protected String doInBackground() {
        		
        		 if (frame.getTableModel().needsConfirmation())
   	   			{
   	   				int result=-1;
   					result = Dialogs.showOptionDialog(frame, 
   								Messages.translate(StringDecoderE.decode("")),
   			 					Messages.translate(NullOutputStream.H("")),
   			 					JOptionPane.YES_OPTION, JOptionPane.QUESTION_MESSAGE, null,
   			 		 				new String[] {Messages.translate("YES"), Messages.translate("")}, 
   			 		 				Messages.translate(""));
   	   			
   	   				// Any answer other than the first option leaves the slider untouched and ends
   	   				// the task without marking the window busy.
   	   				if (result!=0)
   	   					return "";
   	   			}
   	   	
        	
        		frame.setBusy(true, confirmed);
   	        	int index=frame.getSliderIndex(0, frame.getTableModel().size()-1);
   			
   	        	// Only the upper bound is clamped, to the slider's maximum.
   	        	if (index > slider.getMaximum())
   	        		index = slider.getMaximum();
   	        	// Setting an unchanged value would change nothing, so progress is finished here
   	        	// directly.
   	        	if (index==slider.getValue())
   	        		progress.finish();
   	        	else
   	        	{
   	        		final int finalindex=index;
   	        		final JSlider s=slider;
   	        		MainWindow.runOnEdt(new Runnable() { public void run() {s.setValue(finalindex);}});
   	        	}
	        	return StringDecoderE.decode("");
		     }


			SliderUpdateWorker(MainWindow window, String title, String message, boolean flag, boolean confirmed, JSlider slider, ProgressHandle progress) {
				super(title,message,flag);
				frame=window;
				this.confirmed=confirmed;
				this.slider=slider;
				this.progress=progress;
			}
			
			final MainWindow frame;
			final JSlider slider;
			final ProgressHandle progress;
			final boolean confirmed;
		}
