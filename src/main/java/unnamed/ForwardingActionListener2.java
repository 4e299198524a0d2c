package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener that forwards events to a GraphPanel
 */
public class ForwardingActionListener2 implements ActionListener {

    public final GraphPanel target;

    public ForwardingActionListener2(GraphPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.handleAction(e);
    }
    
}
