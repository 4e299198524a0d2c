/*
 * Listener that asks the file tree chooser UI's chooser to refresh whenever an action event fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RefreshListener implements ActionListener {
    public final FileTreeChooserUI target;

    public RefreshListener(FileTreeChooserUI f) {
        target = f;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.chooser.refresh();
    }
}
