package unnamed;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

/**
 * An expanded folder of the chooser's tree counts the photos of its subfolders.
 */
public class TreeExpansionHandler implements TreeExpansionListener {
	public final FileTreeChooserUI owner;

	public TreeExpansionHandler(FileTreeChooserUI owner) {
		this.owner = owner;
	}

	@Override
	public void treeExpanded(TreeExpansionEvent event) {
		// Only FileNode rows count their photos; other nodes are left as they are.
		if (event.getPath().getLastPathComponent() instanceof FileNode)
			((FileNode) event.getPath().getLastPathComponent()).expand();
	}

	/**
	 * Collapsing does nothing.
	 */
	@Override
	public void treeCollapsed(TreeExpansionEvent event) {
	}
}
