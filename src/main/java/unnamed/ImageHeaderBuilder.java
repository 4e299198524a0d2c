/*
 * Builds, at construction, the two segments a record provider exposes for a leveled image node.
 * The header segment holds a shape record, an options record with the node's image and frame
 * properties, an encoded bounds record and an empty raw payload record, in that order. The data
 * segment holds a segment record and a trailer, and y becomes both the shape record's length and
 * the segment record's value.
 */
package unnamed;

public class ImageHeaderBuilder extends RecordProvider {

	private CompositeBox headerSegment;
	private RecordContainer dataSegment;

	@Override
	public CompositeBox getHeaderSegment() {
		return headerSegment;
	}

	private CompositeBox buildHeader(LeveledNode node, int y) {
		// The node must be a LeveledImageNode, or this cast throws ClassCastException.
		LeveledImageNode imageNode = (LeveledImageNode) node;
		CompositeBox segment = new CompositeBox();
		ShapeRecord infoHeader = new ShapeRecord();
		ShapeOptionsRecord canvas = new ShapeOptionsRecord();
		RawPayloadRecord record = new RawPayloadRecord();
		segment.setMarker((short) -4092);
		segment.setFlags((short) 15);
		infoHeader.setMarker((short) -4086);
		infoHeader.setFlags((short) 1202);
		infoHeader.setLength(y);
		// Bits start at 2560 and gain 0x40 for an empty-area bounds and 0x80 for valid bounds, so
		// valid, non-empty bounds give 2688.
		infoHeader.setBits(2560);
		canvas.setMarker((short) -4085);
		canvas.add(new NumericProperty((short) 260, false, true, imageNode.getImage()));
		fillFrame(imageNode, canvas);
		IntQuad bounds = imageNode.getBounds();
		if (bounds.isEmptyArea()) {
			infoHeader.setBits(infoHeader.getBits() | 0x40);
		}
		if (bounds.isValid()) {
			infoHeader.setBits(infoHeader.getBits() | 0x80);
		}
		BinaryRecord record2 = encodeBounds(bounds);
		record.setTypeCode((short) -4079);
		record.setReserved((short) 0);
		// The order of these additions fixes the order of the records in the segment.
		segment.add(infoHeader);
		segment.add(canvas);
		segment.add(record2);
		segment.add(record);
		return segment;
	}

	public ImageHeaderBuilder(LeveledNode provider, int y) {
		// Both segments are built once, and the getters return the same objects on every call.
		headerSegment = buildHeader(provider, y);
		dataSegment = buildData(provider, y);
	}

	private RecordContainer buildData(ImageElement provider, int y) {
		RecordContainer container = new RecordContainer();
		SegmentRecord record = new SegmentRecord();
		// The node's level is narrowed to a short.
		record.setPairA((short) ((LeveledNode) provider).getLevel());
		record.setValueY(y);
		record.setFlagJ(true);
		record.setFlagL(true);
		record.setFlagK(true);
		record.setFlagM(true);
		record.setIntB(0);
		TrailerRecord record2 = new TrailerRecord();
		container.add(record);
		container.add(record2);
		return container;
	}

	@Override
	public RecordContainer getDataSegment() {
		return dataSegment;
	}

}
