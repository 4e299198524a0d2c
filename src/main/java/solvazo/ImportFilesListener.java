/*
 * Opens an import dialog that lists the files recorded for the folder taken from the file chooser
 * popup. For the output folder, the list comes from the photo collection's properties. Entries
 * whose files no longer exist are logged and removed from those properties, and then the values
 * are read again. For any other folder, ImportRegistry supplies the list, which is filtered to
 * existing files and stored back. A null or empty list shows a translated message instead of the
 * dialog.
 */
package solvazo;

import com.twelvemonkeys.image.BrightnessContrastFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import unnamed.FileTreeChooserUI;
import unnamed.FileListDialog;
import unnamed.ImportRegistry;

class ImportFilesListener implements ActionListener
{
	final MainWindow host;
	
	ImportFilesListener(MainWindow host)
	{
		this.host = host;
	}
	
    public void actionPerformed(ActionEvent e)
    {
    	FileTreeChooserUI fc = (FileTreeChooserUI) this.host.fileChooser.getUI();
        File folder = fc.getPopupFile();
        
        // This is an exact string comparison of the popup folder's path against the output folder.
        // Any difference in spelling sends the folder to the registry branch.
        if (folder.getPath().equals(this.host.getOutputFolder()))
        {
        	String files[] = this.host.getPhotos().getProperties().getValues(BrightnessContrastFilter.H("")); //get the value
        	Vector<String> theVector = new Vector<String>(); //create a vector
			for(String file : files)
			{
				if(new File(file).exists())
				{
					theVector.add(file);
				}
				else
				{
					Log.log(""+file);
					this.host.getPhotos().getProperties().removeValue(com.drew.lang.AuX.H(""),file);
				}
			}
        	
			// The values are read from the properties again, after the loop's removals, and this
			// second read is the list the dialog receives.
			files = this.host.getPhotos().getProperties().getValues(BrightnessContrastFilter.H("")); //get the value
    		if(files != null && (files.length != 0))
    		{
	            FileListDialog import_popup = new FileListDialog(SolvaZoMain.mainWindow,true,files,folder.getName());
	            import_popup.setLocationRelativeTo(SolvaZoMain.mainWindow);
	        	import_popup.setVisible(true);
	        	import_popup.repaint();
        	}
        	else
            {
    			this.host.showMessage(Messages.translate(com.drew.lang.AuX.H("")),Messages.translate(BrightnessContrastFilter.H("")));
            }
        }
        else
        {
	        String[] files = ImportRegistry.getFiles(folder);
	        if (files != null && files.length > 0)
	        {
	        	//find out if the file still exists
	        	Vector<String> theVector = new Vector<String>(); //create a vector
				for(String file : files)
				{
					// Null entries and paths that no longer exist are dropped. For example, four
					// stored paths, one null and one deleted, leave a two-entry array.
					if(file != null && new File(file).exists())
					{
						theVector.add(file);
					}
				}
	        	files = (String[])theVector.toArray(new String[0]);
	        	
	            // The filtered list is written back to the registry, so vanished files are not
	            // offered again for this folder.
	            ImportRegistry.setFiles(folder, files);
	            
	            // If every stored file had vanished, the registry entry is now empty and the
	            // message is shown instead of the dialog.
	            if (files.length > 0)
	            {
	            //hier erfolgt der Import
	            FileListDialog import_popup = new FileListDialog(SolvaZoMain.mainWindow,true,files,folder.getName());
	            import_popup.setLocationRelativeTo(SolvaZoMain.mainWindow);
	        	import_popup.setVisible(true);
	        	}
	            else
	            {
	    			this.host.showMessage(Messages.translate(com.drew.lang.AuX.H("")),Messages.translate(BrightnessContrastFilter.H("")));
	            }
			}
	        else
	        {
    			this.host.showMessage(Messages.translate(com.drew.lang.AuX.H("")),Messages.translate(BrightnessContrastFilter.H("")));
	        }
        }
    }
}
