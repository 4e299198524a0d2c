/*
 * Forwards every action event it receives to the decreaseTransition method of the
 * CompositionDialog given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener3 implements ActionListener
{
	public final CompositionDialog target;

	public DelegatingActionListener3(CompositionDialog o)
	{ this.target = o;
	}

	@Override
	public void actionPerformed(ActionEvent ev)
	{ target.decreaseTransition(ev);
	}
};
