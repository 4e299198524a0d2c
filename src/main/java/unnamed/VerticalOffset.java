package unnamed;

/**
 * Which row a neighbour on a {@link NodeGrid} lies in: the node's own or the next.
 */
public enum VerticalOffset {
    /**
     * CENTER is the node's own row, ADJACENT the next one.
     */
    CENTER, ADJACENT
}
