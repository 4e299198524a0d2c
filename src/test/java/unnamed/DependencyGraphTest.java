/*
 * Checks that once a has an edge to b, removing b leaves a with no neighbours, so links into a
 * removed node go with it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DependencyGraphTest {

	@Test
	void removingANodeDropsTheOneWayLinksToIt() {
		DependencyGraph graph = new DependencyGraph(0, 1);
		GraphNode a = graph.getNode(graph.addNode(new double[] { 1 }));
		GraphNode b = graph.getNode(graph.addNode(new double[] { 2 }));
		graph.addEdge(a, b);
		graph.removeNode(b);
		assertTrue(graph.neighborsOfNode(a).isEmpty());
	}
}
