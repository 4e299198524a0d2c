package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * trivial forwarding class.
 */
public class ActionForwarder4 implements ActionListener {
    public final ChooserFrame gLGoFrame;

    public ActionForwarder4(ChooserFrame gLGoFrame) {
        this.gLGoFrame = gLGoFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        gLGoFrame.onChooseFolder(e);
    }

}
