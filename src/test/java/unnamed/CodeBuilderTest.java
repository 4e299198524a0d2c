/*
 * Checks that four factory methods append their items to the builder's list in call order, and
 * spot-checks what the items keep: the image number, the owner, the anchor and a level of 20.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CodeBuilderTest {

	@Test
	void shapesAreAddedToTheDrawingInOrder() {
		ConstantPool records = new ConstantPool();
		CodeBuilder drawing = new CodeBuilder(null, records);
		ClientShapeAnchor anchor = new ClientShapeAnchor(0, 0, 0, 0, 1, 1, 3, 4, 0);

		MethodNode picture = drawing.addEntry(anchor, 7);
		LeveledNode line = drawing.addLeveledNode(anchor);
		ContainerNode group = drawing.addRange(anchor);
		MethodRefNode comment = drawing.create(anchor);

		assertEquals(java.util.Arrays.asList(picture, line, group, comment), drawing.getItems());
		assertEquals(7, picture.getImage());
		assertSame(drawing, picture.owner);
		assertSame(anchor, comment.getFill());
		assertEquals(20, line.getLevel());

		// Adding these items must not set the marker attribute.
		assertFalse(drawing.hasMarkerAttribute());
	}
}
