package unnamed;

/**
 * The drawing records of a shape: its shape container and its object record. A shape's builder gives
 * them under either pair of names (settings and palette, or header and data segment); each name leads
 * to the other, so a builder overrides one of each pair.
 */
public abstract class RecordProvider {

	/**
	 * Each getter calls its pair, so a builder that overrides neither of a pair recurses until
	 * StackOverflowError.
	 */
	public CompositeBox getSettings() {
		return getHeaderSegment();
	}

	public CompositeBox getHeaderSegment() {
		return getSettings();
	}

	public RecordContainer getPalette() {
		return getDataSegment();
	}

	public RecordContainer getDataSegment() {
		return getPalette();
	}

	/** The anchor record of a shape's anchor. */
	protected BinaryRecord createBinaryRecord(IntQuad anchor) {
		return ShapeConverter.convertShape(anchor);
	}

	protected BinaryRecord encodeBounds(IntQuad anchor) {
		return createBinaryRecord(anchor);
	}

	/**
	 * Adds the shape's drawing options: text fitted, filled when visible, fill colour, line colour, line width
	 * and dashing; gives the number of properties added.
	 */
	protected int fillFrame(ImageElement shape, ShapeOptionsRecord options) {
		options.addProperty(new FlagProperty((short) 0xBF, 0x080000));
		// The two values differ only in bit 0x10, which is set for visible shapes.
		options.addProperty(new FlagProperty((short) 0x1BF, shape.isVisible() ? 0x100010 : 0x100000));
		options.addProperty(new NumericProperty((short) 0x181, shape.getColorValue()));
		options.addProperty(new NumericProperty((short) 0x1C0, shape.getArgb()));
		options.addProperty(new NumericProperty((short) 0x1CB, shape.getExtent()));
		options.addProperty(new NumericProperty((short) 0x1CE, shape.getGroup()));
		// Must equal the number of addProperty calls above.
		return 6;
	}
}
