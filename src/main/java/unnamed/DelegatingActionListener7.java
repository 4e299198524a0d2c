/*
 * Forwards every action event, unchanged, to onUndoAction of the WhiteBalancePanel given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener7 implements ActionListener
{

	public DelegatingActionListener7(WhiteBalancePanel panelSlidedXY)
	{
		target = panelSlidedXY;
	}

	public void actionPerformed(ActionEvent event)
	{
		target.onUndoAction(event);
	}

	public final WhiteBalancePanel target;
}
