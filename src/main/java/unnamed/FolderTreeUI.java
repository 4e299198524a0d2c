package unnamed;

import javax.swing.plaf.basic.BasicTreeUI;

/**
 * The look of the chooser's tree (the basic one), which knows its chooser.
 */
public class FolderTreeUI extends BasicTreeUI {
	/**
	 * The chooser UI this tree look belongs to, set once.
	 */
	public final FileTreeChooserUI owner;

	public FolderTreeUI(FileTreeChooserUI owner) {
		this.owner = owner;
	}
}
