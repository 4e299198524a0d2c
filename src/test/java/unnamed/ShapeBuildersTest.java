/*
 * Checks the records PaletteProvider and ImageHeaderBuilder build for a node: counts, ids, flags,
 * byte sizes, and whether the written bytes read back.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ShapeBuildersTest {

	@Test
	void dropDownShapeGivesItsContainerAndObjectRecord() {
		LeveledNode node = new LeveledNode(null, new ClientShapeAnchor(0, 0, 10, 10, 1, 1, 3, 2, 0));
		PaletteProvider shape = new PaletteProvider(node, 7);

		CompositeBox container = shape.getSettings();
		assertEquals(4, container.getChildren().size());
		assertEquals(7, ((ShapeRecord) container.getChild(0)).getShapeId());
		// 4 << 4 | 3 is 67, a 4 in the upper bits over a 3 in the low four bits.
		assertEquals(4 << 4 | 3, container.getChild(1).getHeaderBits());
		assertEquals(1, ((ClientShapeAnchor) node.getFill()).getAnchorType());
		byte[] bytes = container.toBytes();
		// header, shape (8 + 8), options (8 + 4 * 6), anchor (8 + 18), client data (8)
		assertEquals(8 + 16 + 32 + 26 + 8, bytes.length);
		// After the 8-byte header and the 16-byte shape record, the options record starts at byte
		// 24, and the top 16 bits of the int read there are its type.
		assertEquals(0xF00B, ByteCodec.readInt(bytes, 8 + 16) >>> 16);
		CompositeBox read = new CompositeBox();
		// Reading returns the number of bytes consumed, which must be the whole array.
		assertEquals(bytes.length, read.readFromAt(bytes, 0, new BlockFactory()));
		assertEquals(7, ((ShapeRecord) read.getChild(0)).getShapeId());
		assertTrue(read.getChild(2) instanceof ClientAnchorRecord);

		RecordContainer object = shape.getPalette();
		assertEquals(3, object.getRecords().size());
		assertTrue(object.getRecords().get(2).isLast());
		assertEquals(object.getLength(), object.write(0, new byte[object.getLength()]));
	}

	@Test
	void pictureShapeMarksItsFlipsAndNamesItsPicture() {
		LeveledImageNode picture = new LeveledImageNode(null, new ClientShapeAnchor(0, 0, 0, 0, 4, 1, 2, 3, 0));
		picture.setImage(3);
		ImageHeaderBuilder builder = new ImageHeaderBuilder(picture, 9);

		ShapeRecord shape = (ShapeRecord) builder.getHeaderSegment().getChild(0);
		assertEquals(9, shape.getShapeId());
		// 2560 | 0x40 is 2624.
		assertEquals(2560 | 0x40, shape.getFlags());
		ShapeOptionsRecord options = (ShapeOptionsRecord) builder.getHeaderSegment().getChild(1);
		NumericProperty first = options.getProperties().get(0);
		assertEquals(0x4104, first.getId());
		// The property carries the 3 that was passed to setImage.
		assertEquals(3, first.getValue());
		assertEquals(2, builder.getDataSegment().getRecords().size());
	}
}
