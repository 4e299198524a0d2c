/*
 * Turns a chain of TreeEntry nodes linked through right into a stack linked through parent, then
 * hands the nodes out one at a time. reverseList must run first. takeFirst pops the head, then
 * pushes the right-linked chain that starts at the popped node's left child.
 */
package unnamed;

public class NodeListReverser<K, V> {
    private TreeEntry<K, V> head;

    public void reverseList(TreeEntry<K, V> first) {
        TreeEntry<K, V> newHead = null;
        for (TreeEntry<K, V> node = first; node != null;) {
            TreeEntry<K, V> next = node.right;
            // Example: the chain A, B, C gives C.parent = B, B.parent = A, A.parent = null and
            // head = C, so the last node comes out first.
            node.parent = newHead;
            newHead = node;
            node = next;
        }
        head = newHead;
    }

    public TreeEntry<K, V> takeFirst() {
        TreeEntry<K, V> node = head;
        // Returns null before reverseList has run and once the stack is empty.
        if (node == null) {
            return null;
        }
        TreeEntry<K, V> retval = node;
        node = retval.parent;
        retval.parent = null;
        TreeEntry<K, V> child = retval.left;
        while (child != null) {
            child.parent = node;
            node = child;
            child = child.right;
        }
        head = node;
        return retval;
    }
}
