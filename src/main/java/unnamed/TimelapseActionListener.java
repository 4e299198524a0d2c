/*
 * Action listener that forwards each event it receives to the panel's onContrastDecrease handler,
 * whatever the event's source or command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TimelapseActionListener implements ActionListener {
    public final TimelapseSettingsPanel panel;



    public TimelapseActionListener(TimelapseSettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.panel.onContrastDecrease(e);
    }
}
