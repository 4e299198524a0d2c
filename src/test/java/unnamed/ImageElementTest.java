/*
 * Checks that a top-level shape accepts only a sheet anchor and a shape inside a group accepts
 * only a child anchor. Each refuses the other kind of anchor with IllegalArgumentException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ImageElementTest {

	@Test
	void topShapesTakeSheetAnchorsAndChildShapesChildAnchors() {
		ClientShapeAnchor onSheet = new ClientShapeAnchor(0, 0, 10, 10, 1, 1, 3, 4, 0);
		ChildShapeAnchor inGroup = new ChildShapeAnchor(0, 0, 50, 50);
		LeveledNode top = new LeveledNode(null, onSheet);
		TileLayout2 child = new TileLayout2(top, inGroup);

		assertThrows(IllegalArgumentException.class, () -> top.setFill(inGroup));
		assertThrows(IllegalArgumentException.class, () -> child.setFill(onSheet));
		child.setFill(new ChildShapeAnchor(5, 5, 20, 20));
		top.setFill(new ClientShapeAnchor(0, 0, 1, 1, 2, 2, 3, 3, 2));
		// Replacing the child's anchor leaves its parent link to the top shape in place.
		assertSame(top, child.parent);
	}
}
