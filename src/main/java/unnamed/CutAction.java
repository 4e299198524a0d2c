/*
 * Swing action that asks its popup text area to cut, but only while that area is editable.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This class is the Cut action listener.
 */
public class CutAction extends AbstractAction {

    public final EditPopupTextArea editor;

    public CutAction(EditPopupTextArea editor, String name) {
        super(name);
        this.editor = editor;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // A read-only area ignores the action, so its contents are never removed by it.
        if (editor.isEditable()) {
            editor.cut();
        }
    }
}
