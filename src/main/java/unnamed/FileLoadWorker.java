/*
 * Background task that disables the owner's OK button and then loads the first folder named in a
 * property change event's new value.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.io.File;

import solvazo.MainWindow;

public class FileLoadWorker extends BackgroundTask<String, Void>
{
	public final PropertyChangeEvent event;
	public final TaskStartListener   owner;
	
	public FileLoadWorker
	(
		TaskStartListener owner,
		String title,
		String body,
		boolean modal,
		PropertyChangeEvent changeEvent
	)
	{
		super(title, body, modal);
		this.owner = owner;
		this.event = changeEvent;
	}

	@Override
	public String doInBackground()
	{
		MainWindow.invokeLater(() -> this.owner.owner.okButton.setEnabled(false));
		
		// Throws if the event's new value is not a File array or is empty; only element 0 is
		// loaded.
		this.owner.owner.loadFolder(((File[]) this.event.getNewValue())[0]);
		return TaskTexts.decode("");
	}

	@Override
	public void done()
	{
	}
}
