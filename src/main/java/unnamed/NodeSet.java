package unnamed;

import java.util.LinkedHashSet;

/**
 * The neighbours of a node of a {@link Graph}, in the order they were added.
 */
public class NodeSet<N> extends LinkedHashSet<N> {
}
