/*
 * Reacts to selection changes in the owner's file tree. Unless the path ends in a locked node, it
 * enables the approve action when something is selected and has the owner refresh its selected
 * files.
 */
package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/**
 * Listener on the tree.
 */
public class TreeSelectionHandler implements TreeSelectionListener {
    public final FileTreeChooserUI owner;

    TreeSelectionHandler(FileTreeChooserUI owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(TreeSelectionEvent event) {
        // The last path component must be a LockableTreeNode, or the cast throws
        // ClassCastException.
        LockableTreeNode node = (LockableTreeNode)(event.getPath().getLastPathComponent());
        if(node.isLocked())
                return;
        owner.getApproveSelectionAction().setEnabled(owner.tree.getSelectionCount() > 0);
        owner.updateSelectedFiles();
    }
}
