package unnamed;

/**
 * Which column a neighbour on a {@link NodeGrid} lies in: the node's own or the next.
 */
public enum HorizontalOffset {
    /**
     * CENTER stays in the node's column, ADJACENT moves to the next one.
     */
    CENTER, ADJACENT
}
