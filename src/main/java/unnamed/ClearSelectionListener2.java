/*
 * Deselects both the primary and secondary toggles of the TimelapseOptionsPanel given at
 * construction whenever any action event arrives, ignoring the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClearSelectionListener2 implements ActionListener
{
    public ClearSelectionListener2(TimelapseOptionsPanel tab)
    {
        this.tab = tab;
    }

    public void actionPerformed(ActionEvent event)
    {
        tab.primaryToggle.setSelected(false);
        tab.secondaryToggle.setSelected(false);
    }

    public final TimelapseOptionsPanel tab;
}
