/*
 * Adapts an ActionHandler2 to Swing's ActionListener by forwarding every action event unchanged to
 * the handler given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener4 implements ActionListener {

    public final ActionHandler2 handler;

    public DelegatingActionListener4(ActionHandler2 actionHandler) {
        this.handler = actionHandler;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.handler.onAction(actionEvent);
    }
}
