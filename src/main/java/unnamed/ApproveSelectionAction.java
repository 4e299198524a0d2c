/*
 * Swing action, disabled at construction, that asks the dialog to update its selected files and
 * then approves the selection on the dialog's chooser.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ApproveSelectionAction extends AbstractAction
{
    public final FileTreeChooserUI dialog;

    public ApproveSelectionAction(FileTreeChooserUI dialog) 
    {
        this.dialog = dialog;
        setEnabled(false);
    }

    @Override
    public void actionPerformed(ActionEvent e) 
    {
        dialog.updateSelectedFiles();
        dialog.chooser.approveSelection();
    }
}
