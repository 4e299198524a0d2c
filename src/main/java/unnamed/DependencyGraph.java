/*
 * Keeps a directed graph of GraphNode values keyed by long ids; each node's data array has the
 * fixed graph dimension. Nodes live in one concurrent map and each node's outgoing neighbor ids
 * live in another. addNode fills both maps under an id taken from an atomic counter. The edge
 * methods first check that the node passed in is the very instance stored for its id. Neighbor
 * queries copy the id sets, subtract any excluded nodes and turn the remaining ids back into nodes
 * through getNode. createProxy and the array constructor convert to and from parallel node and
 * adjacency arrays, and copy makes a deep copy.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class DependencyGraph implements Iterable<GraphNode>, Serializable
{
    private final int dimension;

    private final ConcurrentHashMap<Long, GraphNode> nodes = new ConcurrentHashMap<Long, GraphNode>();

    /**
     * Outgoing edges only: an edge a→b is recorded in a's set and nowhere else.
     */
    private final ConcurrentHashMap<Long, Set<Long>> edges;

    /**
     * Next id to hand out. The array constructor requires every existing id to be below the start
     * value, so new ids cannot collide with loaded ones.
     */
    private final AtomicLong idCounter;

    private static final long SERIAL_VERSION = 20130207L;
    
	/**
	 * Pairs currentNodes[i] with the ids of its out-neighbors in edgesCopy[i], the same parallel
	 * layout that the array constructor reads.
	 */
	private Object createProxy() {
		GraphNode[] currentNodes = nodes.values().toArray(new GraphNode[0]);
		long[][] edgesCopy = new long[currentNodes.length][];
		for (int i = 0; i < currentNodes.length; i++) {
			Collection<GraphNode> neighbors = neighborsOfNode(currentNodes[i]);
			long[] neighborIds = new long[neighbors.size()];
			int j = 0;
			for (GraphNode neighbor : neighbors) {
				neighborIds[j++] = neighbor.getId();
			}
			edgesCopy[i] = neighborIds;
		}
    	GraphProxy proxy = 
    			new GraphProxy(idCounter.get(), dimension, currentNodes, edgesCopy);
    	return proxy;
    }

    private void rejectStream(ObjectInputStream stream)
    {
        throw new IllegalStateException();
    }

    /**
     * For a graph of dimension 3, a 2-element array throws DimensionException3. Otherwise the node
     * and an empty edge set are both stored under a fresh id.
     */
    public long addNode(final double[] data)
    {
        if (data.length != dimension)
        {
            throw new DimensionException3(data.length, dimension);
        }
        else
        {
            final long id = nextId();
            nodes.put(
                      Long.valueOf(id),
                      new GraphNode(id, data));

            edges.put(
                      Long.valueOf(id),
                      new HashSet<Long>()
            );

            return id;
        }
    }

    private Long nextId()
    {
        return idCounter.getAndIncrement();
    }

    public Collection<GraphNode> neighborsOf(final Iterable<GraphNode> nodes)
    {
        return neighborsOfAll(nodes, null);
    }

    public DependencyGraph(long startID, int inputDimension, GraphNode[] nodesList,
                                   long[][] conns)
    {
        edges = new ConcurrentHashMap<Long, Set<Long>>();

        int length = nodesList.length;

        if (length != conns.length)
        {
            throw new MessageException();
        }

        // The first pass registers every node so the second pass can check edge targets regardless
        // of the order of nodesList.
        for (int f = 0; f < length; f++)
        {
            GraphNode dp = nodesList[f];
            long id = dp.getId();

            if (id >= startID)
            {
                throw new MessageException();
            }

            nodes.put(Long.valueOf(id), dp);
            edges.put(Long.valueOf(id), new HashSet<Long>());

        }

        for (int r = 0; r < length; r++)
        {

            GraphNode node = nodesList[r];

            long id = node.getId();

            Set<Long> connected = edges.get(id);
            long[] neighbors = conns[r];

            int count = neighbors.length;

            for (int i = 0; i < count; i++) {
                Long n = neighbors[i];

                GraphNode neighborNode = nodes.get(n);
                if (neighborNode == null)
                {
                    // An edge that points to an id not present in nodesList aborts the whole
                    // construction.
                    throw new MessageException();
                }

                addEdgeId(connected, n);
            }

        }

        this.idCounter = new AtomicLong(startID);
        this.dimension = inputDimension;

    }

    /**
     * Iterates over the live values of the concurrent map, so it never throws
     * ConcurrentModificationException and may reflect concurrent changes.
     */
    public Iterator<GraphNode> iterator()
    {
        return nodes.values().iterator();
    }

    private void addEdgeId(final Set<Long> conn, final long id)
    {
        conn.add(Long.valueOf(id));
    }

    /**
     * An unknown id throws NoSuchElementException carrying that id; this method never returns
     * null.
     */
    public GraphNode getNode(long id)
    {
        GraphNode answer = nodes.get(id);

        if (answer == null)
        {
            throw new NoSuchElementException(Long.toString(id));
        }

        return answer;
    }

    public int getDimension() {
        return dimension;
    }

    public DependencyGraph(long start, int d)
    {
        edges = new ConcurrentHashMap<Long, Set<Long>>();
        this.idCounter = new AtomicLong(start);
        this.dimension = d;
    }

    /**
     * Returns a fresh list, so sorting it or editing it does not affect the graph.
     */
    public Collection<GraphNode> sortedNodes(final Comparator<GraphNode> comparator)
    {

        final List<GraphNode> allNodes = new ArrayList<GraphNode>();

        allNodes.addAll(nodes.values());

        Collections.sort(allNodes, comparator);



        return allNodes;

    }

    private void removeEdgeId(final Set<Long> conn, final long id)
    {
        conn.remove(Long.valueOf(id));
    }

    /**
     * Adds the directed edge start→end. Both arguments must be the exact stored instances, so an
     * equal node taken from a copy() is rejected. Adding an edge that already exists changes
     * nothing because the set ignores duplicates.
     */
    public void addEdge(GraphNode start, GraphNode end)
    {
        final long id1 = start.getId();
        final long id2 = end.getId();

        if (start != getNode(id1))
        {
            throw new NoSuchElementException(Long.toString(id1));
        }

        if (end != getNode(id2)){
            throw new NoSuchElementException(Long.toString(id2));

        }

        final Set<Long> topLevel = edges.get(Long.valueOf(id1));

        addEdgeId(topLevel, id2);

    }

    public Collection<GraphNode> neighborsOfNode(final GraphNode node)
    {
        return neighborsExcept(node, (Iterable<GraphNode>) null);
    }

    /**
     * Copies the out-set before removing excluded ids, leaving the stored edges untouched. For
     * example, an out-set {2,3,5} with {3} excluded yields nodes 2 and 5, in HashSet order.
     */
    public Collection<GraphNode> neighborsExcept(final GraphNode node, final Iterable<GraphNode> notIncluded)
    {

        final Long id = Long.valueOf(node.getId());

        final Set<Long> neighborsId = new HashSet<Long>(edges.get(id));

        if (notIncluded != null) {
            Iterator nitr = notIncluded.iterator();

            while (nitr.hasNext())
            {
                GraphNode n = (GraphNode) nitr.next();
                final long toRemove = n.getId();
                neighborsId.remove(Long.valueOf(toRemove));

            }

        }
        List<GraphNode> neighbors = new ArrayList<GraphNode>();

        for (Long aLong : neighborsId) {
            neighbors.add(getNode(aLong));
        }

        return neighbors;
    }

    /**
     * Builds a string of the same length from its last character backwards. Characters are XOR-ed
     * alternately with two keys computed from shifts, and the last character takes the first key.
     * A non-String argument fails at the cast.
     */
    public static String decodeText(Object obj) {
        String str = (String)obj;
        int len = str.length();
        char[] buffer = new char[len];
        int offset1 = 3 ^ 5;
        int offset2 = 3;
        offset1 = 4 << 4 ^ offset1 << 1;
        offset2 = 1 << 3 ^ offset2;
        int index = len - 1;
        while (index >= 0) {
            buffer[index] =
                (char)(str.charAt(index--) ^ offset1);
            if (index < 0) {
                break;
            }
            buffer[index] =
                (char)(str.charAt(index--) ^ offset2);
        }
        return new String(buffer);
    }

    /**
     * Collects the union of all out-sets, so each neighbor appears once, and then drops the
     * excluded ids.
     */
    public Collection<GraphNode> neighborsOfAll(final Iterable<GraphNode> nodes, final Iterable<GraphNode> notIncluded)
    {
        Set<Long> allNeighbors = new HashSet<Long>();


        Iterator itr = nodes.iterator();

        while (itr.hasNext()) {
            GraphNode n = (GraphNode) itr.next();
            Long id = n.getId();
            allNeighbors.addAll(edges.get(id));



        }

        if (notIncluded != null) {
            Iterator nitr = notIncluded.iterator();

            while (nitr.hasNext()) {

                GraphNode n = (GraphNode) nitr.next();

                allNeighbors.remove(n.getId());

            }


        }
        List<GraphNode> neighbors = new ArrayList<GraphNode>();

        for (Long aLong : allNeighbors) {
            neighbors.add(getNode(aLong));
        }


        return neighbors;
    }

    public void removeEdge(GraphNode start, GraphNode end)
    {
        final long id1 = start.getId();
        final long id2 = end.getId();

        if (start != getNode(id1))
        {
            throw new NoSuchElementException(Long.toString(id1));
        }

        if (end != getNode(id2)) {
            throw new NoSuchElementException(Long.toString(id2));

        }

        final Set<Long> topLevel = edges.get(Long.valueOf(id1));

        removeEdgeId(topLevel, id2);

    }

    /**
     * Builds a graph with the same next id and dimension, copies each node through GraphNode.copy
     * and gives each edge set its own new HashSet, so edits to one graph never reach the other.
     */
    public synchronized DependencyGraph copy() {

        DependencyGraph newGraph =
        new DependencyGraph(idCounter.get(), dimension);


        //Copy nodes
        for (Map.Entry<Long, GraphNode> e :
            nodes.entrySet()) {

            newGraph.nodes.
            put(e.getKey(), e.getValue().copy());
        }

        //Copy edges

        for (Map.Entry<Long, Set<Long>> e: edges.entrySet()) {
            newGraph.edges.
            put(e.getKey(), new HashSet<Long>(e.getValue()));

        }


        return newGraph;

    }





    /**
     * Calls removeEdge from every node, including the node itself, so all edges into it go before
     * the node is dropped. A node that is not stored in the graph makes the first removeEdge call
     * throw before anything changes.
     */
    public void removeNode(GraphNode node)
    {

        // Every node may link to it, whether or not it links back.
        for (GraphNode n: nodes.values())
        {
            removeEdge(n, node);
        }

        nodes.remove(Long.valueOf(node.getId()));



    }


}
