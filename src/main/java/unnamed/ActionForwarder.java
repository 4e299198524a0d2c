package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder implements ActionListener {

    public final TintPanel target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onTintDecrease(e);
    }

    public ActionForwarder(TintPanel target) {
        this.target = target;
    }
}
