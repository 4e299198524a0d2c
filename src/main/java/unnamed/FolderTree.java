package unnamed;

import javax.swing.JTree;

/**
 * The tree of folders that a {@link FileTreeChooserUI} shows.
 */
public class FolderTree extends JTree {
}
