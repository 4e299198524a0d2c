package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.ToolTipManager;

/**
 * The chooser's folder tree: its tooltips and its popup menu come from a {@link TreeTooltipHandler}.
 */
public class ChooserFolderTree extends FolderTree {
	private final TreeTooltipHandler handler;

	public ChooserFolderTree(FileTreeChooserUI owner) {
		handler = new TreeTooltipHandler(owner);
		addMouseListener(handler);
		// Without this registration Swing never asks this tree's getToolTipText for tips.
		ToolTipManager.sharedInstance().registerComponent(this);
	}

	@Override
	public String getToolTipText(MouseEvent event) {
		return handler.getToolTipText(event);
	}
}
