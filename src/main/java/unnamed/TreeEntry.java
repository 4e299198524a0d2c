/*
 * A node in a tree-structured map that is also linked into a circular doubly linked list through
 * prev and next. The no-argument constructor makes a header whose prev and next point to itself.
 * The other constructor splices a new node in between a given prev and next and starts its height
 * at 1. equals and hashCode follow the Map.Entry contract and ignore hash and all links.
 */
package unnamed;

import java.util.Map;

public final class TreeEntry<K, V> implements Map.Entry<K, V> {

    @Override
    public K getKey() {
        return this.key;
    }

    /**
     * Follows left links down to the leftmost node of this subtree, returning this node when it
     * has no left child.
     */
    public TreeEntry<K, V> getLeftmost() {
        TreeEntry<K, V> e = this;
        TreeEntry<K, V> child = e.left;
        while (child != null) {
            e = child;
            child = e.left;
        }

        return e;
    }

    /**
     * Header node: null key, hash -1, and list links pointing to itself, so an empty list is a
     * single self-loop.
     */
    public TreeEntry() {
        this.key = null;
        this.hash = -1;
        this.next = this;
        this.prev = this;
    }

    @Override
    public V setValue(V value) {
        V oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public String toString() {
        return this.key + TextSeparator.decodeString("") + this.value;
    }

    @Override
    public V getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // Uses the formula Map.Entry specifies, so it agrees with any other entry holding the same
        // key and value.
        return ((this.key == null) ? 0 : this.key.hashCode())
                ^ ((this.value == null) ? 0 : this.value.hashCode());
    }

    public V value;

    /**
     * Mirror of getLeftmost: follows right links down to the rightmost node of this subtree.
     */
    public TreeEntry<K, V> getRightmost() {
        TreeEntry<K, V> e = this;
        TreeEntry<K, V> child = e.right;
        while (child != null) {
            e = child;
            child = e.right;
        }

        return e;
    }

    public final int hash;

    @Override
    public boolean equals(Object o) {
        // Compares only key and value with null-aware equals, so entries of any Map.Entry type
        // with equal contents match.
        if (o instanceof Map.Entry) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
            return ((this.key == null) ? (e.getKey() == null) : this.key.equals(e.getKey()))
                    && ((this.value == null) ? (e.getValue() == null) : this.value.equals(e.getValue()));
        }

        return false;
    }

    public int height;
    public final K key;
    public TreeEntry<K, V> left;
    public TreeEntry<K, V> right;
    public TreeEntry<K, V> parent;
    public TreeEntry<K, V> prev;
    public TreeEntry<K, V> next;

    /**
     * prev and nxt must be non-null. With a lone header H, new TreeEntry(p, k, h, H, H) leaves
     * H.next = H.prev = N and N.next = N.prev = H.
     */
    public TreeEntry(
            TreeEntry<K, V> parent, K key, int hash, TreeEntry<K, V> nxt, TreeEntry<K, V> prev) {
        this.parent = parent;
        this.key = key;
        this.hash = hash;
        this.height = 1;
        this.next = nxt;
        this.prev = prev;
        prev.next = this;
        nxt.prev = this;
    }
}
