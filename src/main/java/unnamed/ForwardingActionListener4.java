package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ForwardingActionListener4 implements ActionListener {
    public final ActionHandler delegate;


    public ForwardingActionListener4(ActionHandler a) {
        delegate = a;
    }

    @Override
    public void actionPerformed(ActionEvent a) {
        delegate.onTintIncrease(a);
    }
}
