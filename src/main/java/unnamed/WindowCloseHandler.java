/*
 * On a window-closing event, stores -1 in the owning SourceChooserDialog's result field; it does
 * not itself close or dispose the window.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class WindowCloseHandler extends WindowAdapter {
    public final SourceChooserDialog owner;

    public WindowCloseHandler(final SourceChooserDialog owner) {
        this.owner = owner;
    }

    public void windowClosing(final WindowEvent windowEvent) {
        this.owner.result = -1;
    }
}
