package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** A filter's on/off toggle of the time-lapse settings: the filters run again. */
public class AllDaysToggleListener implements ActionListener {
    public final TimelapseSettingsPanel target;

    public AllDaysToggleListener(TimelapseSettingsPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Switching on and switching off both run the filters again.
        target.refreshPreview();
    }
}
