/*
 * Forwards every action event it receives, unchanged, to onDeflickerToggle on the panel given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate6 implements ActionListener
{
    public final DeflickerPanel2 target;

    public ActionDelegate6(DeflickerPanel2 target)
    {
        this.target = target;
    }

    public void actionPerformed(ActionEvent e)
    {
        target.onDeflickerToggle(e);
    }
}
