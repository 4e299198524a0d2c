package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CutActionListener implements ActionListener {

    public final EditorPane cutTarget;

    @Override
    public void actionPerformed(ActionEvent e) {
        cutTarget.cut();
    }

    public CutActionListener(EditorPane cutTarget) {
        this.cutTarget = cutTarget;
    }
}
