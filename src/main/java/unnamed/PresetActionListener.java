/*
 * Resets the target camera motion panel's controls to the fixed values 50, 0, 0 and false whenever
 * its action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PresetActionListener implements ActionListener
{
	public final CameraMotionPanel target;

	@Override
	public void actionPerformed(ActionEvent e)
	{
		target.setControlValues(50, 0, 0, false);
	}

	public PresetActionListener(CameraMotionPanel target)
	{
		this.target = target;
	}
}
