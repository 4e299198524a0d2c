package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder10
        implements ActionListener {

    public final ActionHandler target;

    @Override
    public void actionPerformed(ActionEvent event) {
        this.target.onAction(event);
    }

    public ActionForwarder10(ActionHandler target) {
        this.target = target;
    }
}
