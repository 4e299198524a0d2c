/*
 * Action listener that passes every action event on to the target panel's onRefresh method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RelayActionListener implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		target.onRefresh(e);
	}
	public final DeflickerPanel2 target;
	public RelayActionListener(DeflickerPanel2 target)
	{
		this.target = target;
	}
}
