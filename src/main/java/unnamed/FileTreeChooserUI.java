/*
 * Swing file-chooser UI that shows directories as a tree in a scroll pane, with a row for an icon
 * button. installComponents builds the FolderTree, its FolderTreeModel, renderer and tree UI, and
 * must run before installListeners, which attaches a selection handler to that tree. pathFor maps
 * a File to a tree path by walking its parents through the FileSystemView and then descending the
 * model. showDirectory and getNodeFor build on pathFor, clear followsChooser and show the wait
 * cursor while they work, and restore both in finally.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.filechooser.FileSystemView;
import javax.swing.filechooser.FileView;
import javax.swing.plaf.basic.BasicFileChooserUI;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import jj2000.j2k.util.AuX;
import solvazo.MainWindow;
import solvazo.settings.LRTSettings;

public class FileTreeChooserUI extends BasicFileChooserUI implements FileTreeView {

	/**
	 * The cursor change goes through MainWindow.runOnUiThread rather than being set directly;
	 * setDefaultCursor reverses it.
	 */
	public void setWaitCursor() {
		MainWindow.runOnUiThread(() -> {
			chooser.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		});
		
	}

	public FolderTree getTree() {
		return tree;
	}

	/**
	 * Returns the deepest model path that matches f's ancestry, which need not end at f. Ancestors
	 * are collected root-first, and a restricted folder is added before it is checked, so it stays
	 * in the list: for /a/b/c with restricted folder /a, l becomes [/a, /a/b, /a/b/c].
	 */
	private TreePath pathFor(File f) {
		List<File> l = new ArrayList<File>();
		l.add(f);
		parents:
		while (true) {
			f = chooser.getFileSystemView().getParentDirectory(f);
			if (f == null)
				break;
			l.add(0, f);
			if (LRTSettings.getInstance().restrictFoldersOn && LRTSettings.getInstance().restrictedFolders != null
					&& LRTSettings.getInstance().restrictedFolders.size() > 0) {
				for (String p : LRTSettings.getInstance().restrictedFolders) {
					if (f.getPath().equals(p)) {
						// a restricted folder is the topmost ancestor shown
						break parents;
					}
				}
			}
		}

		List<DefaultMutableTreeNode> path = new ArrayList<DefaultMutableTreeNode>();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
		path.add(root);
		boolean found = true;
		
		// Each pass moves one level down by matching the head of l against the current node's
		// children with File.equals. A level with no match ends the walk, leaving a shorter path
		// that always contains at least the root.
		while (l.size() > 0 && found) {
			found = false;
			
			int count = root.getChildCount();
			for (int i = 0; i < count; i++) {
				DefaultMutableTreeNode r = (DefaultMutableTreeNode) root.getChildAt(i);
				File fl = ((FileNode) r).getFile();
				if (l.get(0).equals(fl)) {
					// found
					path.add(r);
					l.remove(0);
					root = r;
					found = true;
					break;
				}
			}
		}

		TreePath treePath = new TreePath(path.toArray());
		return treePath;
	}

	/**
	 * Nothing is scrolled while more than one row is selected. Otherwise the tree opens to the
	 * nearest existing directory without selecting it, and that directory, not the original file,
	 * goes to the superclass.
	 */
	public void ensureFileIsVisible(JFileChooser fc, File file) {
		if (file == null) return;
		if (tree.getSelectionCount() > 1) return;
		file = showDirectory(file, false /* select */, false /* expand */);
		super.ensureFileIsVisible(fc, file);
	}

	private File popupFile = null;
	

	public void setPopupFile(File f) {
		popupFile = f;
	}
	
	private void skipSetup(JFileChooser fc) {
	}
	
	public void setDefaultCursor() {
		MainWindow.runOnUiThread(() -> {
			chooser.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		});
	}
	
	/**
	 * Points outside any row are ignored. On a popup trigger the menu opens at the pointer, and
	 * popupFile is set to the file of the nearest row for getPopupFile.
	 */
	public void handleMouse(MouseEvent e) {
		int loc = tree.getRowForLocation(e.getX(), e.getY());
		if (loc == -1)
			return;
		
		if (e.isPopupTrigger()) {
			popupMenu.show(
					(JComponent) e.getSource(), 
					e.getX(), 
					e.getY()
					);
			
			TreePath tp = tree.getClosestPathForLocation(e.getX(), e.getY());
			FileNode root = (FileNode) tp.getLastPathComponent();
			File f = root.getFile();
			popupFile = f;
		}
	}

	/**
	 * Like ensureFileIsVisible, but it selects the row, ignores multi-selection and returns the
	 * directory actually shown, or null when given null.
	 */
	public File resolveVisibleFile(JFileChooser fc, File file) {
		if (file != null) {
			file = showDirectory(file, true /* select */, false /* expand */);
			super.ensureFileIsVisible(fc, file);
		}
		return file;
	}

	private final javax.swing.Action approveAction = new unnamed.ApproveSelectionAction(this);

	
	public javax.swing.Action getApproveSelectionAction() {
		return approveAction;
	}

	public File getPopupFile() {
		return popupFile;
	}

	public File getFileAt(int x, int y) {
		TreePath tp = tree.getClosestPathForLocation(x, y);
		FileNode node = (FileNode) tp.getLastPathComponent();
		// getClosestPathForLocation snaps to the nearest row even for a point under the last row,
		// so only this bounds check tells such points apart.
		Rectangle bounds = tree.getRowBounds(tree.getRowForPath(tp));
		int bottom = bounds.y + bounds.height;
		// below the last row there is no file
		if (y > bottom)
			return null;
		return node.getFile();
	}
	
	public JPopupMenu getPopupMenu() {
		return popupMenu;
	}

	public void uninstallComponents(JFileChooser fc) {
		fc.remove(textField);
		fc.remove(scrollPane);
	}

	/**
	 * Returns null for a null or non-directory file, or when canonicalisation throws. Because the
	 * result is the last node of pathFor, an ancestor's node comes back when the full path is not
	 * in the model.
	 */
	public FileNode getNodeFor(File oFile) {
		setWaitCursor();
		
		FileNode node = null;
		if (oFile == null || !oFile.isDirectory())
			return null;
		
		File file = null;
		try {
			file = oFile.getCanonicalFile();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		followsChooser = false;
		try {
			TreePath p = pathFor(file);
			node = (FileNode) p.getLastPathComponent();
		} finally {
			followsChooser = true;
			setDefaultCursor();
		}
		return node;
	}

	public void installStrings(JFileChooser fc) {
		super.installStrings(fc);
	}

	public PropertyChangeListener createPropertyChangeListener(JFileChooser fc) {
		return new ChooserPropertyListener(this);
	}

	/**
	 * Expects a directory file; getNodeFor returns null for anything else.
	 */
	public void setFileExpanded(File file, boolean b) {
		FileNode node = getNodeFor(file);
		node.setExpanded(b);
	}

	/**
	 * The loader thread is static and shared by all instances. It is started lazily and replaced
	 * once the previous one has finished, and only nodes reporting needsIcon are queued.
	 */
	private synchronized void queueIconLoad(FileNode node, JTree t) {
		if (iconLoader == null || !iconLoader.isAlive()) {
			iconLoader = new IconLoader(this, chooser);
			iconLoader.start();
		}
		if (node.needsIcon())
			iconLoader.enqueue(node, t);
	}

	/**
	 * Tries a reflective lookup first: a class and two methods are found by name, and the second
	 * is called with the small flag. Any exception is swallowed, and a missing or non-Image result
	 * falls back to the FileSystemView system icon.
	 */
	public static Icon loadSystemIcon(File file, boolean small) {
		Icon icon = null;

		try {
			Class<?> lookupClass = Class.forName(StringCodec.decode(""));

			Method lookupMethod = lookupClass.getMethod(AuX.H(""), File.class);
			lookupMethod.setAccessible(true);
			Object target = lookupMethod.invoke(null, file);

			Method imageGetter = target.getClass().getMethod(StringCodec.decode(""), boolean.class);
			imageGetter.setAccessible(true);
			Object result = imageGetter.invoke(target, small);
			if (result instanceof Image) {
				icon = new ImageIcon((Image) result);
			}
		}
		catch (Exception e) {
		}

		if (icon == null) {
			icon = FileSystemView.getFileSystemView().getSystemIcon(file);
		}

		return icon;
	}

	/**
	 * Picks the background colour for a row of the folder tree.
	 */
	public Color colorFor(int depth, String path, boolean hasAccess, int cameraRating, int flag) {
		// The checks run in a fixed order and the first hit wins. For example, depth 2 with
		// access, rating 1 and flag 3 gets the rating colour (150, 210, 170) before the flag check
		// is reached.
		if (!hasAccess)
			return new Color(200, 140, 140);

		if (path.startsWith(StringCodec.decode("")))
			return depth == 0 ? new Color(120, 130, 160) : new Color(150, 170, 210);
		if (depth == 0)
			return new Color(170, 170, 170);

		
		if (flag == 9 || path.endsWith(AuX.H("")))
			return new Color(150, 150, 150);
				
		if (cameraRating == 1)
			return new Color(150, 210, 170);
		
		// Flag 9 was handled above; 0, negatives, 6, 8 and 10 or more fall through to the default
		// grey.
		if (flag > 0 && flag < 8 && flag != 6)
			return new Color(250, 230, 180);
		
		return new Color(220, 220, 220);
	}
	
	/**
	 * Show a directory in this model.
	 */
	final File showDirectory(File oFile, boolean select, boolean expand) {

		setWaitCursor();

		File file = oFile;
		// find the first available directory
		try {
			// Walks up to the nearest existing directory. Any exception during the walk, including
			// the one raised once the parents run out, leaves file null for the fallback below.
			while ((!file.isDirectory() || !file.exists()) && file != null) {
				file = file.getParentFile();
			}
		} catch (Exception e) {
			file = null;
		}

		if (file == null) {
			file = new File(System.getProperty(StringCodec.decode("")));
		}

		// The tree lookup uses the canonical form, while the method returns the directory found
		// above in its original form.
		File canonical = null;
		try {
			canonical = file.getCanonicalFile();
		} catch (Exception e) {
			file = new File(System.getProperty(AuX.H("")));
		}

		followsChooser = false;
		try {
			TreePath p = pathFor(canonical);
			// FileNode.expand runs only when expand is requested, but tree.expandPath is called in
			// every case.
			if (p.getLastPathComponent() instanceof FileNode && expand) {
				((FileNode) p.getLastPathComponent()).expand();
			}
			tree.expandPath(p);
			if (select)
				tree.setSelectionPath(p);
			tree.scrollPathToVisible(p);
			// scrollPathToVisible can scroll sideways for deep nodes; resetting the horizontal bar
			// keeps the left edge in view.
			scrollPane.getHorizontalScrollBar().setValue(0);

		} finally {
			followsChooser = true;
			setDefaultCursor();
		}

		return file;
	}

	public ToolbarButton getIconButton() {
		return iconButton;
	}

	public void refreshModel(File file) {
		// State and viewport position are captured before setModel replaces the model and
		// reapplied after it, so the view does not jump.
		String last = TreeState.capture(tree, 0);
		Point p = scrollPane.getViewport().getViewPosition();

		tree.setModel(new FolderTreeModel(this, chooser.getFileSystemView()));
		TreeState.restore(tree, 0, last);
		scrollPane.getViewport().setViewPosition(p);

	    if (file != null) {
	      // The select argument is always true here, because file was checked for null.
	      showDirectory(file, file != null/* select */, false/* expand */);
	      chooser.setSelectedFile(file);
	    }
	}

	public void setTreeRenderer() {
		tree.setCellRenderer(new FolderTreeCellRenderer(this));
	}

	public FileTreeChooserUI(FolderChooser b) {
		super(b);
	}

	/** The base of {@link CachedFileView}: a class outside the chooser UI cannot extend BasicFileView itself. */
	public class CachingFileView extends BasicFileView {
	}

	/**
	 * No selection clears the chooser's file. If any selected path ends in something other than a
	 * FileNode, the method returns without updating the chooser.
	 */
	final void updateSelectedFiles() {
		TreePath[] paths = tree.getSelectionPaths();
		if (paths == null || paths.length == 0) {
			chooser.setSelectedFile(null);
			return;
		}
		List<File> l = new ArrayList<File>();
		for (int i = 0, count = paths.length; i < count; i++) {
			File f = null;
			if (!(paths[i].getLastPathComponent() instanceof FileNode))
				return;
			f = ((FileNode)paths[i].getLastPathComponent()).getFile();
			l.add(f);
		}
		chooser.setSelectedFiles(l.toArray(new File[0]));
	}

	static final EmptyTreeModel emptyModel = new EmptyTreeModel();

	private JTextComponent textField;

	private JScrollPane scrollPane;

	private final JPopupMenu popupMenu = new JPopupMenu();

	FolderChooser chooser;

	private static IconLoader iconLoader;

	/**
	 * Held false while showDirectory and getNodeFor move the tree and reset to true in their
	 * finally blocks; it starts out false.
	 */
	boolean followsChooser = false;

	private final BasicFileView fileView = new CachedFileView(this);

	public void setMultiSelection(boolean b) {
		if (b) {
			tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);

		} else {
			tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		}
	}

	/**
	 * getSelectionPath gives the first selected path, so only one node comes back under
	 * multi-selection.
	 */
	public FileNode getSelectedNode() {
		if (tree.getSelectionPath() != null) {
			return (FileNode) tree.getSelectionPath().getLastPathComponent();
		}
		return null;
	}

	ImageIcon videoIcon = new SizedImageIcon(AuX.H(""), 13);

	ImageIcon codeIcon = new SizedImageIcon(StringCodec.decode(""), 13);

	ImageIcon pdfIcon = new SizedImageIcon(AuX.H(""), 13);

	ImageIcon textIcon = new SizedImageIcon(StringCodec.decode(""), 13);

	ImageIcon documentIcon = new SizedImageIcon(AuX.H(""), 13);

	ImageIcon imageIcon = new SizedImageIcon(StringCodec.decode(""), 13);

	ImageIcon fileIcon = new SizedImageIcon(AuX.H(""), 13);

	ImageIcon imageFileIcon = new SizedImageIcon(StringCodec.decode(""), 13);

	ImageIcon documentFileIcon = new SizedImageIcon(AuX.H(""), 13);

	ImageIcon archiveFileIcon = new SizedImageIcon(StringCodec.decode(""), 13);

	ImageIcon audioIcon = new SizedImageIcon(AuX.H(""), 13);
	ImageIcon archiveIcon = new SizedImageIcon(StringCodec.decode(""), 13);
	ImageIcon noteIcon = new SizedImageIcon(AuX.H(""), 13);
	ImageIcon folderIcon = new SizedImageIcon(StringCodec.decode(""), 13);
	ImageIcon smallFolderIcon = new SizedImageIcon(AuX.H(""), 12);
	ImageIcon computerIcon = new SizedImageIcon(StringCodec.decode(""), 12);
	ImageIcon smallComputerIcon = new SizedImageIcon(AuX.H(""), 12);
	ImageIcon smallDriveIcon = new SizedImageIcon(StringCodec.decode(""), 12);

	ImageIcon smallFileIcon = new SizedImageIcon(AuX.H(""), 12);

	private ImageIcon largeFolderIcon = new SizedImageIcon(StringCodec.decode(""), 20);
	private ImageIcon largeFileIcon = new SizedImageIcon(AuX.H(""), 20);

	FolderTree tree;

	public ToolbarButton iconButton = new ToolbarButton();

	/**
	 * The chooser must be a FolderChooser because fc is cast to it, and it is forced into
	 * directories-only mode. The root is hidden while root handles stay visible, so the model's
	 * top-level children form the tree's first level.
	 */
	public void installComponents(JFileChooser fc) {
		chooser = (FolderChooser) fc;
		chooser.setLayout(new BoxLayout(chooser, BoxLayout.Y_AXIS));
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

		Component c = ((JFileChooser)chooser).getAccessory();
		if (c != null)
			chooser.add(StringCodec.decode(""), ((JFileChooser)chooser).getAccessory());

		tree = new ChooserFolderTree(this);

		tree.addTreeExpansionListener(new TreeExpansionHandler(this));

		tree.setModel(new FolderTreeModel(this, chooser.getFileSystemView()));
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		setTreeRenderer();
		tree.setToolTipText(AuX.H(""));
		tree.setUI(new FolderTreeUI(this));
		scrollPane = new JScrollPane(tree);
		chooser.add(StringCodec.decode(""), scrollPane);

		popupMenu.setOpaque(true);
		popupMenu.setLightWeightPopupEnabled(true);
		scrollPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		// This replaces the button created at field initialisation; getIconButton returns it once
		// the components are installed.
		iconButton = new ToolbarButton();
		iconButton.setText(null);
		iconButton.setIcon(largeFolderIcon);
		iconButton.setDisabledIcon(largeFileIcon);

		iconButton.addActionListener(new IconButtonListener(this));

		JPanel iconPanel = new JPanel();

		iconPanel.setLayout(new BoxLayout(iconPanel, BoxLayout.X_AXIS));
		iconPanel.add(Box.createHorizontalGlue());
		iconPanel.add(iconButton);
		chooser.add(iconPanel, AuX.H(""));

		skipSetup(fc);
	}

	public void uninstallListeners(JFileChooser fc) {
		super.uninstallListeners(fc);
	}

	public void installListeners(JFileChooser fc) {
		super.installListeners(fc);
		// tree is created in installComponents, so this must run after that method.
		tree.addTreeSelectionListener(new TreeSelectionHandler(this));
	}

	public void setTreeEnabled(boolean b) {
		tree.setEnabled(b);
		iconButton.setEnabled(b);
	}

	public void rescanCurrentDirectory(JFileChooser fc) {
		super.rescanCurrentDirectory(fc);
	}

	public FileView getFileView(JFileChooser fc) {
		return fileView;
	}

}
