package unnamed;

import java.util.ArrayList;

/**
 * The stack of nodes that the parser builds the tree on: each rule opens a scope, and closing the
 * scope makes the nodes pushed since then the children of the rule's node.
 */
public final class NodeScopes {

	private final ArrayList<TreeNode3> nodes = new ArrayList<TreeNode3>();

	// where each open scope begins on the node stack
	private final ArrayList<Integer> marks = new ArrayList<Integer>();

	private int mark;

	/** Empties the stack, for a new parse. */
	public void clear() {
		nodes.clear();
		marks.clear();
		mark = 0;
	}

	/** The number of nodes pushed in the current scope. */
	public int depth() {
		return nodes.size() - mark;
	}

	/** Opens the scope of a node. */
	public void push(TreeNode3 node) {
		marks.add(mark);
		mark = nodes.size();
		node.reset();
	}

	/** Removes and returns the top node, leaving its scope when the scope has no more nodes. */
	public TreeNode3 discard() {
		TreeNode3 node = nodes.remove(nodes.size() - 1);
		if (nodes.size() < mark) {
			mark = marks.remove(marks.size() - 1);
		}
		return node;
	}

	/** Drops a failed node's scope and the nodes pushed in it. */
	public void pop(TreeNode3 node) {
		while (nodes.size() > mark) {
			discard();
		}
		mark = marks.remove(marks.size() - 1);
	}

	/** Closes the scope of a node that takes the top count nodes as its children, and pushes it. */
	public void pop(TreeNode3 node, int count) {
		mark = marks.remove(marks.size() - 1);
		while (count-- > 0) {
			TreeNode3 child = discard();
			child.addChild(node);
			node.insertChild(child, count);
		}
		node.flush();
		nodes.add(node);
	}

	/** Closes the scope of a node: when the condition holds it takes every node of its scope. */
	public void pop(TreeNode3 node, boolean condition) {
		if (condition) {
			pop(node, depth());
		} else {
			mark = marks.remove(marks.size() - 1);
		}
	}
}
