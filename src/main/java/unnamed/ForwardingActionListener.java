/*
 * Action listener that hands each event, unchanged, to the settings panel's onSaturationStep
 * method; it holds no state besides that panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the settings panel.
 */
public class ForwardingActionListener implements ActionListener {
    public final TimelapseSettingsPanel target;

    public ForwardingActionListener(TimelapseSettingsPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        target.onSaturationStep(actionEvent);
    }
}
