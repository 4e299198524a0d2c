/*
 * Forwards each action event unchanged to the timelapse settings panel's ramp toggle handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ViewActionListener implements ActionListener
{
	public final TimelapseSettingsPanel view;

	@Override
	public void actionPerformed(ActionEvent e)
	{
		view.onRampToggled(e);
	}

	public ViewActionListener(TimelapseSettingsPanel view)
	{
		this.view = view;
	}
}
