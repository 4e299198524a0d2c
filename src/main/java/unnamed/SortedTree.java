package unnamed;

@Deprecated
public class SortedTree<T extends Comparable<T>> {
	private TreeNode rootNode = null;

	public TreeNode ceiling(T value) {
		TreeNode current = rootNode;
		TreeNode ceiling = null;
		while (current != null) {
			if (TreeNode.getValue(current).compareTo(value) < 0) {
				if (TreeNode.getRight(current) != null) {
					current =  TreeNode.getRight(current);
				} else
					return ceiling;
			} else {
				ceiling = current;
				if (TreeNode.getLeft(current) != null) {
					current =  TreeNode.getLeft(current);
				} else
					return ceiling;
			}
		}
		return null;

	}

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
	public void add(T value) {
		if (value == null) return;
		if (rootNode == null) this.rootNode = new TreeNode(this, value, null);
		else rootNode.add(value);
	}

	public TreeNode first() {
		return rootNode == null ? null : rootNode.first();
	}

	public TreeNode last() {
		return rootNode == null ? null : rootNode.last();
	}

	public boolean remove(T o) {
		TreeNode cur;
		if (o == null) return false;
		for (cur = ceiling(o); cur != null; cur = cur.next())
			if (TreeNode.getValue(cur) == o) {
				cur.remove();
				return true;
			} else if (TreeNode.getValue(cur).compareTo(o) > 0)
				return false;
		return false;
	}

	public TreeNode floor(T value) {
		TreeNode current = rootNode;
		TreeNode floor = null;
		while (current != null) {
			if (TreeNode.getValue(current).compareTo(value) > 0) {
				if (TreeNode.getLeft(current) != null) {
					current =  TreeNode.getLeft(current);
				} else
					return floor;
			} else {
				floor = current;
				if (TreeNode.getRight(current) != null) {
					current =  TreeNode.getRight(current);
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

	public static TreeNode setRoot(SortedTree instance, TreeNode node) {
		instance.rootNode = node;
		return node;
	}
}
