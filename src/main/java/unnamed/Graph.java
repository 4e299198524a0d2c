/*
 * Undirected graph held as a map from each node to its neighbour set, with every edge stored in
 * both endpoints' sets. nodes is a read-only live view of the map keys, so it tracks later
 * additions and removals.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Graph<N> {

    public Set<N> nodes;

    public Map<N, Set<N>> adjacency = new HashMap<N, Set<N>>();

    public void addNode(N node) {
        if (adjacency.containsKey(node))
            return;
        adjacency.put(node, new NodeSet<N>());
    }

    public Set<N> neighborsOf(N node) throws NullPointerException {
        return Collections.unmodifiableSet(adjacency.get(node));
    }

    public void removeEdge(N node, N other) throws NullPointerException {
        adjacency.get(node).remove(other);
        adjacency.get(other).remove(node);
    }

    public void removeNode(N node) {
        if (!adjacency.containsKey(node))
            return;
        // Drops the node from every neighbour's set first, so no remaining edge points at a
        // removed node.
        for (N n : adjacency.get(node)) {
            adjacency.get(n).remove(node);
        }
        adjacency.get(node).clear();
        adjacency.remove(node);
    }

    public Graph() {
        nodes = Collections.unmodifiableSet(adjacency.keySet());
    }

    public void addEdge(N node, N other) throws NullPointerException {
        adjacency.get(node).add(other);
        adjacency.get(other).add(node);
    }

    public Set<N> getNodes() {
        return nodes;
    }
}
