/*
 * Background task that recalculates every record of the owner's view in turn, passing each record
 * its own range bounds and the full record list, then reporting progress and refreshing the view.
 * The loop stops early when the thread is interrupted or the task is cancelled, and any Throwable
 * is logged rather than propagated. done marks the owner modified if the records had data when the
 * worker was created, switches the progress view to mode 2 on the event thread and refreshes the
 * view.
 */
package unnamed;

import solvazo.Log;
import solvazo.MainWindow;
import solvazo.Messages;

public class ProcessWorker extends BackgroundTask<String, Void> {
   /**
    * Captured once in the constructor, so it reflects the records before processing, not after.
    */
   public boolean hasData;
   public final ProcessController owner;

   public void done() {
      if(this.hasData) {
         this.owner.setModified(true);
      }

      MainWindow.invokeLater(() -> this.owner.view.getProgressView().setMode(2));
      this.owner.view.refresh();
   }

   public String doInBackground() {
      try {
         int index = 0;

         // The size is re-read on every pass, so records added or removed meanwhile change where
         // the loop ends.
         while(index < this.owner.view.getRecords().size() && !Thread.currentThread().isInterrupted() && !this.isCancelled()) {
            int current = index;
            double start = this.owner.view.getRecords().get(index).getRange().getStart();
            double end = this.owner.view.getRecords().get(index).getRange().getEnd();
            double min = this.owner.view.getRecords().get(current).getRange().getMin();
            double max = this.owner.view.getRecords().get(current).getRange().getMax();
            this.owner.view.getRecords().get(current).recalculate(this.owner.view.getRecords(), start, end, min, max);
            // Progress runs from 0 to size-1: with 5 records the last update reports 4 of 4.
            this.owner.view.updateProgress(TaskText.decode(""), Messages.translate(Triple2.decodeString("")), current, this.owner.view.getRecords().size() - 1);
            ++index;
            this.owner.view.refresh();
         }

         // Clears the progress display once the loop ends, whether it finished or was stopped.
         this.owner.view.updateProgress(TaskText.decode(""), "", 0, 0);
      } catch (Throwable error) {
         Log.logError(Triple2.decodeString(""), error);
      }

      return TaskText.decode("");
   }

    public ProcessWorker(ProcessController root, String title, String message, boolean option) {
    super(title, message, option);
    this.owner = root;
    this.hasData = root.view.getRecords().hasData();
}
}
