package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionEventForwarder implements ActionListener {

    public final ActionHandler delegate;

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        delegate.onAllDaysToggled(actionEvent);
    }

    public ActionEventForwarder(ActionHandler delegate) {
        this.delegate = delegate;
    }
}
