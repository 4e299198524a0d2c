package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The button beside "no rendered photos": the series are calculated and the filters run. */
public class StatusButtonListener implements ActionListener {
    public final TimelapseSettingsPanel target;

    public StatusButtonListener(TimelapseSettingsPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Called directly on the event thread; moving any work off that thread is up to the panel.
        target.onRecalculate(e);
    }
}
