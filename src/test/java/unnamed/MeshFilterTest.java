/*
 * Tests mesh smoothing and plane selection on a four-vertex tetrahedron built by hand. The helper
 * fills the mesh's position index, toolStates, keyed by a Record2 of each vertex. It also links
 * every vertex to the three others and adds four triangular faces. Each test runs one operation on
 * a fresh mesh and checks positions, the index and normals.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.Test;

class MeshFilterTest {

	/**
	 * The vertices are (0,0,0), (3,0,0), (0,3,0) and (0,0,3); the a != b test compares identity,
	 * so each neighbours list gets exactly the other three.
	 */
	private static TreeNode2 tetrahedron() {
		TreeNode2 mesh = new TreeNode2();
		ToolVertex[] v = { new ToolVertex(0, 0, 0), new ToolVertex(3, 0, 0), new ToolVertex(0, 3, 0),
				new ToolVertex(0, 0, 3) };
		for (ToolVertex a : v) {
			mesh.toolStates.put(new Record2(a), a);
			for (ToolVertex b : v) {
				if (a != b) {
					a.neighbors.add(b);
				}
			}
		}
		mesh.faces.add(new Tool[] { v[0], v[2], v[1] });
		mesh.faces.add(new Tool[] { v[0], v[1], v[3] });
		mesh.faces.add(new Tool[] { v[0], v[3], v[2] });
		mesh.faces.add(new Tool[] { v[1], v[2], v[3] });
		return mesh;
	}

	/** One smoothing pass moves each vertex to the mean of its neighbours, then the index and normals follow. */
	@Test
	void smoothingMovesEachVertexToItsNeighboursMean() {
		TreeNode2 mesh = tetrahedron();
		// The check below holds only for the origin vertex, whose neighbours average to
		// ((3+0+0)/3, (0+3+0)/3, (0+0+3)/3) = (1,1,1); any other vertex would move elsewhere, for
		// example (3,0,0) to (0,1,1).
		Tool first = mesh.collectNodes().iterator().next();
		new BeliefPropagator().visitTree(mesh, 1);
		assertEquals(new Record2(1, 1, 1), new Record2(first));
		// The index is rekeyed after the move, so the same vertex object is found under its new
		// position.
		assertSame(first, mesh.toolStates.get(new Record2(1, 1, 1)));
		assertEquals(1, Math.sqrt(first.normal.x * first.normal.x + first.normal.y * first.normal.y
				+ first.normal.z * first.normal.z), 1e-5);
		// visitToken refuses, with IllegalArgumentException, a token flattened from a newly built
		// NodeTree.
		assertThrows(IllegalArgumentException.class,
				() -> new BeliefPropagator().visitToken(new AppendingNode(new NodeTree()).flatten(), 1));
	}

	/** A plane selector keeps the vertices on the plane's given side. */
	@Test
	void planeSelectorKeepsTheVerticesOnThePlane() {
		TreeNode2 mesh = tetrahedron();
		// The plane passes through the origin with normal UNIT_Z, so ON keeps the three vertices
		// with z = 0, in the mesh's order, and drops (0,0,3).
		StringTableA on = new ThresholdFilter(mesh, new RigidMotion(new Record2(), Record2.UNIT_Z), PlaneSide.ON).flatten();
		assertEquals(List.of(new Record2(0, 0, 0), new Record2(3, 0, 0), new Record2(0, 3, 0)), List.copyOf(on.getTools()));
	}
}
