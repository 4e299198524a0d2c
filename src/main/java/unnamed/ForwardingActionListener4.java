/*
 * Swing action listener that passes each ActionEvent unchanged to the panel's onTintIncrease
 * handler, held in the public delegate field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ForwardingActionListener4 implements ActionListener {
    public final TimelapseSettingsPanel delegate;


    public ForwardingActionListener4(TimelapseSettingsPanel a) {
        delegate = a;
    }

    @Override
    public void actionPerformed(ActionEvent a) {
        delegate.onTintIncrease(a);
    }
}
