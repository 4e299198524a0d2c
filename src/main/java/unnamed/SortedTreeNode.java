/*
 * A node of an unbalanced binary search tree with parent links. The parent links let next() walk
 * upward for in-order traversal. remove() relinks the node's child or copies its successor's
 * value, and when the node is the root it updates the root through SortedTree.setRoot.
 */
package unnamed;

/**
 * A node of a {@link SortedTree}: a value with the smaller values on its left and the others on its right.
 */
public class SortedTreeNode {
	private final SortedTree tree;
	private Comparable value;
	private SortedTreeNode parent;
	private SortedTreeNode left;
	private SortedTreeNode right;

	public SortedTreeNode(SortedTree tree, Comparable value, SortedTreeNode parent) {
		this.tree = tree;
		this.value = value;
		this.parent = parent;
	}

	public static Comparable getValue(SortedTreeNode node) {
		return node.value;
	}

	public static SortedTreeNode getLeft(SortedTreeNode node) {
		return node.left;
	}

	public static SortedTreeNode getRight(SortedTreeNode node) {
		return node.right;
	}

	/**
	 * Inserts without recursion and without rebalancing. Equal values go right, so sorted input
	 * builds a chain.
	 */
	public void add(Comparable v) {
		SortedTreeNode n = this;
		while (true) {
			if (v.compareTo(n.value) < 0) {
				if (n.left == null) {
					n.left = new SortedTreeNode(tree, v, n);
					return;
				}
				n = n.left;
			} else {
				if (n.right == null) {
					n.right = new SortedTreeNode(tree, v, n);
					return;
				}
				n = n.right;
			}
		}
	}

	public SortedTreeNode first() {
		SortedTreeNode n = this;
		while (n.left != null) {
			n = n.left;
		}
		return n;
	}

	public SortedTreeNode last() {
		SortedTreeNode n = this;
		while (n.right != null) {
			n = n.right;
		}
		return n;
	}

	/** The node of the next value in order, or null. */
	public SortedTreeNode next() {
		// If there is a right subtree, its leftmost node comes next. Otherwise the walk climbs
		// while the node is a right child. In the tree 2(1,3), next of 1 is 2, and next of 3
		// climbs to 2, whose parent is null, so it returns null.
		if (right != null) {
			return right.first();
		}
		SortedTreeNode n = this;
		while (n.parent != null && n.parent.right == n) {
			n = n.parent;
		}
		return n.parent;
	}

	/**
	 * Counts recursively over the whole subtree on each call.
	 */
	public int size() {
		return 1 + (left == null ? 0 : left.size()) + (right == null ? 0 : right.size());
	}

	/** Takes this node's value out of the tree. */
	public void remove() {
		// With two children, the successor's value is copied here and the successor node is
		// removed instead. That node is the leftmost of the right subtree, so it has no left child
		// and takes the one-child path.
		if (left != null && right != null) {
			SortedTreeNode successor = right.first();
			value = successor.value;
			successor.remove();
			return;
		}
		SortedTreeNode child = left != null ? left : right;
		if (child != null) {
			child.parent = parent;
		}
		// A node without a parent is the root, so the tree's root becomes the child, or null when
		// the node had no children.
		if (parent == null) {
			SortedTree.setRoot(tree, child);
		} else if (parent.left == this) {
			parent.left = child;
		} else {
			parent.right = child;
		}
	}
}
