package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ResetActionListener
        implements ActionListener {
    public final XYPad target;

    public ResetActionListener(XYPad xypad) {
        target = xypad;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.setValues(-1, -1, -1, true);
    }

}
