package unnamed;

import java.io.File;

import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import solvazo.settings.LRTSettings;

/**
 * The folders of a chooser's tree: under a hidden root, the restricted folders when the settings restrict them,
 * else the file system's roots.
 */
public class FolderTreeModel extends DefaultTreeModel {
	public FolderTreeModel(FileTreeChooserUI owner, FileSystemView fsv) {
		// The root holds no folder of its own; its children are the top folders.
		super(new DefaultMutableTreeNode());
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();
		LRTSettings settings = LRTSettings.getInstance();
		// The restricted list counts only when switched on, non-null and non-empty. Otherwise
		// every file-system root is shown.
		if (settings.restrictFoldersOn && settings.restrictedFolders != null && settings.restrictedFolders.size() > 0) {
			for (String path : settings.restrictedFolders)
				root.add(new FileNode(owner, new File(path)));
		} else {
			for (File f : fsv.getRoots())
				root.add(new FileNode(owner, f));
		}
	}
}
