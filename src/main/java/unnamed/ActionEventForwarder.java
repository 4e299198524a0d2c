/*
 * Adapts the settings panel to Swing's ActionListener interface by passing every action event it
 * receives straight to the panel's onAllDaysToggled handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionEventForwarder implements ActionListener {

    public final TimelapseSettingsPanel delegate;

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        delegate.onAllDaysToggled(actionEvent);
    }

    public ActionEventForwarder(TimelapseSettingsPanel delegate) {
        this.delegate = delegate;
    }
}
