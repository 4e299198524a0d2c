/*
 * On every action event, calls setControlValues on the given panel with -1 for three values and
 * true.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ResetActionListener
        implements ActionListener {
    public final CameraMotionPanel target;

    public ResetActionListener(CameraMotionPanel xypad) {
        target = xypad;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.setControlValues(-1, -1, -1, true);
    }

}
