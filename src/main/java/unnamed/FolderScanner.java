package unnamed;

/**
 * Counts a folder's photos and reads its sequence settings in the background; the tree shows them when done.
 */
public class FolderScanner extends Thread {
	public final FileNode node;

	public FolderScanner(FileNode node) {
		this.node = node;
		// A daemon thread, so an unfinished scan never keeps the JVM from exiting.
		setDaemon(true);
	}

	@Override
	public void run() {
		node.scanned = true;
		node.cachedCount = node.countPhotos();
		node.loadSettings();
		node.setLoadState(node.getLoadState());
	}
}
