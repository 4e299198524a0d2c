/*
 * Runs ProjectManager.deleteRecursively on one file as a BackgroundTask and keeps the outcome in
 * success. done reloads the owner's chooser on success or logs a message on failure. In both cases
 * it then refreshes the main window's project count and status line.
 */
package solvazo;

import java.io.File;

import unnamed.PropertyKeys;
import unnamed.TaskTexts;
import unnamed.BackgroundTask;

class ExportTask extends BackgroundTask<String, Void> { 
  final File file;
  final ProjectManager owner;

  @Override
  protected String doInBackground() { 
   	success = owner.deleteRecursively(file);
    return TaskTexts.decode("");
  } 
        
  @Override
  protected void done() { 
    if (success) { 
      
      owner.chooser.reload(); 
        
      
    } else {
      Log.info(PropertyKeys.decode(""));
    }
        
    owner.mainWindow.setProjectCount(owner.countProjects()); 
    owner.mainWindow.showStatus( TaskTexts.decode(""), "", 0, 0);
  } 
        
  ExportTask( final ProjectManager owner, String operationTitle, String operationInfo, boolean indeterminate, final File file) { 
    super( operationTitle, operationInfo, indeterminate);
    this.owner = owner;
        
    this.file = file;
  } 
        
  /**
   * Starts true, so done takes the reload branch unless doInBackground has stored false.
   */
  boolean success = true;
}
