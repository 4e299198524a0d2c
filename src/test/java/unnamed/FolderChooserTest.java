/*
 * Tests FolderChooser on the Swing event thread. After selectDirectory, both the chooser and its
 * tree UI must report the chosen folder. Among the siblings in the tree, only DCIM and MISC appear
 * and .trash does not. A second test opens a chooser while Tree.background is black and checks the
 * colour of its renderer's rating stripe.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The folder-tree chooser: choosing a folder shows it in the tree; the tree lists a folder's visible subfolders. */
class FolderChooserTest {

	@Test
	void choosesTheFolderInItsTreeAndHidesHiddenFolders(@TempDir Path dir) throws Exception {
		// Under card are the folder to choose (DCIM), a visible sibling (MISC) and a dot-named
		// sibling (.trash) that must not show up.
		File chosen = Files.createDirectories(dir.resolve("card/DCIM")).toFile();
		Files.createDirectories(dir.resolve("card/.trash"));
		Files.createDirectories(dir.resolve("card/MISC"));
		List<String> children = new ArrayList<>();
		// One-slot arrays let the lambda run by invokeAndWait hand its results back to the test
		// thread.
		File[] selected = new File[2];
		SwingUtilities.invokeAndWait(() -> {
			FolderChooser chooser = new FolderChooser(dir.toString());
			chooser.selectDirectory(chosen);
			FileTreeChooserUI ui = (FileTreeChooserUI) chooser.getUI();
			selected[0] = chooser.getSelectedFile();
			// The tree node's file is compared with the canonical path at the end, while the
			// chooser's own selection is compared with the path as given, because the two can
			// differ.
			selected[1] = ui.getSelectedNode().getFile();
			FileNode card = (FileNode) ui.getSelectedNode().getParent();
			for (int i = 0; i < card.getChildCount(); i++)
				children.add(((FileNode) card.getChildAt(i)).getFile().getName());
		});
		assertEquals(chosen, selected[0]);
		assertEquals(chosen.getCanonicalFile(), selected[1]);
		// Sorting makes the check independent of the order in which the tree lists children.
		children.sort(null);
		assertEquals(List.of("DCIM", "MISC"), children);
	}

	@Test
	void opensOnABlackTree(@TempDir Path dir) throws Exception {
		// The old Tree.background is saved and put back in finally, so later tests see the
		// original value even if building the chooser fails.
		Object background = UIManager.get("Tree.background");
		UIManager.put("Tree.background", new ColorUIResource(0, 0, 0));
		FolderChooser[] chooser = new FolderChooser[1];
		try {
			SwingUtilities.invokeAndWait(() -> chooser[0] = new FolderChooser(dir.toString()));
		} finally {
			UIManager.put("Tree.background", background);
		}
		// the rating stripe of a black tree is black too
		FileTreeChooserUI ui = (FileTreeChooserUI) chooser[0].getUI();
		// 0xff000000 is opaque black in ARGB, the same as the tree background set above.
		assertEquals(0xff000000, ((FolderTreeCellRenderer) ui.tree.getCellRenderer()).ratingBackground.getRGB());
	}
}
