package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClickListener implements ActionListener {
    public final CameraMotionPanel panel;

    public ClickListener(CameraMotionPanel panel) {
        this.panel = panel;
    }

    /**
     * Invoked when an action occurs.
     *
     * @param e the event to be processed
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        panel.setControlValues(50, 60, 0, false);
    }
}
