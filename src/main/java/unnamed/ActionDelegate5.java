package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate5 implements ActionListener {
    public final ActionHandler target;

    public void actionPerformed(final ActionEvent actionEvent) {
        this.target.onBrightnessStep(actionEvent);
    }

    public ActionDelegate5(final ActionHandler target) {
        this.target = target;
    }
}
