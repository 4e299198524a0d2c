/*
 * Checks that Owner orders its children by their offset from the context's tile (1,1), measured
 * with the metric from MatrixChecks.create(2).
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class OwnerTest {

	@Test
	void sortsTheRunsByWeightedResidual() {
		Owner owner = new Owner(new NodeContext() {
			public double[] getTile() {
				return new double[] { 1, 1 };
			}

			public Metric getMetric() {
				return MatrixChecks.create(2);
			}
		}, 3, () -> new double[2]);
		// near (1,2) is 1 off in one coordinate; far (4,1) is 3 off.
		TileRef far = new TileRef(new double[] { 4, 1 }), near = new TileRef(new double[] { 1, 2 });
		// The cast selects the addChild(Object) overload; both overloads give the same ordering.
		owner.addChild((Object) far);
		owner.addChild(near);
		assertArrayEquals(new TileRef[] { near, far }, owner.toArray());
		// After clearing, the single child is first in sortedArray.
		owner.clearChildren();
		owner.addChild(far);
		assertSame(far, owner.sortedArray()[0]);
	}
}
