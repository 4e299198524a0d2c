/*
 * Swing action that pastes into its text area when triggered, and does nothing while the area is
 * not editable.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class PasteAction extends AbstractAction {
    public final EditPopupTextArea editor;

    @Override
    public void actionPerformed(ActionEvent e) {
        if (editor.isEditable())
            editor.paste();
    }

    public PasteAction(EditPopupTextArea editor, String name) {
        super(name);

        this.editor = editor;
    }
}
