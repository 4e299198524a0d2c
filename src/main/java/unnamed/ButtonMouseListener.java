package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Lights a toolbar button up while the mouse is over it. */
public class ButtonMouseListener extends MouseAdapter {
    public final ToolbarButton3 button;

    public ButtonMouseListener(ToolbarButton3 button) {
        this.button = button;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // Entering lights the button with the border color; leaving always sets the plain
        // background, whatever it was before.
        button.setBackground(ToolbarButton3.BORDER_COLOR);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        button.setBackground(ToolbarButton3.BACKGROUND);
    }
}
