/*
 * Action listener that passes every event unchanged to the dialog's increaseStripes method, so a
 * control can be wired straight to that dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the composition dialog.
 */
public class DelegatingActionListener implements ActionListener {
    public final CompositionDialog delegate;

    public DelegatingActionListener(CompositionDialog delegate) {
        this.delegate = delegate;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        delegate.increaseStripes(actionEvent);
    }
}
