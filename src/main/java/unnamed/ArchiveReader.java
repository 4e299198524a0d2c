/*
 * Reads an archive stream and passes each data block to registered Visitor3 listeners. A listener
 * can take every block, or only blocks from one producer name under a PropertyKeys mask. read
 * parses the image header, builds the node source and item tree, then walks the tree's blocks. For
 * each leaf block, the listeners that match get a NamedReference over that block's data. Listeners
 * must be added before read, because read marks the reader closed.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

public class ArchiveReader {

	/**
	 * Set by read and never cleared, so listeners can only be added before the first read; later
	 * adds throw IllegalStateException.
	 */
	private boolean closed;

	
	private ListenerRegistry listeners = new ListenerRegistry();

	public void addListener(Visitor3 listener) {
		if (listener == null)
			throw new NullPointerException();
		if (closed)
			throw new IllegalStateException();
		listeners.add(listener);
	}

	/**
	 * Each character is XORed with one of two keys, and the last character always gets key1, so
	 * the key used at an index depends on its distance from the end; the argument must be a String
	 * or the cast fails.
	 */
	public static String unscramble(Object formatArgs) {
		String source = (String) formatArgs;
		int size = source.length();
		char[] result = new char[size];
		int key1 = 1 << 3 ^ (2 ^ 5);
		int key2 = (3 ^ 5) << 4;
		boolean oddChar = true;
		int atIndex = (source.length() - 1);
		// walks from the last character, alternating the two keys
		while (atIndex >= 0) {
			if (oddChar) {
				result[atIndex] = (char) (source.charAt(atIndex) ^ key1);
				oddChar = false;
			} else {
				result[atIndex] = (char) (source.charAt(atIndex) ^ key2);
				oddChar = true;
			}
			atIndex--;
		}
		return new String(result);
	}

	public void addListener(Visitor3 listener, String producer) {
		addListener(listener, null, producer);
	}

	/**
	 * A null mask becomes an empty PropertyKeys, so the two-argument overload filters by producer
	 * alone; an empty producer is rejected with NullPointerException, the same as a null one.
	 */
	public void addListener(Visitor3 listener, PropertyKeys mask,
			String producer) {
		if (listener == null || producer == null || producer.length() == 0)
			throw new NullPointerException();
		if (closed)
			throw new IllegalStateException();
		mask = (mask == null ? new PropertyKeys() : mask);
		listeners.addFiltered(listener, mask, producer);
	}
	
	/**
	 * Each argument gets its own reader and ConsoleMetadataPrinter, so no listener sees more than
	 * one file; with no arguments the usage text goes to stderr and the process exits with status
	 * 1.
	 */
	public static void main(String[] args) throws IOException {
		if(args.length == 0){
			System.err.println(UsageText.decode(""));
			System.exit(1);
		}

		for(int i = 0; i < args.length; i++){
			ArchiveReader processor = new ArchiveReader();
			Visitor3 listener = new ConsoleMetadataPrinter();
			processor.addListener(listener);
			System.out.println(DataPoint.decode("") + args[i]);
			FileInputStream in = new FileInputStream(args[i]);
			processor.read(in);
			in.close();
		}
	}

	/**
	 * Container blocks recurse with the mask extended by their own name, so a leaf is matched
	 * against the chain of names above it. For a leaf, hasValidAttribute picks which writer reads
	 * its data. Each matching listener gets its own NamedReference over a fresh BitStreamReader,
	 * and all of them share one Listener.
	 */
	private void walk(BlockWriter databaseWriter,
			BlockWriter projectWriter, Iterator blocks, PropertyKeys mask)
			throws IOException {
		while (blocks.hasNext()) {
			DataBlock2 block = (DataBlock2) blocks.next();
			String producer = block.getName3();
			if (block.isFinished()) {
				PropertyKeys nextMask = new PropertyKeys(mask, new String[] { producer });
				walk(databaseWriter, projectWriter,
						((RootNode2) block).childIterator(), nextMask);
			} else {
				int address = block.getLink();
				Listener l;

				Iterator _listeners = listeners.matching(mask,
						producer);
				if (_listeners.hasNext()) {
					int count = block.getAttribute();
					if(block.hasValidAttribute()) {
					    l = new Listener(producer, databaseWriter.readBlocks(address, -1), count);
					} else {
					    l = new Listener(producer, projectWriter.readBlocks(address, -1), count);
					}
					while (_listeners.hasNext()) {
						Visitor3 listener = (Visitor3) _listeners.next();
						listener.visit(new NamedReference(new BitStreamReader(l), mask,
								producer));
					}
				} else {
					// Without a matching listener the block is still read through the same writer,
					// and the result is dropped.
					if(block.hasValidAttribute()) {
					    databaseWriter.readBlocks(address, -1);
					} else {
					    projectWriter.readBlocks(address, -1);
					}
				}
			}
		}
	}

	/**
	 * Marks the reader closed before parsing, so addListener calls made during or after reading
	 * fail.
	 */
	public void read(InputStream in) throws IOException {
		closed = true;
		ImageHeaderReader header = new ImageHeaderReader(in);
		NodeSource projectNode = new NodeSource(in, header.getFormat());
		new DatabaseReader(header.getFormat(),
				header.getHeight(),
				header.readIntTable(), header.getChannels(), header.getBitDepth(), projectNode);
		ItemTree projectTree = new ItemTree(header.getFormat(), header.getWidth(),
				projectNode);
		walk(BlockWriters.create(header.getFormat(),
				projectNode, projectTree.getRoot(), header.getFrameCount()),
				projectNode, projectTree.getRoot().childIterator(),
				new PropertyKeys());
	}

	public ArchiveReader() {
		closed = false;
	}

	/**
	 * Returns its argument unchanged.
	 */
	public static String lookup(String s) {
		return s;
	}
}
