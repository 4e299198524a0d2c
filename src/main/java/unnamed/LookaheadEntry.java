/*
 * Mutable linked-list node pairing a Node2 with a generation and amount.
 */
package unnamed;

public final class LookaheadEntry {
    public int generation;
    public int amount;
    public Node2 node;
    public LookaheadEntry next;
}
