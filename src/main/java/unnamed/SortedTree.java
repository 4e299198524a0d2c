/*
 * Binary search tree of Comparable values whose nodes are SortedTreeNode objects; this class holds
 * the root and performs ceiling, floor and identity-based removal, delegating insertion, extremes
 * and size to the root node. setRoot replaces a given tree's root, and nodes receive their tree
 * when constructed.
 */
package unnamed;

@Deprecated
public class SortedTree<T extends Comparable<T>> {
	private SortedTreeNode rootNode = null;

	/**
	 * Remembers each node not below value and goes left for a smaller one, otherwise goes right;
	 * e.g. root 20 with left 10, ceiling(15) returns 20.
	 */
	public SortedTreeNode ceiling(T value) {
		SortedTreeNode current = rootNode;
		SortedTreeNode ceiling = null;
		while (current != null) {
			if (SortedTreeNode.getValue(current).compareTo(value) < 0) {
				if (SortedTreeNode.getRight(current) != null) {
					current =  SortedTreeNode.getRight(current);
				} else
					return ceiling;
			} else {
				ceiling = current;
				if (SortedTreeNode.getLeft(current) != null) {
					current =  SortedTreeNode.getLeft(current);
				} else
					return ceiling;
			}
		}
		return null;

	}

	/**
	 * XORs each character with one of two fixed masks, alternating from the last character
	 * backward, so which mask starts depends on the length's parity; characters keep their
	 * positions.
	 */
	public static String xorReverse(Object nameo) {
		String name;
		char[] chars = new char[(name = (String) nameo).length()];
		int k = 5<<4 ^ 5<<1;
		for (int i = (chars.length - 1); i >= 0; i--) {
			chars[i] = (char) (name.charAt(i) ^ ((3 ^ 5) << 3 ^ 1));
			i--;
			if (i < 0) break;
			chars[i] = (char) (name.charAt(i) ^ (3<<3 ^ 2));
		}
		return new String(chars);
	}
	/**
	 * Null values are ignored; the first value becomes the root and later ones are inserted
	 * through it.
	 */
	public void add(T value) {
		if (value == null) return;
		if (rootNode == null) this.rootNode = new SortedTreeNode(this, value, null);
		else rootNode.add(value);
	}

	public SortedTreeNode first() {
		return rootNode == null ? null : rootNode.first();
	}

	public SortedTreeNode last() {
		return rootNode == null ? null : rootNode.last();
	}

	/**
	 * Starts at o's ceiling and walks successors until a value exceeds o, removing only the node
	 * holding this same object by identity, not any compareTo-equal value.
	 */
	public boolean remove(T o) {
		SortedTreeNode cur;
		if (o == null) return false;
		for (cur = ceiling(o); cur != null; cur = cur.next())
			if (SortedTreeNode.getValue(cur) == o) {
				cur.remove();
				return true;
			} else if (SortedTreeNode.getValue(cur).compareTo(o) > 0)
				return false;
		return false;
	}

	/**
	 * Mirror of ceiling: remembers each node not above value and goes right for a larger one.
	 */
	public SortedTreeNode floor(T value) {
		SortedTreeNode current = rootNode;
		SortedTreeNode floor = null;
		while (current != null) {
			if (SortedTreeNode.getValue(current).compareTo(value) > 0) {
				if (SortedTreeNode.getLeft(current) != null) {
					current =  SortedTreeNode.getLeft(current);
				} else
					return floor;
			} else {
				floor = current;
				if (SortedTreeNode.getRight(current) != null) {
					current =  SortedTreeNode.getRight(current);
				} else
					return floor;
			}
		}
		return null;
	}

	public boolean isEmpty() {
		return rootNode == null;
	}

	public int size() {
		return rootNode == null ? 0 : rootNode.size();
	}

	public static SortedTreeNode setRoot(SortedTree instance, SortedTreeNode node) {
		instance.rootNode = node;
		return node;
	}
}
