/*
 * Implements ActionListener by passing every action event it receives, unchanged, to the
 * onChooseFolder method of the RenderDialog it holds.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * trivial forwarding class.
 */
public class ActionForwarder4 implements ActionListener {
    public final RenderDialog gLGoFrame;

    public ActionForwarder4(RenderDialog gLGoFrame) {
        this.gLGoFrame = gLGoFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        gLGoFrame.onChooseFolder(e);
    }

}
