/*
 * Builds two record structures for one page at construction and returns the same objects from
 * getSettings and getPalette. buildSettings nests a shape record, a property record, a binary
 * record made from the node's anchor and a raw record in a CompositeBox; buildPalette lists a
 * SegmentRecord, a ListDataRecord and a TrailerRecord. The page index becomes the shape id and the
 * segment's valueY.
 */
package unnamed;

public class PaletteProvider extends RecordProvider{

	private RecordContainer palette;
	private CompositeBox settings;

	public PaletteProvider(LeveledNode node, int pageIndex){
		this.settings = buildSettings(node, pageIndex);
		this.palette = buildPalette(node, pageIndex);
	}

	private CompositeBox buildSettings(LeveledNode node, int pageIndex){
		CompositeBox rl = new CompositeBox();
		ShapeRecord macro = new ShapeRecord();
		ShapeOptionsRecord ts = new ShapeOptionsRecord();
		RawPayloadRecord ctrl = new RawPayloadRecord();

		final short dataRecordType = (short) -4092;
		rl.setRecordId(dataRecordType);

		rl.setOptions((short) 15);

		final short blipStartType = (short) -4086;
		macro.setRecordId(blipStartType);

		macro.setOptions((short) 3218);

		macro.setShapeId(pageIndex);

		macro.setFlags(2560);

		final short tsType = (short)-4085;
		ts.setRecordId(tsType);

		ts.addProperty(new NumericProperty((short)127, 17039620));
		ts.addProperty(new NumericProperty((short)191, 524296));
		ts.addProperty(new NumericProperty((short)511, 524288));
		ts.addProperty(new FlagProperty((short)959, 131072));

		// The node's fill must be a ClientShapeAnchor or this cast throws ClassCastException;
		// setting its anchor type alters the node's own object before it goes to
		// createBinaryRecord.
		final ClientShapeAnchor entry = (ClientShapeAnchor) node.getFill();
		entry.setAnchorType(1);

		final BinaryRecord binaryRecord = createBinaryRecord(entry);

		final short ctrlType =(short) -4079;
		ctrl.setRecordId(ctrlType);
		ctrl.setOptions((short) 0);

		rl.addChild(macro);
		rl.addChild(ts);
		rl.addChild(binaryRecord);
		rl.addChild(ctrl);
		return rl;
	}

	private RecordContainer buildPalette(LeveledNode node, int pageIndex){
		RecordContainer rl = new RecordContainer();

		SegmentRecord r = new SegmentRecord();
		r.setPairA((short) 20);
		r.setValueY(pageIndex);
		// Sets J and K and clears L and M, which are masks 1, 0x2000, 0x10 and 0x4000 in
		// SegmentRecord.
		r.setFlagJ(true);
		r.setFlagL(false);
		r.setFlagK(true);
		r.setFlagM(false);

		ListDataRecord ds = ListDataRecord.newInstance();
		TrailerRecord br = new TrailerRecord();

		rl.add(r);
		rl.add(ds);
		rl.add(br);

		return rl;
	}

	@Override
	public RecordContainer getPalette() {
		return palette;
	}

	@Override
	public CompositeBox getSettings() {
		return settings;
	}
}
