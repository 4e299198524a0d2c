/*
 * Reacts when a StyledToggleButton is toggled. On selection it stops the recorder if it is
 * running. It then either shows a message dialog, when the recorder holds fewer than ten items, or
 * shows an entry in the options panel. On deselection it hides an entry.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import solvazo.MainWindow;
import solvazo.Messages;

public class SelectionListener implements ItemListener
{
	public SelectionListener( final TimelapseOptionsPanel controller, final MainWindow recorder )
	{
		this.controller = controller;
		this.recorder = recorder;
	}

	@Override
	public void itemStateChanged( ItemEvent e )
	{
		// An event item that is not a StyledToggleButton throws ClassCastException.
		if ( ( (StyledToggleButton)e.getItem() ).isSelected() )
		{
			if ( recorder.isRunning() )
				recorder.setRunning( false );
			
			if ( recorder.getItems().size() < 10 )
			{
				OptionDialogs.showMessage( recorder, Messages.translate( DialogStrings.decode("") ), Messages.translate( MessageStrings4.decode("") ), 1 );
				// Returning here skips showEntry.
				return;
			}
			

			controller.showEntry( DialogStrings.decode("") );
		}
		else
		{
			controller.hideEntry( MessageStrings4.decode("") );
		}
	}

	public final MainWindow	recorder;
	public final TimelapseOptionsPanel	controller;
}
