/*
 * Models a folder in a tree of entries that is backed by a RootNode2 entry and a shared Store. On
 * construction it wraps each existing child entry: finished blocks become nested folders and all
 * others become FileEntry nodes. Children are kept twice, in a list that preserves order and in a
 * map keyed by entry name. Each mutating method (add, remove, rename) updates the backing entry,
 * the Store where it applies, the list and the map together, so that all four stay in step.
 */
package unnamed;

import com.twelvemonkeys.util.convert.ConversionException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ArchiveFolder extends EntryAction implements TreeNode, Enumerable, Iterable<Node> {
	private ArrayList<Node> children;
	private Map<String, Node> childrenByName;
	/**
	 * Property keys for this folder, derived from the parent's keys plus this folder's name; they
	 * are passed on to files added through addFileWithFlags.
	 */
	private PropertyKeys meta;
	private Store store;

	public ArchiveFolder(RootNode2 entry, Store store, ArchiveFolder parent) {
		super(entry, parent);
		// A root folder with no parent starts from empty keys, while each nested folder extends
		// its parent's keys with its own entry name.
		if (parent == null) {
			meta = new PropertyKeys();
		} else {
			meta = new PropertyKeys(parent.meta, new String[]{entry.getName3()});
		}
		this.store = store;
		childrenByName = new HashMap<String, Node>();
		children = new ArrayList<Node>();
		Node child;

		// Sub-folders become nested ArchiveFolders, everything else a FileEntry
		for (Iterator it = entry.childIterator(); it.hasNext(); childrenByName.put(child.getEntryName(), child)) {
			// The map insert runs in the loop's update clause after each body, so for duplicate
			// names the list keeps every child but the map keeps only the last one.
			DataBlock2 block = (DataBlock2) it.next();
			child = block.isFinished() ? new ArchiveFolder((RootNode2) block, store, this) : new FileEntry(
					(ListenerRecord) block, this);
			children.add(child);
		}
	}

	/**
	 * Registers the new entry under this folder's entry and in the Store before it enters the list
	 * and the map, so a failure in the Store leaves the list and the map untouched.
	 */
	public TreeNode addFolder(String title) throws IOException {
		RootNode2 metadata = new RootNode2(title);
		ArchiveFolder folder = new ArchiveFolder(metadata, store, this);
		((RootNode2) getEntry()).addChild(metadata);
		store.addChild(metadata);
		children.add(folder);
		this.childrenByName.put(title, folder);
		return folder;
	}

	/**
	 * The record is created from the source first so that its name can be used as the map key once
	 * the Store has accepted the file.
	 */
	public CountedSource addFile(Listener source) throws IOException {
		ListenerRecord action = source.createRecord();
		FileEntry dataBlock = new FileEntry(action, this);
		((RootNode2) getEntry()).addChild(action);
		store.addFile(source);
		children.add(dataBlock);
		this.childrenByName.put(action.getName3(), dataBlock);
		return dataBlock;
	}

	/**
	 * A null name skips the lookup, so both a null name and an unknown name end in
	 * FileNotFoundException.
	 */
	public Node getChild(String name) throws FileNotFoundException {
		Node block = null;
		if (name != null) {
			block = childrenByName.get(name);
		}
		if (block == null) {
			throw new FileNotFoundException(ConversionException.H("") + name + "");
		}
		return block;
	}

	public BitStreamReader openChild(String name) throws IOException {
		Node block = this.getChild(name);
		// Only nodes that report isStream can be cast to CountedSource; folders and other
		// non-stream nodes are rejected before the cast.
		if (!block.isStream()) {
			throw new IOException(ConversionException.H("") + name + Messages.decode(""));
		}
		return new BitStreamReader((CountedSource) block);
	}

	public void writeData(GuidBytes data) {
		getEntry().setSettings(data);
	}

	public GuidBytes getData() {
		return getEntry().getSettings();
	}

	/**
	 * The list, the map and the Store are changed only when the backing entry confirms the
	 * removal, so a child that is not found leaves everything as it was.
	 */
	public boolean removeChild(EntryAction action) {
		EntryAction block = action;
		boolean remove = ((RootNode2) getEntry()).removeChild(block.getEntry());
		if (remove) {
			children.remove(block);
			childrenByName.remove(block.getEntryName());
			store.removeChild(block);
		}
		return remove;
	}

	/**
	 * After a successful rename the child is re-keyed under the name its entry now reports, not
	 * under newName directly, and its position in the list does not change.
	 */
	public boolean renameChild(String name, String newName) {
		boolean renamed = false;
		EntryAction block = (EntryAction) childrenByName.get(name);
		if (block != null) {
			renamed = ((RootNode2) getEntry()).renameEntry(block.getEntry(), newName);
			if (renamed) {
				childrenByName.remove(name);
				childrenByName.put(block.getEntry().getName3(), block);
			}
		}
		return renamed;
	}

	@Override
	public boolean isFolder() {
		return true;
	}

	/**
	 * A folder can be removed only while it has no children.
	 */
	@Override
	public boolean canRemove() {
		return hasNoChildren();
	}

	public boolean hasNoChildren() {
		return children.isEmpty();
	}

	public CountedSource addFileWithFlags(String path, int storageFlags, ResourceReader options)
			throws IOException {
		return addFile(new Listener(path, storageFlags, meta, options));
	}

	public CountedSource addFileFromStream(String path, InputStream data) throws IOException {
		return addFile(new Listener(path, data));
	}

	public Iterator<Node> iterator() {
		return childIterator();
	}

	public Iterator<Node> childIterator() {
		return children.iterator();
	}

	/**
	 * Fixed answers: a folder reports no next element and no arguments.
	 */
	public boolean hasNext() {
		return false;
	}

	public Object[] getArgs() {
		return new Object[0];
	}

	public String getName() {
		return getEntryName();
	}

	public PropertyKeys getMeta() {
		return meta;
	}

	public int childCount() {
		return children.size();
	}

	// This folder's own entry first, followed by all of its children
	public Iterator entriesIterator() {
		List list = new ArrayList();
		list.add(getEntry());
		for (Iterator it = children.iterator(); it.hasNext();) {
			list.add(it.next());
		}
		return list.iterator();
	}

	public Store getStore() {
		return store;
	}
}
