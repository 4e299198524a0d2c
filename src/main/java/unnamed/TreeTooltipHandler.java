/*
 * Tooltip handler for a file tree chooser. Mouse events go to the owning UI, and tooltips show the
 * text of the file node under the pointer.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.tree.TreePath;

/**
 * Tree Tooltip handler
 */
public class TreeTooltipHandler extends ToolTipBase {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    public final FileTreeChooserUI owner;
    public TreeTooltipHandler(final FileTreeChooserUI owner) {
        super();
        this.owner = owner;
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    @Override
    public void handleMouse(final MouseEvent event) {
        owner.handleMouse(event);
    }

    @Override
    public String getToolTipText(final MouseEvent event) {
        // Get item at current location
        TreePath path = owner.tree.getPathForLocation(event.getX(),
                                                      event.getY());

        // Tooltips appear only over rows whose last path component is a FileNode; empty space and
        // other node types give null.
        if ((path != null) && (path.getLastPathComponent() instanceof FileNode)) {
            FileNode node = (FileNode) path.getLastPathComponent();

            // The node's toString is the tooltip text.
            return node.toString();
        }

        return null;
    }
}
