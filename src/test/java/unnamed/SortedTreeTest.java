/*
 * Fills a SortedTree with eight integers, then checks floor and ceiling lookups, removal of
 * present and absent values, and that walking next() from first() still visits the rest in
 * ascending order.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SortedTreeTest {

	@Test
	void findsNeighboursAndKeepsOrderWhenValuesGo() {
		SortedTree<Integer> tree = new SortedTree<>();
		for (int v : new int[] { 50, 20, 80, 10, 30, 70, 90, 60 }) {
			tree.add(v);
		}
		// 35 has floor 30 and 41 has ceiling 50; no value is at least 91, so that ceiling is null.
		assertEquals(30, SortedTreeNode.getValue(tree.floor(35)));
		assertEquals(50, SortedTreeNode.getValue(tree.ceiling(41)));
		assertNull(tree.ceiling(91));
		// Removing the absent 55 returns false and changes nothing, so after 50 and 10 go, six
		// values remain.
		assertTrue(tree.remove(50));
		assertFalse(tree.remove(55));
		assertTrue(tree.remove(10));
		assertEquals(6, tree.size());
		StringBuilder order = new StringBuilder();
		for (SortedTreeNode n = tree.first(); n != null; n = n.next()) {
			order.append(SortedTreeNode.getValue(n)).append(' ');
		}
		assertEquals("20 30 60 70 80 90 ", order.toString());
	}
}
