package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.JTree;

/**
 * Loads the system icons of the tree's folders in the background, one after another, and repaints the tree.
 */
public class IconLoader extends Thread {
	public final FileTreeChooserUI owner;
	public final FolderChooser chooser;
	private final LinkedBlockingQueue<Object[]> queue = new LinkedBlockingQueue<>();

	public IconLoader(FileTreeChooserUI owner, FolderChooser chooser) {
		this.owner = owner;
		this.chooser = chooser;
		// A daemon thread, so a loader waiting on the queue never keeps the JVM from exiting.
		setDaemon(true);
	}

	public void enqueue(FileNode node, JTree tree) {
		queue.add(new Object[] {node, tree});
	}

	@Override
	public void run() {
		try {
			while (true) {
				// Blocks until a node is queued; nodes are served in the order they were queued.
				Object[] item = queue.take();
				FileNode node = (FileNode) item[0];
				// The icon loads off the event thread; repaint may be called from any thread.
				node.setIcon(FileTreeChooserUI.loadSystemIcon(node.getFile(), true));
				((JTree) item[1]).repaint();
			}
		} catch (InterruptedException e) {
			// ends with the chooser
		}
	}
}
